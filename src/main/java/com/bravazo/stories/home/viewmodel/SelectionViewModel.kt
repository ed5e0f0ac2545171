/*
 * Keeps the tab the user picks and publishes it through repo.changeFragment. selectTab only
 * changes currentScreen locally. saveSelection writes the tab out, and the repository listener
 * then reads the first part of the value back into currentScreen and notifies this object's
 * binding observers.
 */
package com.bravazo.stories.home.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.bravazo.stories.home.feed.HomeRepository
import com.bravazo.stories.util.helperUtils.Logger

class SelectionViewModel (
    private val repo: HomeRepository
) : ViewModel() , Observable {
    private val callbackRegistry: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }
    @JvmField var currentScreen = "home"

    private val changeListener = object : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            currentScreen = repo.changeFragment.get()!!.split(",")[0]
            Logger.log(Thread.currentThread(),"current selection "+currentScreen)
            notifyChange()
        }
    }

    init {
        repo.changeFragment.addOnPropertyChangedCallback(changeListener)
    }

    fun notifyChange(){
        // Property id 0 tells data binding that all properties changed.
        callbackRegistry.notifyChange(this,0)
    }

    fun selectTab(tab: String) {
        currentScreen = tab
    }

    fun saveSelection() {
        // The timestamp makes each value differ, so saving the same tab twice still fires the
        // change listeners.
        repo.changeFragment.set("$currentScreen,${System.currentTimeMillis()}")
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        this.callbackRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        this.callbackRegistry.remove(callback)
    }
}
