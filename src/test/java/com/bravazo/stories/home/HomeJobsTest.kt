/*
 * Runs HomeActivity under Robolectric against a StubServer that is started once for the class and
 * seeded with one company and three of its stories of different ages. A profile for that company
 * is stored before each test. Each test opens the activity through open(), finds the screen in the
 * nav host through shownFragment() and the tab bar through tabBar(). It then uses waitFor until
 * the server's request log or the views reach the expected state. Paging and reloads are checked
 * by looking for request strings of the form "GET story?…" in that log.
 */
package com.bravazo.stories.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.baoyz.widget.PullRefreshLayout
import com.bravazo.stories.R
import com.bravazo.stories.databinding.LayoutEngagementListItemBinding
import com.bravazo.stories.home.db.EngagementWithSubParts
import com.bravazo.stories.home.owner.activity.HomeActivity
import com.bravazo.stories.home.owner.adapter.EngagementAdapter
import com.bravazo.stories.home.owner.adapter.StoryAdapter
import com.bravazo.stories.home.owner.fragment.EngagementFragment
import com.bravazo.stories.home.owner.fragment.HomeFragment
import com.bravazo.stories.home.owner.fragment.HomeMainFragment
import com.bravazo.stories.idle
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.startStubServer
import com.bravazo.stories.storeProfile
import com.bravazo.stories.util.DataBoundViewHolder
import com.bravazo.stories.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer

/**
 * The home jobs as the app runs them, against the stub server: open home, the story strip paged
 * with "You" first, the posts grid and opening a post, the engagement days, the tabs, Back
 * and pull to refresh.
 * The signed-in member belongs to company 9, whose stories were posted now, 36 hours and 10 days
 * ago.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * One server serves every test in the class; all three stories are dated from a single now, so
     * their ages are 0, 36 hours and 10 days.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() {
            server = startStubServer {
                val now = System.currentTimeMillis()
                addCompany("9", "Own Company", "amber.png")
                addStory("901", "9", "amber-1.png", "1", now)
                // 36 * 3600_000L is 129,600,000 ms, that is 36 hours; the L suffix keeps the
                // products in Long.
                addStory("902", "9", "amber-2.png", "1", now - 36 * 3600_000L)
                // 10 * 86400_000L is 864,000,000 ms, ten days, old enough for the oldest
                // engagement band.
                addStory("903", "9", "amber-old.png", "1", now - 10 * 86400_000L)
            }
        }
        /**
         * Stops the server after the last test in the class.
         */
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Before
    fun signIn() {
        // The stored profile is what the app reads as the signed-in member; its logo points at the
        // stub server's companyLogo path.
        storeProfile(Profile(companyId = "9", logo = server.baseUrl() + "companyLogo/amber.png"))
    }

    @Test
    fun homeOpensWithTheTabBarOverTheFeed() {
        val activity = open()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.home_tab_bar) is HomeMainFragment)
        assertTrue(shownFragment(activity) is HomeFragment)
        // The tab bar reports "home" as soon as the activity opens.
        assertEquals("home", tabBar(activity).viewModel.currentScreen)
    }

    @Test
    fun storyStripIsPagedFromTheServerWithYouFirst() {
        val activity = open()
        val strip = shownFragment(activity).requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        val adapter = strip.adapter as StoryAdapter
        // A page=1 request with size 7 shows that the strip asked for its second page.
        waitFor("the second page") { "GET story?origin=acmeportal&page=1&size=7" in server.requests() }
        // Both the paged list and the adapter count must reach 4: the own entry plus three other
        // companies.
        waitFor("the strip") { adapter.currentList?.size == 4 && adapter.itemCount == 4 }
        val items = adapter.currentList!!.snapshot()
        assertEquals(listOf("You", "Indigo Systems", "Amber Works", "Fern Analytics"), items.map { it.companyName })
        // The leading entry is the member's own, with company id 9 and selfCount 1.
        assertEquals(1, items[0].selfCount)
        assertEquals("9", items[0].companyId)
    }

    @Test
    fun postsGridOpensAPostInACustomTab() {
        val activity = open()
        val posts = shownFragment(activity).requireView().requireViewById<RecyclerView>(R.id.recyclerView_posts)
        // A holder at position 0 exists only after the grid has laid out, and the click below
        // needs it.
        waitFor("the posts") { posts.adapter!!.itemCount == 2 && posts.findViewHolderForAdapterPosition(0) != null }
        posts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent the click started is a view intent for the post's article URL on the stub
        // server.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.baseUrl() + "articles/1", opened.dataString)
    }

    @Test
    fun engagementShowsMyStoriesByDayAndBackReturnsHomeThenLeaves() {
        val activity = open()
        // The engagement tab swaps the nav host to EngagementFragment and sets currentScreen to
        // "engagement".
        activity.requireViewById<View>(R.id.engagement).performClick()
        waitFor("the engagement screen") { shownFragment(activity) is EngagementFragment }
        assertEquals("engagement", tabBar(activity).viewModel.currentScreen)
        val list = shownFragment(activity).requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Three rows, one per day band: the stories aged 0, 36 hours and 10 days fall into Today,
        // Last 3 days and Previous, one each.
        waitFor("my stories") { (list.adapter?.itemCount ?: 0) == 3 }
        val days = (list.adapter as EngagementAdapter).currentList.map { it as EngagementWithSubParts }
        assertEquals(listOf("Today", "Last 3 days", "Previous"), days.map { it.parent!!.dayTag })
        assertEquals(listOf("901", "902", "903"), days.map { it.subStories!!.single().id })

        // A row bound again to a day with no stories of its own keeps nothing of the day it showed.
        val adapter = list.adapter as EngagementAdapter
        val row = list.findViewHolderForAdapterPosition(0) as DataBoundViewHolder<*>
        // The replacement day keeps the first day's parent but has null sub-stories.
        adapter.submitList(listOf(EngagementWithSubParts(days[0].parent, null)))
        waitFor("the new list") { adapter.currentList.size == 1 }
        // Binding the holder that showed the first day imitates a recycled row.
        adapter.bindViewHolder(row, 0)
        val binding = row.binding as LayoutEngagementListItemBinding
        // Both click areas and the nested list are checked, because the earlier bind had set all
        // three.
        assertFalse(binding.avatarView.hasOnClickListeners() || binding.textClickArea.hasOnClickListeners())
        assertNull(binding.itemsList.adapter)

        // The first Back returns from engagement to home and resets the tab bar, and the second,
        // with home showing, finishes the activity.
        activity.onBackPressed()
        waitFor("home again") { shownFragment(activity) is HomeFragment }
        assertEquals("home", tabBar(activity).viewModel.currentScreen)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pullToRefreshReloadsTheFeedAndThenHidesTheSpinner() {
        val activity = open()
        val layout = shownFragment(activity).requireView().requireViewById<PullRefreshLayout>(R.id.swipe_refresh_layout)
        waitFor("the first load") { "GET story?origin=acmeportal&page=1&size=7" in server.requests() }
        // The listener is read from the layout's private mListener field, so the refresh fires
        // without a drag gesture.
        val pull = ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(layout, "mListener")
        // Only requests made after this point are searched below, because the first load's page 0
        // request would otherwise match.
        val before = server.requests().size
        // The server answers nothing while it is held, so the reload stays loading.
        synchronized(server) {
            pull.onRefresh()
            // Waiting inside the lock sees the spinner while the reload is still blocked.
            waitFor("the spinner while the feed reloads") { layout.isRefreshing }
        }
        // Passes once a new page 0 request has appeared and the spinner is off again.
        waitFor("the reload, then the spinner off") {
            "GET story?origin=acmeportal&page=0&size=7" in server.requests().drop(before) && !layout.isRefreshing
        }
    }

    private fun open(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // idle() runs before any test checks the screen, so each test starts from the state it
        // leaves.
        idle()
        return activity
    }

    /**
     * The last child fragment of the nav host is taken as the screen on show, either home or
     * engagement.
     */
    private fun shownFragment(activity: HomeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.home_nav_host)!!
            .childFragmentManager.fragments.last()

    private fun tabBar(activity: HomeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.home_tab_bar) as HomeMainFragment
}
