/*
 * Lists CameraResult entries as story rows and reports a tapped entry together with its position.
 * The base list adapter inflates rows through createBinding and fills them through bind, which
 * hands the entry to the layout binding.
 */
package com.bravazo.stories.camera.owner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.R
import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.databinding.LayoutStoryItemBinding
import com.bravazo.stories.util.DataBoundListAdapter
import com.bravazo.stories.util.helperUtils.AppExecutors

class StoryAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors, private val onItemClick: ((CameraResult,Int) -> Unit)?
) : DataBoundListAdapter<CameraResult, LayoutStoryItemBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<CameraResult>() {
        /**
         * Identity and content both use CameraResult equality, so an edited entry is treated as
         * removed and re-added rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: CameraResult, newItem: CameraResult): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CameraResult, newItem: CameraResult): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun createBinding(parent: ViewGroup): LayoutStoryItemBinding {
        return DataBindingUtil.inflate<LayoutStoryItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_story_item, parent, false, dataBindingComponent
        )
    }

    override fun bind(binding: LayoutStoryItemBinding, item: CameraResult, position: Int) {
        // The layout's binding expressions read this variable to fill the row.
        binding.item = item

        binding.root.setOnClickListener {
            // The position reported is the one given to this bind call.
            onItemClick?.invoke(item,position)
        }



    }


}
