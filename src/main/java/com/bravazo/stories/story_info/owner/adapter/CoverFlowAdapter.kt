/*
 * A diffing adapter for the cover flow's Engagement items, inflated from
 * layout_story_info_list_item with the injected binding component. The callback comes from the
 * fragment, which uses it to centre the tapped position; centring in turn selects that story.
 */
package com.bravazo.stories.story_info.owner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.R
import com.bravazo.stories.databinding.LayoutStoryInfoListItemBinding
import com.bravazo.stories.home.db.Engagement
import com.bravazo.stories.util.DataBoundListAdapter
import com.bravazo.stories.util.helperUtils.AppExecutors

/**
 * The stories of the cover flow: thumbnail and view count. A tap hands the item's position to the
 * callback.
 */
class CoverFlowAdapter(
    private val bindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val callback: (Int) -> Unit
) : DataBoundListAdapter<Engagement, LayoutStoryInfoListItemBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Engagement>() {
        /**
         * Items match by id, and their contents match by Engagement's own equals.
         */
        override fun areItemsTheSame(oldItem: Engagement, newItem: Engagement) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Engagement, newItem: Engagement) = oldItem == newItem
    }
) {

    override fun createBinding(parent: ViewGroup): LayoutStoryInfoListItemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_story_info_list_item,
            parent,
            false,
            bindingComponent
        )

    override fun bind(binding: LayoutStoryInfoListItemBinding, item: Engagement, position: Int) {
        binding.setItem(item)
        // The listener captures the position given at bind time and is set again on every rebind.
        binding.root.setOnClickListener { callback(position) }
    }
}
