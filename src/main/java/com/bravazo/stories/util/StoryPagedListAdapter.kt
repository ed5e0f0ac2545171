/*
 * Base for paged lists of CompanyStory rows: each row is a data-binding layout from createBinding,
 * filled in bindItem and applied at once. List diffs are computed on the disk executor, off the
 * main thread. The diff callback arrives typed as Any and is cast to CompanyStory, so it must
 * compare CompanyStory values.
 */
package com.bravazo.stories.util

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.resource.LoadState

/**
 * A PagedListAdapter of company stories with data-binding rows. Diffs are computed on the disk
 * executor. Subclasses may show the network state handed to setNetworkState.
 */
abstract class StoryPagedListAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    appExecutors: AppExecutors
) : PagedListAdapter<CompanyStory, DataBoundViewHolder<ViewDataBinding>>(
    @Suppress("UNCHECKED_CAST")
    AsyncDifferConfig.Builder<CompanyStory>(diffCallback as DiffUtil.ItemCallback<CompanyStory>)
        .setBackgroundThreadExecutor(appExecutors.diskExecutor)
        .build()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<ViewDataBinding> {
        return DataBoundViewHolder(createBinding(parent))
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<ViewDataBinding>, position: Int) {
        // getItem gives null for a placeholder whose page is not loaded yet, which is why bindItem
        // takes Any?.
        bindItem(holder.binding, getItem(position), position)
        // Applies the bindings now, so the row is measured with its data and not a frame later.
        holder.binding.executePendingBindings()
    }

    protected abstract fun createBinding(parent: ViewGroup): ViewDataBinding

    protected abstract fun bindItem(binding: ViewDataBinding, data: Any?, position: Int)

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun setNetworkState(newNetworkState: LoadState) {
    }
}
