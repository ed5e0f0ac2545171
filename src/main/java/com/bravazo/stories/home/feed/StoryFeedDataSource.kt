/*
 * Pages a feed of company stories from the web service into the Paging library. Each page is
 * checked against the store: stories already seen are flagged, the user's own company is dropped,
 * and the page is cached. loadInitial blocks on call.execute, puts a made-up entry for the user
 * first, and prunes expired stories. loadAfter enqueues its request, does store work on the disk
 * executor and delivers on the main thread executor. Failures post ERROR and set retryAction to
 * rerun the same load; an initial failure delivers the cached rows instead.
 */
package com.bravazo.stories.home.feed

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.bravazo.stories.home.db.FetchStoriesResponse
import com.bravazo.stories.home.db.StoryStore
import com.bravazo.stories.home.media.attachStories
import com.bravazo.stories.home.media.extractStoryIds
import com.bravazo.stories.remote.WebService
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.util.application.StoriesApplication
import com.bravazo.stories.util.resource.LoadState
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryFeedDataSource(
    private val webService: WebService,
    val appExecutors: AppExecutors,
    private val dao: StoryStore,
    private val origin: String
) : PageKeyedDataSource<String, CompanyStory>() {

    /**
     * Wraps a lambda such as retryAction so it can be handed to an executor; whatever the lambda
     * returns is discarded.
     */
    class RetryRunnable(private val action: () -> Any?) : Runnable {
        override fun run() {
            action()
        }
    }

    /**
     * Set on each failure to rerun that load with its original params and callback, and reset to
     * null once a reply succeeds.
     */
    var retryAction: (() -> Any?)? = null

    /**
     * Tracks every load; initialLoadState below tracks only page "0". Both use postValue, which
     * accepts updates from any thread.
     */
    val loadState = MutableLiveData<LoadState>()
    val initialLoadState = MutableLiveData<LoadState>()

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, CompanyStory>
    ) {
        loadState.postValue(LoadState.LOADING)
        val page = params.key
        // The key arrives as params.key, a decimal string; enqueue returns at once, so items reach
        // the callback only later.
        webService.fetchStoriesPList(origin, page, "7").enqueue(object : Callback<FetchStoriesResponse> {
            override fun onFailure(call: Call<FetchStoriesResponse>, t: Throwable) {
                retryAction = { loadAfter(params, callback) }
                loadState.postValue(LoadState.ERROR)
            }

            override fun onResponse(
                call: Call<FetchStoriesResponse>,
                response: Response<FetchStoriesResponse>
            ) {
                if (response.isSuccessful) {
                    // A null body gives an empty list, which is still saved and delivered with a
                    // next key.
                    var items = response.body()?.data ?: arrayListOf()
                    retryAction = null
                    // Store calls run on the disk executor; getSplashConfig must return a profile
                    // or the !! throws here.
                    appExecutors.diskExecutor.execute {
                        val profile = dao.getSplashConfig()!!
                        var ownIndex = -1
                        // Mark already seen stories and find the user's own company in the page
                        for (i in 0 until items.size) {
                            if (items[i].companyId == profile.companyId) {
                                Logger.log(Thread.currentThread(), "obj matched at $i")
                                ownIndex = i
                            } else {
                                val seenList =
                                    extractStoryIds(dao.getSeenStories(items[i].companyId))
                                // A company with no stories keeps this true and is marked
                                // completed, since no unseen story turns it false.
                                var seenCompState = true
                                for (j in 0 until items[i].stories.size) {
                                    if (seenList.contains(items[i].stories[j].storyId)) {
                                        Logger.log(
                                            Thread.currentThread(),
                                            "$j story of ${items[i].companyName} has been seen"
                                        )
                                        items[i].stories[j].seenFlag = 1
                                    } else {
                                        seenCompState = false
                                    }
                                }
                                if (seenCompState) {
                                    Logger.log(
                                        Thread.currentThread(),
                                        "All th story of ${items[i].companyName} has been seen"
                                    )
                                    items[i].completedCount = 1
                                }
                            }
                        }
                        // Removal waits until after the loop so indexes don't shift mid-scan; only
                        // the last matching index is kept, so a second copy of the own company
                        // would stay.
                        if (ownIndex != -1)
                            (items as MutableList<CompanyStory>).removeAt(ownIndex)
                        Logger.log(Thread.currentThread(), "request for page $page successful with ${items.size} items")
                        dao.saveCompanyStories(page, items)
                        appExecutors.mainThreadExecutor.execute {
                            loadState.postValue(LoadState.SUCCESS)
                            Logger.log(Thread.currentThread(), items)
                            // Next key is the current key plus one, e.g. "3" gives "4"; it is
                            // never null, so an empty page still leads to another request.
                            val nextPage: String? = (page.toInt() + 1).toString()
                            callback.onResult(items, nextPage)
                        }
                    }
                } else {
                    // A non-2xx reply is handled like a network failure, but the callback is never
                    // called, so the page waits for retryAction.
                    Toast.makeText(
                        StoriesApplication.instance,
                        "Could not refresh feed",
                        Toast.LENGTH_SHORT
                    ).show()
                    Logger.log(Thread.currentThread(), "request for page $page failed")
                    retryAction = { loadAfter(params, callback) }
                    loadState.postValue(LoadState.ERROR)
                }
            }
        })
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, CompanyStory>
    ) {
        // Always requests page "0", whatever key params suggests, and execute blocks the calling
        // thread until the reply.
        val call = webService.fetchStoriesPList(origin, "0", "7")
        loadState.postValue(LoadState.LOADING)
        initialLoadState.postValue(LoadState.LOADING)

        try {
            val response: Response<FetchStoriesResponse> = call.execute()
            // A reply other than 2xx is a failed load, like an unreachable server.
            if (!response.isSuccessful) throw IOException("HTTP " + response.code())
            var items = response.body()?.data ?: arrayListOf()
            retryAction = null
            // SUCCESS is posted as soon as the reply arrives, before marking, saving or pruning.
            loadState.postValue(LoadState.SUCCESS)
            initialLoadState.postValue(LoadState.SUCCESS)
            Logger.log(
                Thread.currentThread(),
                "request for page 0 successful with ${items.size} items"
            )

            val profile = dao.getSplashConfig()!!
            var ownIndex = -1
            // Mark already seen stories and find the user's own company in the page
            for (i in 0 until items.size) {
                if (items[i].companyId == profile.companyId) {
                    Logger.log(Thread.currentThread(), "obj matched at $i")
                    ownIndex = i
                } else {
                    val seenList = extractStoryIds(dao.getSeenStories(items[i].companyId))
                    var seenCompState = true
                    for (j in 0 until items[i].stories.size) {
                        if (seenList.contains(items[i].stories[j].storyId)) {
                            Logger.log(
                                Thread.currentThread(),
                                "$j story of ${items[i].companyName} has been seen"
                            )
                            items[i].stories[j].seenFlag = 1
                        } else {
                            seenCompState = false
                        }
                    }
                    if (seenCompState) {
                        Logger.log(
                            Thread.currentThread(),
                            "All th story of ${items[i].companyName} has been seen"
                        )
                        items[i].completedCount = 1
                    }
                }
            }

            if (ownIndex != -1) (items as MutableList<CompanyStory>).removeAt(ownIndex)

            // The user's own stories always come first
            val ownEntry = CompanyStory().apply {
                // The own entry is added even when the server page did not contain the user's
                // company, so the user always sees a first slot.
                companyName = "You"
                companyLogo = profile.logo
                companyId = profile.companyId
                selfCount = 1
            }
            (items as MutableList<CompanyStory>).add(0, ownEntry)

            Logger.log(Thread.currentThread(), items)
            // No previous page is given as "0" and the next key is "1"; the page is cached only
            // after delivery.
            callback.onResult(items, "0", "1")
            dao.saveCompanyStories("0", items)
            Logger.log(
                Thread.currentThread(),
                "deleting expired stories form ${System.currentTimeMillis() - (60 * 1000)}"
            )
            // Cutoff is one minute before now, e.g. 60,000 ms earlier; the user's own company is
            // spared.
            dao.deleteExpiredStories(System.currentTimeMillis() - (60 * 1000L), profile.companyId)
        } catch (ex: IOException) {
            // Retrying reruns the whole initial load, including the blocking request.
            retryAction = { loadInitial(params, callback) }
            val error = LoadState.ERROR
            loadState.postValue(error)
            initialLoadState.postValue(error)
            // Cached companies are delivered with next key "0", so the following loadAfter asks
            // the server for page "0" again.
            val items = attachStories(dao.getAllCompanyWithStories())
            Logger.log(Thread.currentThread(), "request for page 0 failed")
            callback.onResult(items, "-1", "0")
            // The toast is posted through the main thread executor, so it is shown there whatever
            // thread this catch runs on.
            appExecutors.mainThreadExecutor.execute(FeedErrorToast)
        }
    }

    /**
     * Empty, so no page before the first is ever loaded and this callback is never called.
     */
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, CompanyStory>
    ) {
    }

    /**
     * Shows the same message as the failed-reply branch of loadAfter, for use via the main thread
     * executor.
     */
    object FeedErrorToast : Runnable {
        override fun run() {
            Toast.makeText(
                StoriesApplication.instance,
                "Could not refresh feed",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
