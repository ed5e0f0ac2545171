/*
 * Exposes an Observable ViewModel holding a CompanyRepository. It keeps binding callbacks in a
 * lazily created registry but declares no properties and never notifies them.
 */
package com.bravazo.stories.settings.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.bravazo.stories.settings.repository.CompanyRepository

class PublishSettingsViewModel(
    private val repo: CompanyRepository
) : ViewModel(), Observable {

    private val registry by lazy { PropertyChangeRegistry() }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }
}
