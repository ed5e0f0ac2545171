package com.bravazo.stories.story_view

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bravazo.stories.R
import com.bravazo.stories.count
import com.bravazo.stories.databinding.FragmentStoryViewBinding
import com.bravazo.stories.home.owner.activity.HomeActivity
import com.bravazo.stories.idle
import com.bravazo.stories.logIn
import com.bravazo.stories.startStubServer
import com.bravazo.stories.story_progress_bar.StoriesProgressView
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.story_view.owner.activity.StoryViewActivity
import com.bravazo.stories.story_view.owner.fragment.StoryViewFragment
import com.bravazo.stories.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.time.Duration

/**
 * Story viewer jobs as the app joins them: a company tapped on the home strip plays its stories one
 * after another, the next company follows and the viewer closes after the last; seen stories grey
 * their company on the strip. Plus the progress bar's rules the viewer rests on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryViewJobsTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() {
            // A third company beside Indigo and Fern, its story the oldest of the three.
            server = startStubServer {
                addCompany("4", "Jade Labs", "fern.png")
                addStory("401", "4", "fern-1.png", "1", System.currentTimeMillis() - 40 * 3600000L)
            }
        }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun page(viewer: StoryViewActivity): FragmentStoryViewBinding {
        idle()
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<StoryViewFragment>().single { it.isResumed }
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun strip(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.recyclerView)
        ?.takeIf { (it.adapter?.itemCount ?: 0) >= 4 }

    @Test
    fun stripCompanyPlaysItsStoriesThenTheNextCompaniesThenClosesAndBackClosesToo() {
        logIn(server.issueToken("ada@amber.test"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Strip: "You", then Indigo (newest story), Fern and Jade; the user's own company is left out.
        waitFor { strip(home.get()) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val controller = Robolectric.buildActivity(StoryViewActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        val viewer = controller.get()

        var binding = page(viewer)
        assertEquals("Indigo Systems", binding.companyNameText.text.toString())
        assertEquals(2, binding.storiesProgress.childCount)
        // The oldest story comes first: 201, an image; then 202, a video, plays in the player instead.
        assertEquals("2 Claps", binding.clapsText.text.toString())
        assertEquals(View.VISIBLE, binding.storyImage.visibility)
        binding.nextButton.performClick()
        binding.prevButton.performClick()
        binding.nextButton.performClick()
        binding = page(viewer)
        assertEquals("0 Claps", binding.clapsText.text.toString())
        assertEquals(View.VISIBLE, binding.videoPlayer.visibility)
        assertEquals(View.GONE, binding.storyImage.visibility)

        binding.nextButton.performClick()
        binding = page(viewer)
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.storyPager)!!.currentItem)
        assertEquals("Fern Analytics", binding.companyNameText.text.toString())
        assertEquals(1, binding.storiesProgress.childCount)
        // Moving on to the third company destroys the first page's view.
        binding.nextButton.performClick()
        assertEquals("Jade Labs", page(viewer).companyNameText.text.toString())
        // Jade's only story runs out by itself: the viewer closes and goes away.
        waitFor { viewer.isFinishing.takeIf { it } }
        controller.pause().stop().destroy()

        // All four stories are seen; back on the strip the three companies count as completed.
        waitFor { count("select count(*) from StoryMaster where seen=1 and companyId in ('2','3','4')").takeIf { it == 4 } }
        home.pause().resume()
        waitFor {
            val items = (strip(home.get())?.adapter as PagedListAdapter<CompanyStory, *>?)?.currentList
            items?.drop(1)?.map { it.completedCount }?.takeIf { it == listOf(1, 1, 1) }
        }

        // Opened again, Back closes the viewer.
        strip(home.get())!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val again = Robolectric.buildActivity(StoryViewActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        assertEquals("Fern Analytics", page(again.get()).companyNameText.text.toString())
        again.get().onBackPressed()
        assertTrue(again.get().isFinishing)
        again.pause().stop().destroy()
    }

    @Test
    fun progressBarGoesBackNoFurtherThanTheFirstStoryWaitsWhilePausedAndCompletesAfterTheLast() {
        val heard = ArrayList<String>()
        val bar = StoriesProgressView(app, null)
        bar.setStoriesCount(2)
        bar.setStoryDuration(1000)
        bar.setStoriesListener(object : StoriesProgressView.StoriesListener {
            override fun onNext() { heard.add("next") }
            override fun onPrev() { heard.add("prev") }
            override fun onComplete() { heard.add("complete") }
        })
        bar.startStories(0)
        bar.reverse()
        assertEquals(listOf("prev"), heard)
        assertEquals(0, (bar.getChildAt(0) as ProgressBar).progress)
        // Paused time (a story's media loading) does not count.
        bar.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf("prev"), heard)
        // Running, each segment fills in its duration by itself; after the last the bar completes.
        bar.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf("prev", "next"), heard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(listOf("prev", "next", "complete"), heard)
    }
}
