/*
 * Shows a paged list of CompanyStory rows and, while the load state is set and not SUCCESS, one
 * extra footer row after them holding that state and a retry button. Story rows go through the
 * StoryPagedListAdapter base via createBinding and bindItem. The footer is created and bound by
 * the overridden view holder methods, and getItemViewType chooses between the two kinds.
 * setNetworkState keeps the networkState field current and tells RecyclerView whether the footer
 * appeared, vanished or changed.
 */
package com.bravazo.stories.home.owner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.R
import com.bravazo.stories.databinding.ListItemLoadingBinding
import com.bravazo.stories.databinding.LayoutStoryListItemBinding
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.util.DataBoundViewHolder
import com.bravazo.stories.util.StoryPagedListAdapter
import com.bravazo.stories.util.resource.LoadState
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger

class StoryAdapter(
    private val bindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val callback: ((CompanyStory?, String, Int) -> Unit)?
) : StoryPagedListAdapter(
    diffCallback = object : DiffUtil.ItemCallback<Any>() {
        /**
         * Logs both company names on each comparison and uses equals for both checks; every
         * element must be a CompanyStory or the cast throws.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val old = oldItem as CompanyStory
            val new = newItem as CompanyStory
            Logger.log(Thread.currentThread(),"oldItem ${old.companyName} new Item ${new.companyName}")
            return old == new
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val old = oldItem as CompanyStory
            val new = newItem as CompanyStory
            Logger.log(Thread.currentThread(),"oldItem ${old.companyName} new Item ${new.companyName}")
            return old == new
        }
    },
    appExecutors = appExecutors
) {
    // Null until the first setNetworkState call; null and SUCCESS both mean no footer.
    private var networkState: LoadState? = null


    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate<LayoutStoryListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_story_list_item,
            parent,
            false,
            bindingComponent
        )
    }

    override fun bindItem(binding: ViewDataBinding, data: Any?, position: Int) {
        val storyBinding = binding as LayoutStoryListItemBinding
        val item = data as CompanyStory
        storyBinding.item = item

        storyBinding.root.setOnClickListener {
            callback?.invoke(item, "navigate", position)//when an item itself is clicked!
        }

    }

    override fun setNetworkState(newNetworkState: LoadState) {
        super.setNetworkState(newNetworkState)
        // hadFooter must be read before the field is overwritten, and the footer's index equals
        // the data count. With 10 companies, a change from SUCCESS to any other state inserts at
        // 10. A further non-SUCCESS state changes index 10, and a return to SUCCESS removes it.
        val hadFooter = hasFooter()
        this.networkState = newNetworkState
        // While a page loads or after it failed, a footer row follows the companies; it carries
        // the retry button.
        if (hadFooter != hasFooter()) {
            if (hadFooter) notifyItemRemoved(super.getItemCount()) else notifyItemInserted(super.getItemCount())
        } else if (hadFooter) {
            notifyItemChanged(super.getItemCount())
        }
    }

    private fun hasFooter() = networkState != null && networkState != LoadState.SUCCESS

    override fun getItemCount(): Int = super.getItemCount() + if (hasFooter()) 1 else 0

    // Layout ids double as view types. Only the last position is the footer type, and only while a
    // footer exists.
    override fun getItemViewType(position: Int): Int =
        if (hasFooter() && position == itemCount - 1) R.layout.list_item_loading else R.layout.layout_story_list_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<ViewDataBinding> {
        if (viewType != R.layout.list_item_loading) return super.onCreateViewHolder(parent, viewType)
        val footer = DataBindingUtil.inflate<ListItemLoadingBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_loading,
            parent,
            false,
            bindingComponent
        )
        return DataBoundViewHolder(footer)
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<ViewDataBinding>, position: Int) {
        // Holders whose binding is not the footer binding are story rows and are handed to the
        // base class.
        val footer = holder.binding as? ListItemLoadingBinding ?: return super.onBindViewHolder(holder, position)
        footer.setState(networkState)
        // The footer has no company; the callback gets null with the action "retry".
        footer.actionButton.setOnClickListener { callback?.invoke(null, "retry", position) }
        // Applies the new state to the footer's views at once, because notifyItemChanged may
        // rebind it while it is on screen.
        footer.executePendingBindings()
    }


}
