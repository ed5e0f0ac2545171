package com.bravazo.stories.util

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravazo.stories.util.helperUtils.AppExecutors

/**
 * A ListAdapter whose rows are data-binding layouts. Diffs are computed on the disk executor.
 * Subclasses fill a row in bind or bindItem; both are called, then the bindings run at once.
 */
abstract class DataBoundListAdapter<T, V : ViewDataBinding>(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, DataBoundViewHolder<V>>(
    AsyncDifferConfig.Builder<T>(diffCallback)
        .setBackgroundThreadExecutor(appExecutors.diskExecutor)
        .build()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> {
        val binding = createBinding(parent)
        return DataBoundViewHolder(binding)
    }

    protected abstract fun createBinding(parent: ViewGroup): V

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int) {
        val item = getItem(position)
        bind(holder.binding, item, position)
        bindItem(holder.binding, item, position)
        holder.binding.executePendingBindings()
    }

    protected open fun bind(binding: V, item: T, position: Int) {}

    protected open fun bindItem(binding: V, item: T?, position: Int) {}
}

/**
 * A ViewHolder that holds a data-binding row.
 */
class DataBoundViewHolder<out V : ViewDataBinding> constructor(val binding: V) :
    RecyclerView.ViewHolder(binding.root)
