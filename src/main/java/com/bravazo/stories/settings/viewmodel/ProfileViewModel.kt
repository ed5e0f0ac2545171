/*
 * Loads the company profile and uploads a new logo, with each request driven by its own trigger
 * LiveData through switchMap. profileTrigger starts at "1", so the first observer of profileResult
 * loads without a forced refresh. setData stores the loaded profile and notifies bindings, and its
 * companyId feeds the later calls. setFilePath records a picked image and fires logoTrigger, which
 * builds a multipart part and starts UploadImageResource.
 */
package com.bravazo.stories.settings.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bravazo.stories.data.CommonApiResponse
import com.bravazo.stories.settings.repository.CompanyRepository
import com.bravazo.stories.settings.repository.CompanyRepository.UploadImageResource
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.util.network.NetworkStateHolder
import com.bravazo.stories.util.resource.Resource
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ProfileViewModel(
    private val repo: CompanyRepository
) : ViewModel(), Observable {

    private var filePath: String? = null
    val registry by lazy { PropertyChangeRegistry() }
    /**
     * This stays null until setData, so the first profile load passes a null companyId.
     */
    var profile: Profile? = null

    val profileTrigger = MutableLiveData<String>()
    val logoTrigger = MutableLiveData<String>()

    init {
        profileTrigger.value = "1"
    }

    // "1" loads the company info without forcing a refresh
    var profileResult: LiveData<Resource<Profile>> =
        Transformations.switchMap(profileTrigger) {
            // Any non-null value other than "1" forces a refresh; for example, setting "2" calls
            // loadCompanyInfo(true, companyId).
            return@switchMap if (profileTrigger.value == null) {
                NetworkStateHolder.loading()
            } else {
                if (profileTrigger.value != "1") {
                    repo.loadCompanyInfo(true, profile?.companyId)
                } else {
                    repo.loadCompanyInfo(false, profile?.companyId)
                }
            }
        }

    var logoUploadResult: LiveData<Resource<CommonApiResponse>> =
        Transformations.switchMap(logoTrigger) {
            return@switchMap if (logoTrigger.value == null) {
                NetworkStateHolder.loading()
            } else {
                // If the path or companyId is null, the chain yields null, switchMap attaches no
                // new source, and the result keeps its last value.
                filePath?.let { path ->
                    profile?.companyId?.let { companyId ->
                        val file = File(path)
                        // The part is labelled image/jpeg whatever the file's real type, and the
                        // file is read only when the body is written.
                        val requestBodyFile = RequestBody.create(MediaType.parse("image/jpeg"), file)

                        val body = MultipartBody.Part.createFormData("companyLogo", file.name, requestBodyFile)
                        UploadImageResource(repo, companyId, body).asLiveData()
                    }
                }
            }
        }

    fun setFilePath(filePath: String) {
        this.filePath = filePath
        // LiveData dispatches even when the value is unchanged, so each call starts a new upload;
        // it must run on the main thread because it uses setValue.
        logoTrigger.value = "1"
    }

    /**
     * Shows the loaded profile: the bound name, email and logo are read again.
     */
    fun setData(profile: Profile) {
        this.profile = profile
        registry.notifyChange(this, 0)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }
}
