package com.bravazo.stories.story_info.provider

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bravazo.stories.home.db.EngagementWithSubParts
import com.bravazo.stories.story_info.dao.StoryInfo
import com.bravazo.stories.story_info.repo.StoryInfoRepository
import com.bravazo.stories.util.resource.Resource

/**
 * A day of my stories and the one selected in the cover flow, with who clapped it.
 */
class StoryInfoViewModel(private val repo: StoryInfoRepository) : ViewModel(), Observable {
    private val callbackRegistry: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }

    @JvmField
    var storyListData: EngagementWithSubParts? = null

    // Index of the selected story in storyListData.subStories.
    @JvmField
    var position = 0

    private val storyId = MutableLiveData<String>()

    val clappedUsers: LiveData<Resource<List<StoryInfo>>> =
        Transformations.switchMap(storyId) { repo.loadClappedUsers(it) }

    /**
     * Selects the story at index and loads who clapped it.
     */
    fun select(index: Int) {
        position = index
        notifyChange()
        storyId.value = storyListData?.subStories?.get(index)?.id
    }

    fun refresh() {
        storyId.value = storyId.value
    }

    fun deleteStory(storyId: String) = repo.deleteStory(storyId)

    fun notifyChange() {
        // Field id 0 tells data binding that all properties changed.
        callbackRegistry.notifyChange(this, 0)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.remove(callback)
    }
}
