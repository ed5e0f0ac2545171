/*
 * Reads a day of stories from the "data" argument and shows them in the RecyclerCoverFlow. For the
 * centred story it shows a pull-to-refresh list of who clapped it. Selection flows one way: a tap
 * or a settled scroll makes the cover flow call viewModel.select, which sets position and storyId,
 * and each new storyId starts a clapped-users load that the observer renders. The delete, share
 * and copy actions all read the story at viewModel.position, so they act on whichever story was
 * selected last.
 */
package com.bravazo.stories.story_info.owner.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.baoyz.widget.PullRefreshLayout
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.databinding.FragmentStoryInfoBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.home.db.Engagement
import com.bravazo.stories.story_info.owner.adapter.ClappedUsersAdapter
import com.bravazo.stories.story_info.owner.adapter.CoverFlowAdapter
import com.bravazo.stories.story_info.provider.StoryInfoViewModel
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.autoCleared
import com.bravazo.stories.util.resource.LoadState
import javax.inject.Inject

/**
 * A day of my stories in a cover flow; for the selected one its claps and who clapped it, and
 * delete, share and copy-link actions.
 */
class StoryInfoFragment : Fragment(), TrackedFragment {

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: StoryInfoViewModel

    private var binding by autoCleared<FragmentStoryInfoBinding>()
    private var coverFlowAdapter by autoCleared<CoverFlowAdapter>()
    private var clappedUsersAdapter by autoCleared<ClappedUsersAdapter>()
    /**
     * One binding component tied to this fragment serves the fragment layout and both adapters.
     */
    private val dataBindingComponent: DataBindingComponent = BindingComponent(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story_info, container, false, dataBindingComponent)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StoryInfoViewModel::class.java)
        // This runs on every activity creation, including after recreation. If "data" is absent,
        // storyListData is null and the cover flow receives a null list.
        viewModel.storyListData = requireArguments().getParcelable("data")
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        clappedUsersAdapter = ClappedUsersAdapter(dataBindingComponent, appExecutors)
        binding.recyclerViewLikes.adapter = clappedUsersAdapter
        // The spinner shows only while LOADING. The list is replaced with whatever data came, and
        // the empty views show only when not loading and there are no rows. An error shows a toast
        // but keeps any data it carried. Example: ERROR with null data turns the spinner off,
        // empties the list, shows the empty views and shows the toast.
        viewModel.clappedUsers.observe(viewLifecycleOwner, Observer { resource ->
            binding.swipeRefreshLayout.setRefreshing(resource.status == LoadState.LOADING)
            clappedUsersAdapter.submitList(resource.data)
            val emptyVisibility =
                if (resource.status != LoadState.LOADING && resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.emptyIcon.visibility = emptyVisibility
            binding.emptyText.visibility = emptyVisibility
            binding.emptyText1.visibility = emptyVisibility
            if (resource.status == LoadState.ERROR) {
                Toast.makeText(requireContext(), R.string.story_claps_failed, Toast.LENGTH_SHORT).show()
            }
        })

        // A tap centres the item rather than selecting it directly; selection follows from the
        // select call inside centre.
        coverFlowAdapter = CoverFlowAdapter(dataBindingComponent, appExecutors) { binding.recyclerView.centre(it) }
        binding.recyclerView.adapter = coverFlowAdapter
        // This listener must be set before the centre call below, because centre calls select
        // synchronously. Setting it there is how the initial story reaches the view model. select
        // ignores NO_POSITION and a repeat of the current position.
        binding.recyclerView.setOnItemSelectedListener { viewModel.select(it) }
        coverFlowAdapter.submitList(viewModel.storyListData?.subStories)
        // A missing "position" argument reads as 0. If that item is not laid out yet, centre
        // scrolls to it and retries after a post.
        binding.recyclerView.centre(requireArguments().getInt("position"))

        binding.swipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // refresh assigns storyId its own value again, and that makes switchMap start a
                // new load.
                viewModel.refresh()
            }
        })
        binding.closeClick.setOnClickListener { requireActivity().finish() }
        binding.deleteIcon.setOnClickListener { deleteStory(selectedStory()) }
        binding.shareIcon.setOnClickListener { shareStory(selectedStory()) }
        binding.copyIcon.setOnClickListener { copyLink(selectedStory()) }
    }

    /**
     * This throws if storyListData or subStories is null, or if position is out of range. position
     * starts at 0.
     */
    private fun selectedStory(): Engagement = viewModel.storyListData!!.subStories!![viewModel.position]

    /**
     * Deletes the story on the server and here; the screen then closes and engagement reloads.
     */
    private fun deleteStory(story: Engagement) {
        // Each tap starts a new server delete and adds a new observer bound to the view lifecycle.
        // Success closes the activity, and LOADING does nothing.
        viewModel.deleteStory(story.id).observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                LoadState.SUCCESS -> requireActivity().finish()
                LoadState.ERROR -> Toast.makeText(requireContext(), R.string.story_delete_failed, Toast.LENGTH_SHORT).show()
                LoadState.LOADING -> Unit
            }
        })
    }

    private fun shareStory(story: Engagement) {
        // The thumbnail string is shared as plain text through the system chooser.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, story.thumbnail)
        startActivity(Intent.createChooser(intent, getString(R.string.story_share_title)))
    }

    private fun copyLink(story: Engagement) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled with the share title string and holds the story's thumbnail string.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.story_share_title), story.thumbnail))
        Toast.makeText(requireContext(), R.string.story_link_copied, Toast.LENGTH_SHORT).show()
    }
}
