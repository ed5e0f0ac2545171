/*
 * Drives the change-password screen. Input fills the shared request object, syncProfileEmail
 * copies the stored company email into it on the disk executor, and setting passwordField to a
 * non-null value starts a ChangePasswordResource built from that request. validateField picks an
 * error message for a labelled field, and the class acts as a data-binding Observable through a
 * lazily made registry. appExecutors must be set before either executor method is called.
 */
package com.bravazo.stories.settings.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bravazo.stories.R
import com.bravazo.stories.data.CommonApiResponse
import com.bravazo.stories.settings.model.PasswordChangeRequest
import com.bravazo.stories.settings.repository.CompanyRepository
import com.bravazo.stories.settings.repository.CompanyRepository.ChangePasswordResource
import com.bravazo.stories.util.application.StoriesApplication
import com.bravazo.stories.util.network.NetworkStateHolder
import com.bravazo.stories.util.resource.Resource
import com.bravazo.stories.util.helperUtils.AppExecutors

class PasswordChangeViewModel(
    private val repo: CompanyRepository
) : ViewModel(), Observable {

    /**
     * The value is only tested for null, and each non-null set starts a new change request.
     */
    val passwordField = MutableLiveData<String>()
    /**
     * The same object is passed by reference to ChangePasswordResource and written by
     * ProfileSyncTask on another thread, so its fields must be filled before passwordField is set.
     */
    var request = PasswordChangeRequest()
    var isInvalid = false
    /**
     * This must be assigned before syncProfileEmail or notifyChangeCallback, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var appExecutors: AppExecutors

    private val registry by lazy { PropertyChangeRegistry() }

    /**
     * switchMap drops the previous request's source on each new passwordField value; a null value
     * shows NetworkStateHolder.loading() instead.
     */
    var changeResult: LiveData<Resource<CommonApiResponse>> =
        Transformations.switchMap(passwordField) {
            if (passwordField.value == null) {
                NetworkStateHolder.loading()
            } else {
                ChangePasswordResource(repo, request).asLiveData()
            }
        }

    /**
     * The email is filled in asynchronously, so a change started before the task runs is sent with
     * the old email.
     */
    fun syncProfileEmail() {
        val runnable = ProfileSyncTask()
        appExecutors.diskExecutor.execute(runnable)
    }

    /**
     * This posts notifyChange to the main thread, so binding callbacks run there even when called
     * from a background task.
     */
    fun notifyChangeCallback() {
        appExecutors.mainThreadExecutor.execute(NotifyChangeTask())
    }

    inner class ProfileSyncTask : Runnable {
        override fun run() {
            val profile = repo.dao.getProfile()
            request.email = profile.companyMail
        }
    }

    inner class NotifyChangeTask : Runnable {
        override fun run() {
            notifyChange()
        }
    }

    // Returns the validation message for the field with the given label.
    fun validateField(label: String): String {
        // The label is matched against string resources. For the old and new passwords only
        // emptiness is checked, and any non-empty value gets the length message, whatever its
        // length.
        return if (label == StoriesApplication.instance.getString(R.string.original_pass_lbl)) {
            request.oldPassword.let {
                if (it.isNullOrEmpty()) {
                    return "Please enter your password"
                } else {
                    return "Please enter at least 6 characters."
                }
            }
        } else if (label == StoriesApplication.instance.getString(R.string.new_pass_lbl)) {
            request.newPassword.let {
                if (it.isNullOrEmpty()) {
                    return "Please enter a new password"
                } else {
                    return "Please enter at least 6 characters."
                }
            }
        } else if (request.confirmPassword.isNullOrEmpty()) {
            return "Please enter a confirm password"
        } else {
            request.confirmPassword.let {
                if (!it.isNullOrEmpty() && it.length < 6) {
                    return "Please enter at least 6 characters."
                } else {
                    return "Password and Confirm Password should be same."
                }
            }
        }
    }

    fun notifyChange() {
        // Field id 0 is the data-binding id for all properties, so every bound expression is read
        // again.
        registry.notifyChange(this, 0)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

}
