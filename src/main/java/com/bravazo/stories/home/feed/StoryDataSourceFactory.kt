/*
 * Builds a new StoryFeedDataSource for the fixed origin each time paging asks for one. It
 * publishes that source through sourceLiveData so that callers can reach the current source's load
 * states, retry action and invalidate.
 */
package com.bravazo.stories.home.feed

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.bravazo.stories.home.db.StoryStore
import com.bravazo.stories.remote.WebService
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.util.helperUtils.AppExecutors

class StoryDataSourceFactory(
    private val webService: WebService,
    private val appExecutors: AppExecutors,
    private val dao: StoryStore,
    private val origin: String
) : DataSource.Factory<String, CompanyStory>() {
    val sourceLiveData = MutableLiveData<StoryFeedDataSource>()
    override fun create(): DataSource<String, CompanyStory> {
        val source = StoryFeedDataSource(
            webService,
            appExecutors,
            dao,
            origin
        )
        // postValue updates sourceLiveData later on the main thread, not before create returns.
        sourceLiveData.postValue(source)
        return source
    }

}
