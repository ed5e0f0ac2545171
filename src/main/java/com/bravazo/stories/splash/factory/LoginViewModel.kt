/*
 * Runs three independent network chains for the login flow: credential check, profile fetch and
 * company info fetch. For each chain, the caller first stores its arguments with the matching
 * set...Args method and then sets the matching input LiveData. The switchMap on that input then
 * builds a new resource from the stored fields. Input values are only tested for null, so setting
 * an input before its arguments leaves the request unstarted or run with stale arguments.
 */
package com.bravazo.stories.splash.factory

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bravazo.stories.splash.api.LoginResponse
import com.bravazo.stories.splash.api.FetchCompanyInfoRes
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.splash.repository.SplashRepository
import com.bravazo.stories.splash.repository.SplashRepository.CompanyInfoResource
import com.bravazo.stories.splash.repository.SplashRepository.ProfileResource
import com.bravazo.stories.splash.repository.SplashRepository.ValidateCredentialsResource
import com.bravazo.stories.util.network.NetworkStateHolder
import com.bravazo.stories.util.resource.Resource

class LoginViewModel(private val repository: SplashRepository) : Observable, ViewModel() {

    /**
     * Created by LoginCallbacksFactory on the first add or remove call.
     */
    private val callbacks: PropertyChangeRegistry by lazy ( LoginCallbacksFactory )

    /**
     * Data
     */
    val emailInput: MutableLiveData<String> = MutableLiveData()
    val authTokenInput: MutableLiveData<String> = MutableLiveData()
    var companyIdInput: MutableLiveData<String> = MutableLiveData()
    var email: String? = null
    var password: String? = null
    var authToken: String? = null
    var companyId: String? = null

    /**
     * LiveData
     */
    var loginResult: LiveData<Resource<LoginResponse>> = Transformations.switchMap(emailInput) {
        // This chain needs both stored fields: inside run, this is email and it is password. If
        // either is null the lambda yields null and no request starts.
        if (emailInput.value == null)
            return@switchMap NetworkStateHolder.Loading.create()
        email?.run {
            password?.let {
                ValidateCredentialsResource(repository, this, it).asLiveData()
            }
        }
    }

    /**
     * Unlike the other two chains, this one reads ProfileResource's result property and passes
     * repository.appExecutors.
     */
    var profileResult: LiveData<Resource<Profile>> = Transformations.switchMap(authTokenInput) {
        if (authTokenInput.value==null)
            return@switchMap NetworkStateHolder.Loading.create()
        authToken?.run {
            ProfileResource(repository, this, repository.appExecutors).result
        }
    }

    var companyInfoResult: LiveData<Resource<FetchCompanyInfoRes>> = Transformations.switchMap(companyIdInput) {
        if (companyIdInput.value==null)
            return@switchMap NetworkStateHolder.Loading.create()
        companyId?.run {
            CompanyInfoResource(repository, this).asLiveData()
        }
    }

    /**
     * Stores credentials only; loginResult reacts when emailInput is set afterwards.
     */
    fun setEmailArgs(email: String, password: String) {
        this.email = email
        this.password = password
    }

    fun setProfileArgs(authToken: String) {
        this.authToken = authToken
    }

    fun setCompanyInfoArgs(companyId: String) {
        this.companyId = companyId
    }

    // Called on the disk executor: the company logo URL is stored in the profile
    fun setLogo(url: String) {
        // Calls the dao directly on the caller's thread; nothing here switches executors.
        repository.dao.setLogo(url)
    }

    /**
     * Callbacks
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.add(callback)
    }
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.remove(callback)
    }

    private object LoginCallbacksFactory : Function0<PropertyChangeRegistry> {
        override fun invoke(): PropertyChangeRegistry = PropertyChangeRegistry()
    }
}
