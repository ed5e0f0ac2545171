/*
 * Drives a forgot-password request for data binding. The caller stores the address in email and
 * then sets emailInput, whose change makes forgotPasswordResult switch to a new
 * ForgotPasswordResource LiveData. The content of emailInput is only checked for null, and the
 * request always uses the email field.
 */
package com.bravazo.stories.splash.factory

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bravazo.stories.data.CommonApiResponse
import com.bravazo.stories.splash.repository.SplashRepository
import com.bravazo.stories.splash.repository.SplashRepository.ForgotPasswordResource
import com.bravazo.stories.util.network.NetworkStateHolder
import com.bravazo.stories.util.resource.Resource

class EmailViewModel (private val repository: SplashRepository) : ViewModel(), Observable {
    /**
     * Built by EmailCallbacksFactory on the first add or remove call.
     */
    val callbacks: PropertyChangeRegistry by lazy ( EmailCallbacksFactory)

    /**
     * Data
     */
    var emailInput: MutableLiveData<String> = MutableLiveData()
    var email: String? = null

    /**
     * The lambda runs only while forgotPasswordResult is observed; a null email makes it return
     * null, so no request starts.
     */
    var forgotPasswordResult: LiveData<Resource<CommonApiResponse>> = Transformations.switchMap(emailInput) {
        if (emailInput.value == null)
            return@switchMap NetworkStateHolder.Loading.create()
        email?.run {
            ForgotPasswordResource(repository, this).asLiveData()
        }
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

    private object EmailCallbacksFactory : Function0<PropertyChangeRegistry> {
        override fun invoke(): PropertyChangeRegistry = PropertyChangeRegistry()
    }

}
