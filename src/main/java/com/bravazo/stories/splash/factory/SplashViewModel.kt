/*
 * Exposes the stored profile for the splash screen. Whenever trigger holds a non-null value,
 * profile switches to repository.dao.getProfile(), and init sets trigger once so the first
 * observer receives the dao's LiveData. Setting trigger again calls getProfile() again.
 */
package com.bravazo.stories.splash.factory

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.splash.repository.SplashRepository
import com.bravazo.stories.util.network.NetworkStateHolder

class SplashViewModel (private val repository: SplashRepository) : ViewModel(), Observable {
    private val callbacks: PropertyChangeRegistry by lazy ( SplashCallbacksFactory )

    /**
     * Data
     */
    val trigger: MutableLiveData<String> = MutableLiveData()


    var profile : LiveData<Profile> = Transformations.switchMap(trigger) {

        if (trigger.value == null)
            return@switchMap NetworkStateHolder.Loading.create()

        return@switchMap repository.dao.getProfile()
    }

    init {
        // Runs after profile is built. setValue requires the main thread, so this ViewModel must
        // be created there, and the string only serves as a non-null marker.
        trigger.value = "1"
    }

    /**
     * Callbacks
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.remove(callback)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.add(callback)
    }

    private object SplashCallbacksFactory : Function0<PropertyChangeRegistry> {
        override fun invoke(): PropertyChangeRegistry = PropertyChangeRegistry()
    }

}
