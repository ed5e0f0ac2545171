/*
 * Builds LiveData resources for company-related server calls. Two nested NetworkOnlyResource
 * subclasses wrap the change-password and image-upload calls, reaching webService through the
 * repository they are given. loadCompanyInfo builds a NetworkBoundResource that reads the profile
 * from ProfileSource. Its shouldFetch returns forceFresh, and a saved response writes a company
 * logo URL into that profile.
 */
package com.bravazo.stories.settings.repository

import androidx.lifecycle.LiveData
import com.bravazo.stories.data.CommonApiResponse
import com.bravazo.stories.remote.WebService
import com.bravazo.stories.settings.model.PasswordChangeRequest
import com.bravazo.stories.settings.model.ProfileSource
import com.bravazo.stories.splash.api.FetchCompanyInfoRes
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.util.resource.ApiResponse
import com.bravazo.stories.util.resource.NetworkBoundResource
import com.bravazo.stories.util.resource.NetworkOnlyResource
import com.bravazo.stories.util.resource.Resource
import com.bravazo.stories.util.helperUtils.AppExecutors
import okhttp3.MultipartBody
import javax.inject.Inject

class CompanyRepository @Inject constructor(
        private val webService: WebService,
        private val appExecutors: AppExecutors,
        val dao: ProfileSource) {

    /**
     * Holds the request it was built with. Each createCall invocation starts a fresh
     * changePassword call.
     */
    class ChangePasswordResource(private val repository: CompanyRepository,
                                 private val request: PasswordChangeRequest) : NetworkOnlyResource<CommonApiResponse>() {
        override fun createCall(): LiveData<ApiResponse<CommonApiResponse>> {
            return repository.webService.changePassword(request)
        }
    }

    /**
     * Each createCall posts the same multipart part for companyId.
     */
    class UploadImageResource(private val repository: CompanyRepository,
                              private val companyId:String,
                              private val body: MultipartBody.Part) : NetworkOnlyResource<CommonApiResponse>() {
        override fun createCall(): LiveData<ApiResponse<CommonApiResponse>> {
            return repository.webService.postImage(companyId,body)
        }
    }

    /**
     * companyId may be null only if the network call is never created. createCall asserts it with
     * !!, so a null id there throws NullPointerException.
     */
    fun loadCompanyInfo(forceFresh:Boolean,companyId:String?): LiveData<Resource<Profile>> {
        return object : NetworkBoundResource<Profile, FetchCompanyInfoRes>(appExecutors) {
            override fun shouldFetch(): Boolean {
                return forceFresh
            }

            override fun saveCallResult(res: FetchCompanyInfoRes) {
                // Nothing is saved unless data has a first element whose companies list is
                // non-empty, so an empty response leaves the stored logo unchanged.
                if(!res.data.isNullOrEmpty() && !res.data!![0].companies.isNullOrEmpty())
                /*the company logo url is stored in the profile*/
                appExecutors.diskExecutor.execute {
                    // This runs on the disk executor. The host is the system property
                    // "stories.media.cdn.url"; the URL ends with the first item's id, so
                    // company id 42 gives ".../companyLogo/42".
                    dao.setLogo(System.getProperty("stories.media.cdn.url", "https://media-cdn.example/") + "companyLogo/${res?.data?.get(0)?.companies?.get(0)?.id}")
                }
            }

            override fun loadFromDb(): LiveData<Profile> {
                return dao.getProfileLiveData()
            }

            override fun createCall(): LiveData<ApiResponse<FetchCompanyInfoRes>> {
                return webService.getCompanyInfo(companyId!!)
            }

        }.result
    }
}
