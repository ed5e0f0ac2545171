package com.bravazo.stories.story_view.repository

import com.bravazo.stories.remote.WebService
import com.bravazo.stories.story_view.model.Story
import com.bravazo.stories.story_view.model.StoryViewDao
import com.bravazo.stories.util.helperUtils.AppExecutors

/**
 * Story viewer data. Views are recorded locally only: the server has no view endpoint.
 */
class StoryRepository(
    webService: WebService,
    private val appExecutors: AppExecutors,
    private val dao: StoryViewDao
) {

    /**
     * Marks the story seen, so the home strip greys its company once all its stories are seen.
     */
    fun markViewed(story: Story) {
        appExecutors.diskExecutor.execute {
            dao.markStoryViewed(story.companyId, story.storyId)
        }
    }
}
