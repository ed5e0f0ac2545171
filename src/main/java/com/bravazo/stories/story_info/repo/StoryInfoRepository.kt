/*
 * Offers two operations built on WebService. loadClappedUsers makes a NetworkBoundResource that
 * calls the server on every load, stores the answer in StoryInfoCache for that story, and reads
 * from the cache's LiveData for the story. deleteStory wraps the server call in a MediatorLiveData
 * that starts at loading and moves to success or error. It removes the local row only after the
 * server confirms the delete.
 */
package com.bravazo.stories.story_info.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.bravazo.stories.data.CommonApiResponse
import com.bravazo.stories.home.media.assignStoryId
import com.bravazo.stories.remote.WebService
import com.bravazo.stories.story_info.dao.FetchClappedUserResponse
import com.bravazo.stories.story_info.dao.StoryInfo
import com.bravazo.stories.story_info.dao.StoryInfoCache
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.resource.ApiEmptyResponse
import com.bravazo.stories.util.resource.ApiErrorResponse
import com.bravazo.stories.util.resource.ApiResponse
import com.bravazo.stories.util.resource.ApiSuccessResponse
import com.bravazo.stories.util.resource.NetworkBoundResource
import com.bravazo.stories.util.resource.Resource

/**
 * Who clapped a story of mine (fetched every time, shown from the StoryClappedUsers cache), and
 * deleting such a story.
 */
class StoryInfoRepository(
    private val webService: WebService,
    private val appExecutors: AppExecutors,
    private val storyInfoCache: StoryInfoCache
) {

    fun loadClappedUsers(storyId: String): LiveData<Resource<List<StoryInfo>>> =
        object : NetworkBoundResource<List<StoryInfo>, FetchClappedUserResponse>(appExecutors) {
            override fun saveCallResult(item: FetchClappedUserResponse) {
                // A missing "data" key is saved as an empty list, which still clears the story's
                // cached rows in replaceClappedUsers.
                storyInfoCache.replaceClappedUsers(storyId, assignStoryId(storyId, item.data ?: emptyList()))
            }

            // Always true, so every load, including a refresh, goes to the network.
            override fun shouldFetch() = true

            override fun loadFromDb() = storyInfoCache.observeClappedUsers(storyId)

            override fun createCall() = webService.fetchListOfClappedUsers("exampleboard", storyId)
        }.asLiveData()

    /**
     * Deletes the story on the server; once the server confirms (status code "10200"), the local
     * row goes too.
     */
    fun deleteStory(storyId: String): LiveData<Resource<CommonApiResponse>> {
        val result = MediatorLiveData<Resource<CommonApiResponse>>()
        result.value = Resource.loading(null)
        val call: LiveData<ApiResponse<CommonApiResponse>> = webService.deleteStory(storyId)
        // The source is removed on the first response, so exactly one answer is handled per call.
        result.addSource(call) { response ->
            result.removeSource(call)
            when (response) {
                is ApiSuccessResponse -> if (response.body.status?.code == "10200") {
                    // The local delete runs on the disk executor. Success is posted with postValue
                    // from that thread, and only after the local delete has finished.
                    appExecutors.diskExecutor.execute {
                        storyInfoCache.deleteStory(storyId)
                        result.postValue(Resource.success(response.body))
                    }
                } else {
                    result.value = Resource.error(response.body.status?.message, response.body, response.code)
                }
                is ApiEmptyResponse -> result.value = Resource.error(null, null)
                is ApiErrorResponse -> result.value = Resource.error(response.errorMessage, null, response.code)
            }
        }
        return result
    }
}
