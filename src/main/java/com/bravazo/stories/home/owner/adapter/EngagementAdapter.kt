/*
 * Shows a list of EngagementWithSubParts rows, each able to hold a nested list of its sub stories
 * that the user can expand and collapse. The diff callback and createBinding feed the
 * DataBoundListAdapter base, which calls bindItem for each row. bindItem builds the nested
 * SubEngagementAdapter and routes every click to the one callback as (item, action, position,
 * counter). Sub-item clicks arrive with the sub action and the sub position as counter, avatar
 * clicks with "navigate_story" and -1, and row clicks with "nothing" and 0.
 */
package com.bravazo.stories.home.owner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.R
import com.bravazo.stories.databinding.LayoutEngagementListItemBinding
import com.bravazo.stories.home.db.EngagementWithSubParts
import com.bravazo.stories.util.DataBoundListAdapter
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger

class EngagementAdapter(
    private val bindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    private val callback: ((EngagementWithSubParts, String, Int, Int) -> Unit)?
) : DataBoundListAdapter<Any, ViewDataBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Any>() {
        /**
         * Both checks use equals, so a row whose fields changed counts as a different item:
         * DiffUtil removes and reinserts it instead of rebinding it in place. Every element must
         * be an EngagementWithSubParts or the cast throws.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem as EngagementWithSubParts == newItem as EngagementWithSubParts
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem as EngagementWithSubParts == newItem as EngagementWithSubParts
        }
    }
) {


    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate<LayoutEngagementListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_engagement_list_item,
            parent,
            false,
            bindingComponent
        )
    }

    override fun bindItem(binding: ViewDataBinding, data: Any?, position: Int) {
        val homeBinding = binding as LayoutEngagementListItemBinding //layout_engagement_list_item
        val item = data as EngagementWithSubParts
        homeBinding.homeSection = item
        val stories = item.subStories
        // When subStories is null or empty, no nested adapter and none of the listeners in this
        // block are set, and a recycled row drops those of the item it showed before.
        if (stories != null && stories.isNotEmpty()) {

            // A new nested adapter is built on each bind, so the lambda captures this row's item
            // and position. A click with action "navigate_story" on sub item 2 reaches the
            // callback as (item, "navigate_story", position, 2).
            val adapter = SubEngagementAdapter(bindingComponent,appExecutors){
                    subItem, counter, action ->
                callback?.invoke(item, action, position,counter)//when a sub item is clicked
            }
            val listView = homeBinding.itemsList
            listView.adapter = adapter
            adapter.submitList(stories)

            // The two icons and the list swap visibility: expanding hides the expand icon and
            // shows the section icon with the list, and collapsing does the reverse. After either
            // click exactly one icon is visible.
            homeBinding.expandIconView.setOnClickListener {
                homeBinding.expandIconView.visibility = View.GONE
                homeBinding.sectionIconView.visibility = View.VISIBLE
                homeBinding.itemsList.visibility = View.VISIBLE
            }
            homeBinding.sectionIconView.setOnClickListener {
                homeBinding.expandIconView.visibility = View.VISIBLE
                homeBinding.sectionIconView.visibility = View.GONE
                homeBinding.itemsList.visibility = View.GONE
            }
            // toggles the sub list through whichever icon is currently shown
            homeBinding.textClickArea.setOnClickListener {
                if( homeBinding.expandIconView.visibility == View.VISIBLE){
                    homeBinding.expandIconView.performClick()
                }else{
                    homeBinding.sectionIconView.performClick()
                }
            }

            homeBinding.avatarView.setOnClickListener {
                callback?.invoke(item, "navigate_story", position,-1)
            }

        } else {
            homeBinding.itemsList.adapter = null
            homeBinding.textClickArea.setOnClickListener(null)
            homeBinding.avatarView.setOnClickListener(null)
        }
        // itemCount is the size of the whole list, so with 5 rows only position 4 shows the empty
        // spacer view. Every other row hides it, which also clears it on a recycled view.
        if(position == itemCount -1){
            homeBinding.emptyView.visibility = View.VISIBLE
            Logger.log(Thread.currentThread(),"making it visible for position $position $itemCount")
        }else{
            homeBinding.emptyView.visibility = View.GONE
        }
        homeBinding.root.setOnClickListener {
            callback?.invoke(item, "nothing", position,0)//when an item itself is clicked!
        }

    }


}
