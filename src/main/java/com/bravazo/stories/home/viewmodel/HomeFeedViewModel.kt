/*
 * Exposes a paged story feed, a posts resource and the current fragment name. After origin is set,
 * posting to storiesTrigger builds a story Listing, and switchMap unwraps its list, load states
 * and refresh. refreshPosts posts to postsTrigger, which rebuilds a network-bound posts resource.
 * A callback on the repository's changeFragment copies its first comma-separated part into
 * fragmentName.
 */
package com.bravazo.stories.home.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.toLiveData
import com.bravazo.stories.home.db.FetchPostResponse
import com.bravazo.stories.home.db.Post
import com.bravazo.stories.home.feed.HomeRepository
import com.bravazo.stories.home.feed.StoryDataSourceFactory
import com.bravazo.stories.util.Listing
import com.bravazo.stories.util.resource.NetworkBoundResource
import com.bravazo.stories.util.network.NetworkStateHolder

class HomeFeedViewModel(private val repo: HomeRepository) : ViewModel(), Observable{

    var origin: String? = null

    private val callbacks by lazy { PropertyChangeRegistry() }

    var fragmentName = ObservableField<String>()

    var storiesTrigger = MutableLiveData<String>()

    /**
     * Each value posted to storiesTrigger builds a new factory and Listing, so paging starts over
     * from the first page.
     */
    val storyListing =
            Transformations.map(storiesTrigger) {
                // A null origin maps to a null Listing, which gives the switchMaps below no
                // source. Set origin before posting to storiesTrigger.
                origin?.let { origin ->
                    val factory = StoryDataSourceFactory(
                            repo.webservice,
                            repo.appExecutors,
                            repo.dao,
                            origin
                    )

                    // every time it gets new item, pass it back to the UI
                    val pagedList = factory.toLiveData(
                            pageSize = 7,
                            fetchExecutor = repo.appExecutors.diskExecutor
                    )

                    // Each create() posts a new source, so after an invalidate the state follows
                    // the newest data source.
                    val refreshState = Transformations.switchMap(factory.sourceLiveData) {
                        it.initialLoadState
                    }

                    val networkState = Transformations.switchMap(factory.sourceLiveData) {
                        it.loadState
                    }

                    // retryAction is cleared before it runs, so a second call does nothing until
                    // the source stores a new action.
                    val retry: () -> Unit = {
                        factory.sourceLiveData.value?.let { source ->
                            // take the pending retry once and run it on the network executor
                            val previousRetry = source.retryAction
                            source.retryAction = null
                            previousRetry?.let { action ->
                                source.appExecutors.networkExecutor.execute { action.invoke() }
                            }
                        }
                    }

                    // Invalidating makes the paged list call create() again, which posts a fresh
                    // source to sourceLiveData.
                    val refresh = {
                        // refresh the current state
                        factory.sourceLiveData.value?.invalidate()
                        Unit
                    }

                    Listing(
                            pagedList = pagedList,
                            refreshState = refreshState,
                            networkState = networkState,
                            refresh = refresh,
                            retry = retry
                    )
                }
            }


    val pagedList = Transformations.switchMap(storyListing) {
        it?.pagedList
    }

    val refreshState = Transformations.switchMap(storyListing) {
        it?.refreshState
    }

    val networkState = Transformations.switchMap(storyListing) {
        it?.networkState
    }

    // try refreshing the list in case of error
    fun refresh() {
        // Does nothing until a non-null Listing exists.
        storyListing.value?.refresh?.invoke()
    }


    var postsTrigger = MutableLiveData<String>()

    private val fragmentCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // For example, "profile,3" yields "profile". If fragmentName already holds that value,
            // notifyChange still fires, so observers react to a repeated selection.
            repo.changeFragment.get()!!.split(",")[0].let { if (it == fragmentName.get()) fragmentName.notifyChange() else fragmentName.set(it) }
        }
    }

    init {
        // The callback fires only on later changes, so the initial "home" value is not copied into
        // fragmentName.
        repo.changeFragment.addOnPropertyChangedCallback(fragmentCallback)
    }

    var posts = Transformations.switchMap(postsTrigger) {
        // The lambda argument is ignored. A null trigger value yields a loading state instead of a
        // fetch.
        if (postsTrigger.value == null) {
            NetworkStateHolder.loading()
        } else object :
            NetworkBoundResource<List<Post>, FetchPostResponse>(repo.appExecutors) {
            override fun saveCallResult(item: FetchPostResponse) {
                repo.dao.clearCache()
                // A null data list is saved as an empty list after the cache is cleared.
                repo.dao.savePosts(item.data.orEmpty())
            }

            override fun loadFromDb() = repo.dao.observePosts()!!

            override fun createCall() = repo.webservice.fetchPostList()

            /**
             * Every new postsTrigger value triggers a network fetch.
             */
            override fun shouldFetch() = true
        }.result
    }

    fun refreshPosts() {
        // Posting the same "1" again still emits, so each call starts a new fetch.
        postsTrigger.postValue("1")
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.remove(callback)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.add(callback)
    }
}
