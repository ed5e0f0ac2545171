package com.bravazo.stories.story_view.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.story_view.model.Story
import com.bravazo.stories.story_view.repository.StoryRepository

/**
 * One company's stories on a story viewer page: the story now shown and whether its media is
 * still loading. The binding reads the fields and rebinds on notifyChange.
 */
class StoryViewModel(private val repo: StoryRepository) : ViewModel(), Observable {
    private val callbackRegistry: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }

    @JvmField
    var companyStory: CompanyStory? = null

    // Index of the story now shown.
    @JvmField
    var position = 0

    @JvmField
    var loading = false

    fun markViewed(story: Story) = repo.markViewed(story)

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
