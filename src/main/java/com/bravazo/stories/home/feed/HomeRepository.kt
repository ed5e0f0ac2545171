/*
 * Holds the web service, executors and story store for the home feed, plus an observable string
 * whose first comma-separated part names the current fragment. It also defines a network-bound
 * resource that shows one company's stored stories and refreshes them from the web service.
 */
package com.bravazo.stories.home.feed

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.bravazo.stories.home.db.FetchStoriesResponse
import com.bravazo.stories.home.db.StoryStore
import com.bravazo.stories.home.media.assignCompanyId
import com.bravazo.stories.remote.WebService
import com.bravazo.stories.story_view.model.Story
import com.bravazo.stories.util.resource.ApiResponse
import com.bravazo.stories.util.resource.NetworkBoundResource
import com.bravazo.stories.util.helperUtils.AppExecutors

class HomeRepository(
        val webservice: WebService,
        val appExecutors: AppExecutors,
        val dao: StoryStore
) {

    /**
     * HomeFeedViewModel reads the text before the first comma of this value.
     */
    var changeFragment = ObservableField("home")

    inner class CompanyStoriesResource(
            private val companyId: String,
            appExecutors: AppExecutors
    ) : NetworkBoundResource<List<Story>, FetchStoriesResponse>(appExecutors) {
        // The store is replaced only when the response has data, so a null or empty list leaves
        // the cached rows for companyId untouched. Old rows are deleted before the insert so that
        // stories missing from the new response do not stay behind. Only the first entry's stories
        // are saved, tagged with that entry's own company id.
        override fun saveCallResult(item: FetchStoriesResponse) {
            val data = item.data
            if (!data.isNullOrEmpty()) {
                dao.deleteStories(companyId)
                dao.insertStories(assignCompanyId(data[0].companyId, data[0].stories).toMutableList())
            }
        }

        override fun loadFromDb() = dao.observeStories(companyId)

        override fun createCall(): LiveData<ApiResponse<FetchStoriesResponse>> {
            return webservice.fetchStoriesByCompany("exampleboard", companyId)
        }

        override fun shouldFetch() = true
    }
}
