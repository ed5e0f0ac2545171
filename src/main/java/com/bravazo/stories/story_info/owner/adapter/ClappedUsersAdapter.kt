/*
 * A diffing list adapter for the clapped-users list. It inflates layout_candidate_item with the
 * injected binding component and hands each StoryInfo to the row binding, which draws it. Whole
 * lists arrive through submitList, and the two callbacks below decide which rows are kept, moved
 * or redrawn.
 */
package com.bravazo.stories.story_info.owner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.R
import com.bravazo.stories.databinding.LayoutCandidateItemBinding
import com.bravazo.stories.story_info.dao.StoryInfo
import com.bravazo.stories.util.DataBoundListAdapter
import com.bravazo.stories.util.helperUtils.AppExecutors

/**
 * Who clapped a story: avatar, name, "company, designation" and the number of claps.
 */
class ClappedUsersAdapter(
    private val bindingComponent: DataBindingComponent,
    appExecutors: AppExecutors
) : DataBoundListAdapter<StoryInfo, LayoutCandidateItemBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<StoryInfo>() {
        /**
         * A row counts as the same user only within the same story, so both StoryId and id must
         * match.
         */
        override fun areItemsTheSame(oldItem: StoryInfo, newItem: StoryInfo) =
            oldItem.StoryId == newItem.StoryId && oldItem.id == newItem.id

        /**
         * Every shown field is compared, so a change in the clap count alone rebinds the row in
         * place instead of replacing it.
         */
        override fun areContentsTheSame(oldItem: StoryInfo, newItem: StoryInfo) =
            oldItem.name == newItem.name && oldItem.image == newItem.image && oldItem.company == newItem.company &&
                oldItem.designation == newItem.designation && oldItem.count == newItem.count
    }
) {

    override fun createBinding(parent: ViewGroup): LayoutCandidateItemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_candidate_item,
            parent,
            false,
            bindingComponent
        )

    override fun bind(binding: LayoutCandidateItemBinding, item: StoryInfo, position: Int) {
        binding.setStoryInfo(item)
    }
}
