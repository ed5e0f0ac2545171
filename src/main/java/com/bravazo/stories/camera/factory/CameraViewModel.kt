/*
 * Holds two camera screen flags that data binding observes through a lazily created
 * PropertyChangeRegistry. Writing isWorking or isRecording notifies nothing by itself; callers
 * must call notifyChanged, which reports all properties as changed to every registered callback.
 */
package com.bravazo.stories.camera.factory

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.bravazo.stories.camera.repo.CameraRepository

class CameraViewModel(repo: CameraRepository) : ViewModel(), Observable {
    var isWorking = false
    var isRecording = false

    private val callbacks : PropertyChangeRegistry by lazy {
        PropertyChangeRegistry()
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifyChanged() {
        callbacks.notifyChange(this, 0)
    }
}
