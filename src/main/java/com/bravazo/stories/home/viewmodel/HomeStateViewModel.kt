/*
 * Holds the shared HomeRepository and meets the data binding Observable contract with a lazily
 * created registry; the class only adds and removes callbacks and never notifies them.
 */
package com.bravazo.stories.home.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.bravazo.stories.home.feed.HomeRepository

class HomeStateViewModel(
    val repo: HomeRepository):ViewModel(), Observable{
    private val callbackRegistry: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbackRegistry.remove(callback)
    }
}
