/*
 * Loads the current company's stories and tracks which home tab is shown. CompanyRefresher fills
 * companyId and companyLogo from the repository and then fires refreshTrigger, which stories maps
 * to a fresh CompanyStoriesResource; refresh() fires it again on demand. A listener on
 * repo.changeFragment copies the first comma-separated part of that value into selectedTab.
 */
package com.bravazo.stories.home.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bravazo.stories.home.feed.HomeRepository
import com.bravazo.stories.story_view.model.Story
import com.bravazo.stories.util.common.AbsentLiveData
import com.bravazo.stories.util.resource.Resource
import com.bravazo.stories.util.helperUtils.AppExecutors

class EngagementViewModel (
    val repo: HomeRepository
) : ViewModel(), Observable {

    private val callbackRegistry: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }

    val selectedTab = ObservableField<String>();
    var companyId : String? = null
    var companyLogo : String? = null
    lateinit var appExecutors : AppExecutors
    val refreshTrigger = MutableLiveData<String>()

    /** Copies the stored company id and logo from the repository into the view model. */
    class CompanyRefresher(private val viewModel: EngagementViewModel) : Runnable {
        override fun run() {
          // !! throws if no splash config is stored; postValue lets run() execute off the main
          // thread.
          val profile = viewModel.repo.dao.getSplashConfig()!!
            viewModel.companyId = profile.companyId
            viewModel.companyLogo = profile.logo
            // Loads the stories once the company is known; an earlier refresh() found no company.
            viewModel.refreshTrigger.postValue("1")
        }
    }

    private val changeListener = object : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // ObservableField.set does nothing for an equal value, so when the same tab is
            // selected again notifyChange is called to still reach observers.
            repo.changeFragment.get()!!.split(",")[0].let { if (it == selectedTab.get()) selectedTab.notifyChange() else selectedTab.set(it) }
        }
    }

    init {
        repo.changeFragment.addOnPropertyChangedCallback(changeListener)
    }

    /**
     * Each trigger builds a new resource, so every refresh reloads. While companyId is null the
     * lambda yields null, which makes switchMap drop its source and keep the last value.
     */
    val stories: LiveData<Resource<List<Story>>> =  Transformations.switchMap(refreshTrigger, {
        trigger : String? -> if (refreshTrigger.value == null) {
        AbsentLiveData.create()
    } else {
        companyId?.let { repo.CompanyStoriesResource(it, repo.appExecutors).asLiveData() }
    }
    })

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        this.callbackRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        this.callbackRegistry.remove(callback)
    }

    fun refresh() {
        // setValue must run on the main thread. LiveData delivers the same "1" again, so repeated
        // calls still reload.
        refreshTrigger.value = "1"
    }

}
