/*
 * Declares the storage contract for company stories, stories and posts. It covers inserting and
 * saving fetched lists, lookups by company and story ids, deletion, and LiveData streams for
 * observing posts and a company's stories.
 */
package com.bravazo.stories.home.db

import androidx.lifecycle.LiveData
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.story_view.model.Story

interface StoryStore {
    fun insertCompanyStories(stories: MutableList<CompanyStory>)
    fun insertStories(stories: MutableList<Story>)
    fun savePosts(posts: List<Post>)
    fun findCompanyStoryById(companyId: String): CompanyStory?
    fun findCompanyStoryByStoryIds(companyId: String, storyIds: List<String>): CompanyStory?
    fun findCompanyStory(companyId: String, storyId: String): CompanyStory?
    fun getStoriesById(storyId: String): List<Story>
    fun getSeenStories(companyId: String): List<Story>
    fun getStoriesByIds(ids: List<String>): List<Story>
    fun clearCache()
    fun getAllCompanyWithStories(): List<CompanyWithStories>
    fun deleteStories(companyId: String)
    fun deleteExpiredStories(expiredBefore: Long, companyId: String)
    fun saveCompanyStories(pageNo: String, companyStories: List<CompanyStory>)
    /**
     * The posts stream is nullable, so callers must handle null here. A company's stories stream
     * is declared non-null.
     */
    fun observePosts(): LiveData<List<Post>>?
    fun observeStories(companyId: String): LiveData<List<Story>>
    fun getSplashConfig(): Profile?
}
