/*
 * Checks, under Robolectric, the rules the home screen's data rests on. groupByDay splits my
 * stories into day buckets with their totals. StoryFeedDataSource builds the first strip page from
 * a stub server and an in-memory Room database, pages on, and falls back to stored rows when the
 * server fails. SelectionViewModel passes each tab tap on to the feed and engagement view models.
 * Each test builds its own database and web service, and the feed test stops its own StubServer in
 * a finally block so a failed assertion does not leave it running.
 */
package com.bravazo.stories.home

import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.paging.PageKeyedDataSource
import androidx.room.Room
import com.bravazo.stories.data.LocalDatabase
import com.bravazo.stories.home.feed.HomeRepository
import com.bravazo.stories.home.feed.StoryFeedDataSource
import com.bravazo.stories.home.media.groupByDay
import com.bravazo.stories.home.viewmodel.EngagementViewModel
import com.bravazo.stories.home.viewmodel.HomeFeedViewModel
import com.bravazo.stories.home.viewmodel.SelectionViewModel
import com.bravazo.stories.remote.WebService
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.story_view.model.Story
import com.bravazo.stories.util.calladapter.CustomCallAdapterFactory
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.resource.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import java.util.concurrent.Executor

/** The rules the home jobs rest on: grouping my stories by day, the strip's pages, keys and seen state, and the tab state. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    /**
     * Builds a Story with the fields the grouping and the feed read. createdOn is kept as the text
     * of epoch milliseconds, the counts are kept as strings, and s3Path is derived from the id.
     */
    private fun story(id: String, createdOn: Long, claps: String = "0", views: String = "0") = Story().apply {
        storyId = id; this.createdOn = createdOn.toString(); totalClapCount = claps; totalViewCount = views
        storyType = "1"; s3Path = "file-$id"
    }

    @Test
    fun storiesAreGroupedByDayInTodayLastThreeDaysAndPrevious() {
        // Every story is dated from the current clock. The assertions expect a and b (now) in
        // Today, c (36 hours back) in Last 3 days, d (10 days back) in Previous, and e (11 days
        // back) in a fourth group.
        val now = System.currentTimeMillis()
        val day = 86400_000L
        val groups = groupByDay(listOf(
            story("a", now, claps = "3", views = "7"), story("b", now),
            story("c", now - 36 * 3600_000L),
            story("d", now - 10 * day).apply { uploadedFlag = 0; uploadStatus = -1 }, story("e", now - 11 * day)
        ), "logo")

        // The fourth group's parent has a null day tag, so an eleven-day-old story does not join d
        // in Previous.
        assertEquals(listOf("Today", "Last 3 days", "Previous", null), groups.map { it.parent!!.dayTag })
        assertEquals(listOf(listOf("a", "b"), listOf("c"), listOf("d"), listOf("e")), groups.map { g -> g.subStories!!.map { it.id } })
        val first = groups[0].parent!!
        // b has zero claps and views, so a's 3 claps and 7 views come through as the Today
        // parent's counts. The picture is the logo passed as groupByDay's second argument, and
        // stories created moments ago show 0m.
        assertEquals(listOf(3, 7, "logo", "0m"), listOf(first.claps, first.viewCount, first.profilePic, first.lastUpdated))
        // The Previous parent carries d's unfinished upload flags (uploadedFlag 0, uploadStatus
        // -1) as uploaded and uploadedStatus.
        assertEquals(listOf(0, -1), groups[2].parent!!.let { listOf(it.uploaded, it.uploadedStatus) })
    }

    @Test
    fun firstPutsYouFirstMarksSeenCompaniesAndPagesOnByNumber() {
        // The server is started on port 0, which asks for any free port, so its address is always
        // read back through baseUrl().
        val server = StubServer().seed().start(0)
        try {
            val now = System.currentTimeMillis()
            server.addCompany("9", "Own Company", "amber.png")
            server.addStory("901", "9", "amber-1.png", "1", now)
            val webService = webService(server.baseUrl())
            val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase::class.java)
                .allowMainThreadQueries().build()
            // The stored profile's companyId 9 is what the first page's leading You entry must
            // carry, together with the profile's logo instead of the server's.
            db.splashDao().setProfile(Profile(companyId = "9", logo = "my-logo"))
            // Both stories of Indigo Systems (company 2) were watched before.
            db.homeDao().insertStories(mutableListOf(
                story("201", now).apply { companyId = "2"; seenFlag = 1; expiryOn = now + 3600_000L },
                story("202", now).apply { companyId = "2"; seenFlag = 1; expiryOn = now + 3600_000L }))
            // The first two executors run work inline on the calling thread, so loadInitial's
            // callback has fired by the time it returns. The third posts to the main Looper, which
            // under Robolectric only runs when idled.
            val direct = Executor { it.run() }
            val main = Handler(Looper.getMainLooper())
            val executors = AppExecutors(direct, direct, Executor { main.post(it) })
            val source = StoryFeedDataSource(webService, executors, db.homeDao(), "acmeportal")

            var first: Triple<List<CompanyStory>, String?, String?>? = null
            // The page size is 7, with no placeholders. capture fails the test if the data source
            // calls the counted onResult overload.
            source.loadInitial(PageKeyedDataSource.LoadInitialParams(7, false), capture { first = it })
            val (items, previous, next) = first!!
            assertEquals(listOf("You", "Indigo Systems", "Amber Works", "Fern Analytics"), items.map { it.companyName })
            assertEquals(listOf(1, "9", "my-logo"), listOf(items[0].selfCount, items[0].companyId, items[0].companyLogo))
            // Only the company whose two stored stories both have seenFlag 1 counts as completed
            // (1). The other companies count 0.
            assertEquals(listOf(1, 0, 0), items.drop(1).map { it.completedCount })
            assertEquals(listOf(1, 1), items[1].stories.map { it.seenFlag })
            // Page keys are page numbers as strings: the online first page gets previous key 0 and
            // next key 1.
            assertEquals("0" to "1", previous to next)

            var after: Pair<List<CompanyStory>, String?>? = null
            // Page 1's result arrives through the main Looper. The loop below sleeps 20 ms and
            // idles the Looper, up to 250 times (about five seconds), until the callback has set
            // after.
            source.loadAfter(PageKeyedDataSource.LoadParams("1", 7),
                object : PageKeyedDataSource.LoadCallback<String, CompanyStory>() {
                    override fun onResult(data: List<CompanyStory>, adjacentPageKey: String?) {
                        after = data to adjacentPageKey
                    }
                })
            repeat(250) { if (after == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
            // Page 1 holds no more companies but still hands on next key 2, and a successful load
            // leaves no retry action.
            assertEquals(emptyList<CompanyStory>() to "2", after)
            assertNull(source.retryAction)

            // A failed first page (here an HTTP 404) shows the stored companies that have stories.
            val failing = StoryFeedDataSource(webService(server.baseUrl() + "missing/"), executors, db.homeDao(), "acmeportal")
            var fallback: Triple<List<CompanyStory>, String?, String?>? = null
            failing.loadInitial(PageKeyedDataSource.LoadInitialParams(7, false), capture { fallback = it })
            // The failing load reports through the main Looper, so the Looper is idled before
            // fallback is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The result is compared as a set, so the order of the stored rows is not checked, and
            // the own company's You entry is not expected among them.
            assertEquals(setOf("Indigo Systems", "Amber Works", "Fern Analytics"), fallback!!.first.map { it.companyName }.toSet())
            // The fallback keys -1 and 0 sit one page below the online first page's 0 and 1.
            assertEquals("-1" to "0", fallback!!.second to fallback!!.third)
            // The failure is published as ERROR on initialLoadState, and a retry action is kept
            // for the caller to run.
            assertEquals(LoadState.ERROR, failing.initialLoadState.value)
            assertNotNull(failing.retryAction)
            db.close()
        } finally {
            server.stop()
        }
    }

    @Test
    fun everyTapOfATabReachesTheScreensEvenWhenTheTabRepeats() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase::class.java).build()
        val repo = HomeRepository(webService("http://127.0.0.1:9/"), AppExecutors(), db.homeDao())
        val feed = HomeFeedViewModel(repo)
        val engagement = EngagementViewModel(repo)
        val tabs = SelectionViewModel(repo)
        var homeTaps = 0
        // Counts each change notification after which fragmentName reads home.
        feed.fragmentName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { if (feed.fragmentName.get() == "home") homeTaps++ }
        })
        // The second round selects the same tab again, and the expected count of 2 requires that
        // repeat to notify as well.
        repeat(2) {
            tabs.selectTab("home")
            tabs.saveSelection()
            // Keeps the two rounds at least 2 ms apart.
            Thread.sleep(2)
        }
        assertEquals(2, homeTaps)
        tabs.selectTab("engagement")
        tabs.saveSelection()
        // A single selection of engagement must reach all three: the selection view model's
        // currentScreen, the feed's fragmentName and the engagement view model's selectedTab.
        assertEquals(listOf("engagement", "engagement", "engagement"),
            listOf(tabs.currentScreen, feed.fragmentName.get(), engagement.selectedTab.get()))
        db.close()
    }

    /**
     * The Retrofit setup every test uses: Gson converts the bodies and the app's
     * CustomCallAdapterFactory adapts the WebService calls.
     */
    private fun webService(baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CustomCallAdapterFactory())
        .build().create(WebService::class.java)

    /**
     * Turns a lambda into a LoadInitialCallback. The positioned overload throws, so a data source
     * that reports positions and totals fails the test at once.
     */
    private fun capture(result: (Triple<List<CompanyStory>, String?, String?>) -> Unit) =
        object : PageKeyedDataSource.LoadInitialCallback<String, CompanyStory>() {
            override fun onResult(data: List<CompanyStory>, position: Int, totalCount: Int, previousPageKey: String?, nextPageKey: String?) =
                throw AssertionError("loadInitial must not count positions")
            override fun onResult(data: List<CompanyStory>, previousPageKey: String?, nextPageKey: String?) =
                result(Triple(data, previousPageKey, nextPageKey))
        }
}
