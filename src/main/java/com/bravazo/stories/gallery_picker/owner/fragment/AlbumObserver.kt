/*
 * Feeds each emitted list to AlbumFragment: it casts the list on the network executor, then on the
 * main thread marks the state SUCCESS and submits a toList copy, so later changes to the source
 * list don't reach the adapter.
 */
package com.bravazo.stories.gallery_picker.owner.fragment

import androidx.lifecycle.Observer
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.util.resource.LoadState

internal class AlbumObserver<T>  constructor(fragment: AlbumFragment) : Observer<T> {
    val fragment: AlbumFragment= fragment
    override fun onChanged(list: T) {
        fragment.appExecutors.networkExecutor.execute {
            val items =
                list as MutableList<GalleryData>
            fragment.appExecutors.mainThreadExecutor.execute {
                fragment.binding.setState(
                    LoadState.SUCCESS
                )
                fragment.adapter.submitList(items.toList())
            }
        }
    }

}
