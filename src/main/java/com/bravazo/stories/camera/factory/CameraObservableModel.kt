package com.bravazo.stories.camera.factory

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.y
import com.bravazo.stories.camera.repo.CameraRepository

class CameraObservableModel(repo: CameraRepository) : y(), Observable {
    /**
     * Plain fields do not notify observers on their own. Callers must call notifyChanged after
     * changing them.
     */
    var isReady = false
    var isBusy = false

    private val callbacks : PropertyChangeRegistry by lazy {
        PropertyChangeRegistry()
    }

    override fun a(callback: Observable.OnPropertyChangedCallback) {
        callbacks.a(callback)
    }

    override fun b(callback: Observable.OnPropertyChangedCallback) {
        callbacks.b(callback)
    }

    fun notifyChanged() {
        // Field id 0 tells data binding that every property changed, so all bound views refresh.
        callbacks.notifyChange(this, 0)
    }
}
