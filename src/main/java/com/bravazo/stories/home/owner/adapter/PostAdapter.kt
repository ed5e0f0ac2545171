/*
 * Binds a flat list of Post items through the DataBoundListAdapter base and reports a tap on a row
 * by passing that row's Post to the callback; when the callback is null, taps do nothing.
 */
package com.bravazo.stories.home.owner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.R
import com.bravazo.stories.databinding.LayoutPostListItemBinding
import com.bravazo.stories.home.db.Post
import com.bravazo.stories.util.DataBoundListAdapter
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger

class PostAdapter(
    private val bindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val callback: ((Post) -> Unit)?
) : DataBoundListAdapter<Any, ViewDataBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Any>() {
        /**
         * Both checks compare with equals and log the outcome on every call, so diffing a long
         * list writes one log line per comparison. Every element must be a Post or the cast
         * throws.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            Logger.log(Thread.currentThread(), "same ${oldItem as Post == newItem as Post}")
            return oldItem as Post == newItem as Post
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            Logger.log(Thread.currentThread(), "same ${oldItem as Post == newItem as Post}")
            return oldItem as Post == newItem as Post
        }


    }
) {


    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate<LayoutPostListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_post_list_item,
            parent,
            false,
            bindingComponent
        )
    }

    override fun bindItem(binding: ViewDataBinding, data: Any?, position: Int) {
        val homeItemBinding = binding as LayoutPostListItemBinding
        val item = data as Post
        homeItemBinding.item = item

        // The listener is replaced on every bind, so a recycled row reports the Post it currently
        // shows.
        homeItemBinding.root.setOnClickListener {
            callback?.invoke(item)//when an item itself is clicked!
        }

    }


}
