/*
 * Opens StoryInfoActivity under Robolectric with the extras the engagement screen sends: a day of
 * two stories and a position. It checks the clappers list loaded from a shared StubServer, the
 * empty state, refresh, copy, share, close and delete, plus a delete refused when no token is
 * stored. Story rows are written to and counted in the app's Room database by raw SQL on
 * DatabaseHolder's open helper, so a delete is checked locally as well as on the server. open()
 * adds a scroll listener that forces a layout whenever the cover flow settles, and rows() only
 * gives a result once the list holds the expected count and refreshing has stopped.
 */
package com.bravazo.stories.story_info

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bravazo.stories.data.DatabaseHolder
import com.bravazo.stories.databinding.FragmentStoryInfoBinding
import com.bravazo.stories.home.db.Engagement
import com.bravazo.stories.home.db.EngagementWithSubParts
import com.bravazo.stories.logIn
import com.bravazo.stories.startStubServer
import com.bravazo.stories.story_info.owner.activity.StoryInfoActivity
import com.bravazo.stories.story_info.owner.fragment.StoryInfoFragment
import com.bravazo.stories.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * Story info jobs as the app joins them, from the extras engagement sends: who clapped the
 * selected story (from the stub server, through the cache), the empty state, refresh, copy, share,
 * close, and delete; plus a refused delete.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryInfoJobsTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = startStubServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Counts the StoryMaster rows for one story id straight through SQLite, without the DAO.
     */
    private fun storyRows(storyId: String): Int =
        DatabaseHolder.getInstance().database!!.openHelper.readableDatabase
            .query("select count(*) from StoryMaster where storyId = ?", arrayOf(storyId)).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Inserts a company 1 story that expires an hour from now, with seen 0, uploaded 1, upload
     * status 1 and its path on the stub server.
     */
    private fun storeStory(storyId: String) =
        DatabaseHolder.getInstance().database!!.openHelper.writableDatabase.execSQL(
            "insert into StoryMaster(companyId, storyId, expireOn, path, type, createdOn, clapCount, viewCount, seen, uploaded, uploadStatus) " +
                "values ('1', ?, ?, ?, '1', ?, '0', '0', 0, 1, 1)",
            arrayOf(storyId, System.currentTimeMillis() + 3600000, server.baseUrl() + "media/amber-2.png", System.currentTimeMillis().toString()))

    /**
     * The day engagement hands over: story 101 (two clappers), then by default 102 (none). A layout
     * pass runs each time the cover flow starts to settle, as when a thumbnail arrives mid-scroll.
     */
    private fun open(position: Int, second: String = "102"): StoryInfoActivity {
        // The first story is always 101, with 4 claps and 14 views. The second has the id the
        // caller gives, with 0 claps and 6 views.
        val day = listOf(
            Engagement(thumbnail = server.baseUrl() + "media/amber-1.png", viewCount = 14, claps = 4, id = "101", mediaType = "1"),
            Engagement(thumbnail = server.baseUrl() + "media/amber-2.png", viewCount = 6, claps = 0, id = second, mediaType = "1"))
        // The first story is the group's parent and the list is its parts, while position picks
        // which of the two opens.
        val intent = Intent(app, StoryInfoActivity::class.java)
            .putExtra("data", EngagementWithSubParts(day[0], day))
            .putExtra("position", position)
        // The lifecycle is driven one step at a time up to resume, so the scroll listener is in
        // place before visible() attaches the window and layout runs.
        val controller = Robolectric.buildActivity(StoryInfoActivity::class.java, intent).create().start().postCreate(null).resume()
        binding(controller.get()).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(list: RecyclerView, state: Int) {
                if (state == RecyclerView.SCROLL_STATE_SETTLING) list.requestLayout()
            }
        })
        return controller.visible().topActivityResumed(true).get()
    }

    private fun fragment(activity: StoryInfoActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<StoryInfoFragment>().single()

    /**
     * Reads the binding already attached to the fragment's view rather than inflating a new one.
     */
    private fun binding(activity: StoryInfoActivity): FragmentStoryInfoBinding =
        DataBindingUtil.getBinding(fragment(activity).requireView())!!

    /**
     * All TextView texts under a view, depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns null, which waitFor treats as not ready, until the adapter holds exactly count items
     * and the swipe refresh has stopped. After that it returns the texts of each row, and the !!
     * fails if a row is not laid out.
     */
    private fun rows(binding: FragmentStoryInfoBinding, count: Int) = binding.recyclerViewLikes.takeIf {
        it.adapter?.itemCount == count && !binding.swipeRefreshLayout.isRefreshing
    }?.let { list -> (0 until count).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) } }

    @Test
    fun showsWhoClappedTheSelectedStoryThenAnotherWithNobodyThenRefreshesCopiesSharesAndCloses() {
        logIn(server.issueToken("ada@amber.test"))
        val activity = open(0)
        val binding = binding(activity)
        val clappers = waitFor { rows(binding, 2) }
        // The rows of story 101 show name, company with role, and clap count. The counts 3 + 1
        // match the 4 Claps in the header.
        assertTrue(clappers[0].containsAll(listOf("Ivan Reed", "Indigo Systems, Engineer", "3")))
        assertTrue(clappers[1].containsAll(listOf("Fay Stone", "Fern Analytics, Designer", "1")))
        assertTrue(texts(binding.root).contains("4 Claps"))
        assertEquals(View.GONE, binding.emptyText.visibility)

        // The second story of the cover flow: nobody clapped it.
        binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waits for an empty list with the empty text visible.
        waitFor { rows(binding, 0)?.takeIf { binding.emptyText.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, binding.emptyIcon.visibility)
        assertTrue(texts(binding.root).contains("0 Claps"))

        // Someone claps it meanwhile; a refresh shows them.
        server.addClap("102", "12", "Ivan Reed", "avatar-1.png", "Engineer", "Indigo Systems", 2)
        // refresh reloads the clappers of the story now selected, 102, so its one new clapper
        // appears.
        fragment(activity).viewModel.refresh()
        assertTrue(waitFor { rows(binding, 1) }[0].contains("Ivan Reed"))
        assertEquals(View.GONE, binding.emptyText.visibility)

        // Copy and share both use the selected story's media URL, here the second story's.
        binding.copyIcon.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(server.baseUrl() + "media/amber-2.png", clipboard.primaryClip!!.getItemAt(0).text.toString())
        binding.shareIcon.performClick()
        // Share starts a chooser whose EXTRA_INTENT carries that URL as EXTRA_TEXT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(server.baseUrl() + "media/amber-2.png", shared.getStringExtra(Intent.EXTRA_TEXT))
        binding.closeClick.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openedOnTheSecondStoryItShowsThatStorysClappersAndDeleteRemovesIt() {
        logIn(server.issueToken("ada@amber.test"))
        // Story 105 exists on the server with one clapper and as a local row, so a delete has
        // something to remove in both places.
        server.addStory("105", "1", "amber-2.png", "1", System.currentTimeMillis())
        server.addClap("105", "12", "Ivan Reed", "avatar-1.png", "Engineer", "Indigo Systems", 2)
        storeStory("105")
        val activity = open(1, "105")
        val binding = binding(activity)
        assertTrue(waitFor { rows(binding, 1) }[0].contains("Ivan Reed"))
        assertTrue(texts(binding.root).contains("0 Claps"))
        // Opened at position 1, the list shows the second story's clapper. The header counts the 0
        // claps the extras give for it, not the server's count.
        assertEquals(1, fragment(activity).viewModel.position)

        binding.deleteIcon.performClick()
        // A successful delete finishes the activity and removes 105 from the server and the
        // database, while 101 stays.
        waitFor { activity.isFinishing.takeIf { it } }
        assertNull(server.story("105"))
        assertEquals(0, storyRows("105"))
        assertNotNull(server.story("101"))
    }

    @Test
    fun refusedDeleteKeepsTheStoryAndTheScreen() {
        // With no token stored, the server refuses the delete, so the local row, the server's
        // story and the screen all stay and a toast reports the failure.
        logIn(null)
        storeStory("101")
        val activity = open(0)
        binding(activity).deleteIcon.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Could not delete story" } }
        assertFalse(activity.isFinishing)
        assertNotNull(server.story("101"))
        assertEquals(1, storyRows("101"))
    }
}
