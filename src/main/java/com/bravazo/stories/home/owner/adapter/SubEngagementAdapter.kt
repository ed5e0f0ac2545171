/*
 * Binds the Engagement items of one nested list and reports taps on two views of each row to the
 * callback as (item, position, action). The divider sends "navigate_info" and the avatar sends
 * "navigate_story". EngagementAdapter passes these to its own callback, with the position as
 * counter.
 */
package com.bravazo.stories.home.owner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.R
import com.bravazo.stories.databinding.LayoutSubEngagementListItemBinding
import com.bravazo.stories.home.db.Engagement
import com.bravazo.stories.util.DataBoundListAdapter
import com.bravazo.stories.util.helperUtils.AppExecutors

class SubEngagementAdapter(private val bindingComponent: DataBindingComponent,
                           appExecutors: AppExecutors, private val callback: ((Engagement, Int, String) -> Unit)?
) : DataBoundListAdapter<Any, ViewDataBinding>(appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Any>(){
        /**
         * Both checks use equals; every element must be an Engagement or the cast throws.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem as Engagement == newItem as Engagement
        }
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem as Engagement == newItem as Engagement
        }

    }
) {


    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate<LayoutSubEngagementListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_sub_engagement_list_item,
            parent,
            false,
            bindingComponent
        )
    }

    override fun bindItem(binding: ViewDataBinding, data: Any?, position: Int) {
        val headerBinding = binding as LayoutSubEngagementListItemBinding
        val item = data as Engagement
        headerBinding.setViewModel(item)

        // Listeners are set again on each bind, so position is the index this row had when it was
        // last bound.
        headerBinding.dividerView.setOnClickListener {
            callback?.invoke(item,position,"navigate_info")
        }
        headerBinding.avatarImage.setOnClickListener {
            callback?.invoke(item,position,"navigate_story")
        }

    }


}
