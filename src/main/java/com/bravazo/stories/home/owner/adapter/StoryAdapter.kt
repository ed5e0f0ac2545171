package com.bravazo.stories.home.owner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.R
import com.bravazo.stories.databinding.StoryViewBinding2
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.util.StoryPagedListAdapter
import com.bravazo.stories.util.network.LoadState
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger

/**
 * Paged list of CompanyStory. The callback receives the story, the action "navigate" and the
 * position it was bound at.
 */
class StoryAdapter(
    private val bindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val callback: ((CompanyStory, String, Int) -> Unit)?
) : StoryPagedListAdapter(
    diffCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val old = oldItem as CompanyStory
            val new = newItem as CompanyStory
            // Only companyName is logged, but the comparison below uses full equality.
            Logger.log(Thread.currentThread(),"oldItem ${old.companyName} new Item ${new.companyName}")
            // Because any field difference counts as a different item, changed stories are removed
            // and re-inserted. The cast throws on other types.
            return oldItem as CompanyStory == newItem as CompanyStory
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val old = oldItem as CompanyStory
            val new = newItem as CompanyStory
            Logger.log(Thread.currentThread(),"oldItem ${old.companyName} new Item ${new.companyName}")
            return oldItem as CompanyStory == newItem as CompanyStory
        }
    },
    appExecutors = appExecutors
) {
    private var networkState: LoadState? = null


    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate<StoryViewBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.layout_story_list_item,
            parent,
            false,
            bindingComponent
        )
    }

    override fun bindItem(binding: ViewDataBinding, data: Any?, position: Int) {
        // This cast holds only because createBinding inflates this binding type.
        val storyBinding = binding as StoryViewBinding2
        val item = data as CompanyStory
        storyBinding.item = item

        storyBinding.root.setOnClickListener {
            // The position is captured at bind time and is not re-read when the tap happens.
            callback?.invoke(item, "navigate", position)//when an item itself is clicked!
        }

    }

    override fun setNetworkState(newNetworkState: LoadState) {
        // The base class is updated first, and this adapter then keeps its own copy of the latest
        // state.
        super.setNetworkState(newNetworkState)
        this.networkState = newNetworkState
    }


}
