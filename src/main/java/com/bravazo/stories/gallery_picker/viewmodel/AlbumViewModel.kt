/*
 * Loads one album's items through a switchMap. The view sets albumName and then writes trigger,
 * and each write moves items over to a new getByAlbum query.
 */
package com.bravazo.stories.gallery_picker.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.gallery_picker.repository.GalleryRepository

/**
 * One album of the picker, by its name: its items once trigger is set, and the
 * items picked so far, in picking order.
 */
class AlbumViewModel(private val repository: GalleryRepository) :
    ViewModel(), Observable {
    var albumName: String? = null
    val trigger = MutableLiveData<String>()
    @JvmField
    var selectedItems: MutableList<GalleryData> = ArrayList()

    /**
     * The trigger's value is ignored. The query uses albumName as it stands when trigger is
     * written, so changing albumName alone reloads nothing.
     */
    val items: LiveData<List<GalleryData>> = Transformations.switchMap(trigger) {
        repository.getDao().getByAlbum(albumName)
    }

    @JvmField
    val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
