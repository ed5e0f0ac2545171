/*
 * Shows GalleryData entries as rows bound through data binding and reports row taps to the caller.
 * DataBoundListAdapter does the list diffing with the callback below. createBinding inflates each
 * row with the shared DataBindingComponent, and bindItem fills the row with its item and the album
 * view model. Each bind installs a new click listener that carries that item and its position and
 * calls onItemClick.
 */
package com.bravazo.stories.gallery_picker.owner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.R
import com.bravazo.stories.databinding.LayoutAlbumItemBinding
import com.bravazo.stories.gallery_picker.viewmodel.AlbumViewModel
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.util.DataBoundListAdapter
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger

class AlbumAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val viewModel: AlbumViewModel,
    private val onItemClick: ((GalleryData?, Int) -> Unit)?
) : DataBoundListAdapter<Any, LayoutAlbumItemBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Any>() {
        /**
         * Both checks cast to GalleryData and compare with equals, so only GalleryData items may
         * be submitted; any other type throws ClassCastException.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return ((oldItem as GalleryData) == newItem as GalleryData )
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return ((oldItem as GalleryData) == newItem as GalleryData)

        }
    }
) {
    override fun createBinding(parent: ViewGroup): LayoutAlbumItemBinding {
        return DataBindingUtil.inflate<LayoutAlbumItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_album_item,
            parent, false,
            dataBindingComponent
        )
    }

    override fun bindItem(
        binding: LayoutAlbumItemBinding,
        item: Any?,
        position: Int
    ) {
        binding.setImage(item as GalleryData)
        binding.viewModel = viewModel
        binding.root.setOnClickListener(ItemClickListener(item, position))
    }



    // Holds the item and the position given at bind time; if onItemClick is null, a tap only logs.
    inner class ItemClickListener(item: GalleryData?, position: Int) : View.OnClickListener {
        private val item: GalleryData?
        private val position: Int
        override fun onClick(v: View) {
            Logger.log(Thread.currentThread(), "onCLick Listener")
            onItemClick?.invoke(item, position)
        }

        init {
            this.item = item
            this.position = position
        }
    }
}
