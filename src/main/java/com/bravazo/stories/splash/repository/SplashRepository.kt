/*
 * Groups the splash and login network calls. The repository holds the web service, executors and
 * profile store, and each nested resource wraps one web service call. Three resources are
 * network-only and pass the call's result through as is. ProfileResource goes through
 * NetworkBoundResource, storing the fetched profile in the store and serving it from there.
 */
package com.bravazo.stories.splash.repository

import androidx.lifecycle.LiveData
import com.bravazo.stories.data.CommonApiResponse
import com.bravazo.stories.remote.WebService
import com.bravazo.stories.splash.api.FetchCompanyInfoRes
import com.bravazo.stories.splash.api.FetchProfileResponse
import com.bravazo.stories.splash.api.LoginResponse
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.splash.api.ProfileStore
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.resource.ApiResponse
import com.bravazo.stories.util.resource.NetworkBoundResource
import com.bravazo.stories.util.resource.NetworkOnlyResource

class SplashRepository(
        private val webService: WebService,
        val appExecutors: AppExecutors,
        val dao: ProfileStore) {

    /**
     * webService is private, yet these nested classes call it through the repository they receive,
     * which Kotlin allows for nested classes.
     */
    class ValidateCredentialsResource(private val repository: SplashRepository,
                                      private val email: String,
                                      private val password: String) : NetworkOnlyResource<LoginResponse>() {
        override fun createCall(): LiveData<ApiResponse<LoginResponse>> {
            return repository.webService.validateCredentials(email, password)
        }
    }

    /**
     * Always fetches the profile for the token, stores it and answers from the database.
     */
    class ProfileResource(private val repository: SplashRepository,
                          private val authToken: String,
                          appExecutors: AppExecutors) : NetworkBoundResource<Profile, FetchProfileResponse>(appExecutors) {
        override fun shouldFetch(): Boolean {
            return true
        }

        override fun saveCallResult(item: FetchProfileResponse) {
            // A response without data stores nothing, so the store keeps whatever profile it
            // already had and loadFromDb serves that.
            item.data?.let { repository.dao.setProfile(it) }
        }

        override fun loadFromDb(): LiveData<Profile> {
            return repository.dao.getProfile()
        }

        override fun createCall(): LiveData<ApiResponse<FetchProfileResponse>> {
            return repository.webService.fetchProfileData(authToken)
        }
    }

    class CompanyInfoResource(private val repository: SplashRepository,
                              private val companyId: String) : NetworkOnlyResource<FetchCompanyInfoRes>() {
        override fun createCall(): LiveData<ApiResponse<FetchCompanyInfoRes>> {
            return repository.webService.getCompanyInfo(companyId)
        }
    }

    /**
     * The email is passed unchanged to the web service, and the response is returned without being
     * stored.
     */
    class ForgotPasswordResource(private val repository: SplashRepository,
                                 private val email: String) : NetworkOnlyResource<CommonApiResponse>() {
        override fun createCall(): LiveData<ApiResponse<CommonApiResponse>> {
            return repository.webService.forgotPassword(email)
        }
    }
}
