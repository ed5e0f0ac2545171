/*
 * Shows the company's engagement feed in a list and routes taps to the story viewer, story info,
 * settings and camera screens. onCreateView inflates the binding. onActivityCreated then gets the
 * EngagementViewModel, starts a company refresh on the disk executor, builds the adapter, and
 * hooks up the stories LiveData, the tab callback and pull-to-refresh. Each stories update is
 * grouped by day with groupByDay and submitted to the adapter, and its load state decides whether
 * the list, the shimmer or the empty views are visible. The refreshing flag is shared by
 * pull-to-refresh, onResume and the tab callback, and decides whether the pull spinner is driven.
 */
package com.bravazo.stories.home.owner.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.baoyz.widget.PullRefreshLayout
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.camera.owner.activity.CameraActivity
import com.bravazo.stories.databinding.FragmentEngagementBinding as FragmentEngagementBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.home.db.EngagementWithSubParts
import com.bravazo.stories.home.media.groupByDay
import com.bravazo.stories.home.owner.adapter.EngagementAdapter
import com.bravazo.stories.home.viewmodel.EngagementViewModel
import com.bravazo.stories.settings.owner.activity.SettingsActivity
import com.bravazo.stories.story_info.owner.activity.StoryInfoActivity
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.story_view.owner.activity.StoryViewActivity
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.autoCleared
import com.bravazo.stories.util.resource.LoadState
import java.util.ArrayList
import javax.inject.Inject

/**
 * onActivityCreated reads viewModelFactory and appExecutors, so both lateinit fields must be
 * injected before it runs.
 */
class EngagementFragment : Fragment(), TrackedFragment {

    /**
     * This is true only after a pull-to-refresh. onResume and the engagement tab reset it to
     * false, so the LOADING, SUCCESS and ERROR branches touch the pull spinner only for refreshes
     * the user started by pulling.
     */
    var refreshing = false

    /**
     * This is set to true when the info screen is opened from a row, and nothing in this class
     * sets it back.
     */
    var navigatingToInfo = false

    /**
     * Holds the last day-grouped list handed to the adapter. Every stories update that carries
     * data overwrites it just before submitList.
     */
    private var engagementItems : List<EngagementWithSubParts>? = null

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding by autoCleared<FragmentEngagementBinding>()

    var adapter by autoCleared<EngagementAdapter>()

    lateinit var viewModel: EngagementViewModel

    /**
     * The inflated layout and the adapter share this component, so the fragment's views and its
     * rows resolve binding adapters through the same component built around this fragment.
     */
    private val dataBindingComponent: DataBindingComponent = BindingComponent(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment rather than its view, so the same instance
        // survives a view being destroyed and recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(EngagementViewModel::class.java)

        // The company refresher runs on the disk executor, so it never blocks the thread running
        // onActivityCreated.
        viewModel.appExecutors.diskExecutor.execute(EngagementViewModel.CompanyRefresher(viewModel))

        binding.swipeRefreshLayout.setDeChild(binding.recyclerView)

        // The callback receives the row item, an action string, a row position and a sub-story
        // position. Only "navigate_story" and "navigate_info" are handled, and any other action is
        // ignored.
        adapter =
            EngagementAdapter(
                dataBindingComponent,
                appExecutors
            ) { item, action, rowPosition, position ->
                when (action) {
                    "navigate_story" -> {
                        // A position of -1 opens the whole group: every sub-story id is passed to
                        // findCompanyStoryByStoryIds instead of one entry.
                        if (position != -1) {
                            item?.let {
                                it.subStories?.let { subStories ->
                                    appExecutors.diskExecutor.execute {
                                        // The lookup runs on the disk executor because the DAO
                                        // call blocks. The position indexes into subStories, so a
                                        // position of 2 picks the id of the third sub-story.
                                        val storyId = subStories[position].id
                                        // When companyId is null the lookup is skipped and no
                                        // screen opens.
                                        val story = viewModel.companyId?.let { companyId ->
                                            viewModel.repo.dao.findCompanyStory(companyId, storyId)
                                        }
                                        story?.let {   story ->
                                            val list = ArrayList<CompanyStory>()
                                            list.add(story)
                                            // return@execute drops the task when the fragment is
                                            // no longer attached, since there is then no activity
                                            // to build the intent from.
                                            val intent = Intent(activity ?: return@execute, StoryViewActivity::class.java).apply {
                                                putParcelableArrayListExtra("KEY_STORY_LIST", list)
                                                putExtra("KEY_SELECTED_PAGE", 0)
                                                putExtra("KEY_SELF", 1)
                                            }
                                            startActivity(intent)
                                        }
                                     }

                                }
                            }

                        } else {
                            item?.let {
                                it.subStories?.let { subStories ->
                                    val idList = subStories.map { it.id }
                                    appExecutors.diskExecutor.execute {
                                        val list: ArrayList<CompanyStory> = ArrayList()
                                        // findCompanyStoryByStoryIds returns one CompanyStory for
                                        // the whole id list, so the list passed to the viewer
                                        // again holds a single entry.
                                        val story = viewModel.companyId?.let { companyId ->
                                            viewModel.repo.dao.findCompanyStoryByStoryIds(companyId, idList)
                                        }
                                        story?.let {   story ->
                                            list.add(story)
                                            val intent = Intent(activity ?: return@execute, StoryViewActivity::class.java).apply {
                                                putParcelableArrayListExtra("KEY_STORY_LIST", list)
                                                putExtra("KEY_SELECTED_PAGE", 0)
                                                putExtra("KEY_SELF", 1)
                                            }
                                            startActivity(intent)
                                        }
                                    }

                                    }
                            }
                        }

                    }

                    "navigate_info" -> {
                        navigatingToInfo = true
                        // The whole row item and the tapped position are passed as extras under
                        // "data" and "position".
                        val intent = Intent(requireContext(), StoryInfoActivity::class.java).apply {
                            putExtra("data", item)
                            putExtra("position",position)
                        }

                        startActivity(intent)
                        // This is called right after startActivity so the slide animations apply
                        // to this transition.
                        requireActivity().overridePendingTransition(
                            com.bravazo.stories.R.anim.slide_in,
                            com.bravazo.stories.R.anim.slide_out
                        )
                    }
                }

            }
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter

            // The callback is registered here and removed in onDestroyView. Adding it anywhere else would
            // double the tab handling.
            viewModel.selectedTab.addOnPropertyChangedCallback(navigationObserver)

            settingsIcon.setOnClickListener {
                val intent = Intent(requireActivity(), SettingsActivity::class.java)
                startActivity(intent)

            }

            // This button is shown only in the empty state, so it is how the user reaches the
            // camera when the feed has no items.
            btLogin.setOnClickListener {
                val intent = Intent(requireActivity(), CameraActivity::class.java)
                startActivity(intent)
            }

            // The binding is fetched again on every update, since the view may have been recreated
            viewModel.stories.observe(this@EngagementFragment, Observer { engagementResource ->

                viewModel.refreshTrigger.value?.let {
                    // Updates are handled only while refreshTrigger holds a value. onDestroyView
                    // sets it to null, so updates that arrive after that are dropped.
                    Logger.log(Thread.currentThread(),engagementResource)
                    when(engagementResource.status){
                        // While loading, cached data is shown if there is any. With 3 cached
                        // engagements the list stays visible and their day groups are submitted.
                        // With an empty or null list the shimmer placeholder runs instead. The
                        // empty-state views are hidden in every case.
                        LoadState.LOADING -> {
                            if(refreshing) binding.swipeRefreshLayout.setRefreshing(true)
                            binding.emptyIcon.visibility = View.GONE
                            binding.emptyText.visibility = View.GONE
                            binding.btLogin.visibility = View.GONE
                            val list = engagementResource.data
                            if(list != null){
                                if (list.isNotEmpty()) {
                                    binding.progressBar.visibility = View.GONE
                                    binding.recyclerView.visibility = View.VISIBLE
                            Logger.log(Thread.currentThread(),"list size ${list.size}")

                            // Grouping uses whatever company logo the ViewModel holds at the time
                            // of this update.
                            engagementItems = groupByDay(list, viewModel.companyLogo)
                            Logger.log(Thread.currentThread(),"list size ${engagementItems?.size}")

                        adapter.submitList(engagementItems)
                        } else {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.progressBar.startShimmer()
                        }

                        } else {
                            binding.progressBar.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                            binding.progressBar.startShimmer()
                        }
                        }

                        // On success the shimmer is hidden. An empty list shows the empty icon,
                        // the text and the login button, and a non-empty list shows the rows. Null
                        // data leaves the current views and adapter contents as they are.
                        LoadState.SUCCESS -> {
                            binding.progressBar.visibility = View.GONE
                            if(refreshing) binding.swipeRefreshLayout.setRefreshing(false)
                            engagementResource.data?.let { list ->
                            if (list.isEmpty()) {
                                binding.recyclerView.visibility = View.GONE
                                binding.emptyIcon.visibility = View.VISIBLE
                                binding.emptyText.visibility = View.VISIBLE
                                binding.btLogin.visibility = View.VISIBLE
                            } else {
                                binding.recyclerView.visibility = View.VISIBLE
                                binding.emptyIcon.visibility = View.GONE
                                binding.emptyText.visibility = View.GONE
                                binding.btLogin.visibility = View.GONE
                            }
                            Logger.log(Thread.currentThread(),"list size ${list.size}")

                            engagementItems = groupByDay(list, viewModel.companyLogo)
                            Logger.log(Thread.currentThread(),"list size ${engagementItems?.size}")

                            adapter.submitList(engagementItems)
                        }
                        }
                        // Handles whatever data came with the error the same way as SUCCESS, then
                        // always shows a toast, even when cached rows are on screen.
                        LoadState.ERROR -> {
                            if(refreshing) binding.swipeRefreshLayout.setRefreshing(false)
                            binding.progressBar.visibility = View.GONE
                            engagementResource.data?.let { list ->
                                if (list.isEmpty()) {
                                    binding.recyclerView.visibility = View.GONE
                                    binding.emptyIcon.visibility = View.VISIBLE
                                    binding.emptyText.visibility = View.VISIBLE
                                    binding.btLogin.visibility = View.VISIBLE
                                } else {
                                    binding.recyclerView.visibility = View.VISIBLE
                                    binding.emptyIcon.visibility = View.GONE
                                    binding.emptyText.visibility = View.GONE
                                    binding.btLogin.visibility = View.GONE
                                }
                                Logger.log(Thread.currentThread(),"list size ${list.size}")

                                engagementItems = groupByDay(list, viewModel.companyLogo)
                                Logger.log(Thread.currentThread(),"list size ${engagementItems?.size}")

                                adapter.submitList(engagementItems)
                            }
                            Toast.makeText(requireActivity(),"Could not refresh feed", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
            // A pull sets refreshing before calling refresh, so the LOADING update that follows
            // turns the spinner on and SUCCESS or ERROR turns it off.
            binding.swipeRefreshLayout.setOnRefreshListener( object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    refreshing = true
                    viewModel.refresh()
                }
            })
        }

    }

    /**
     * This undoes what onActivityCreated registered, so the tab callback and the stories observer
     * do not reach a view that is being torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onActivityCreated, so each pass through onActivityCreated adds the callback only
        // once and it does not outlive this pass.
        viewModel.selectedTab.removeOnPropertyChangedCallback(navigationObserver)
        // With the trigger null, the stories observer skips every update until refreshTrigger is
        // given a value again.
        viewModel.refreshTrigger.value = null
        // The observer was registered with the fragment, not its view, as lifecycle owner, and the
        // fragment outlives the view, so the observer is removed by hand here.
        viewModel.stories.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        Logger.log(Thread.currentThread(),"onResume ${viewModel.refreshTrigger.value}")
        // Every resume reloads the feed quietly. refreshing is cleared first so this reload does
        // not drive the pull spinner.
        refreshing = false
        viewModel.refresh()


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with dataBindingComponent, so binding adapters in it resolve
        // through the same component as the adapter's rows.
        binding = DataBindingUtil.inflate<FragmentEngagementBinding>(
            inflater,
            R.layout.fragment_engagement,
            container,
            false,
            dataBindingComponent
        )
        return binding.root
    }

    /**
     * This is created when the fragment is constructed, so it already exists when
     * onActivityCreated registers it, even though it is declared further down the class.
     */
    private val navigationObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Only "engagement" and "home" are handled. A null tab or any other value does
            // nothing.
            viewModel.selectedTab.get()?.let {
                when (it) {
                    "engagement" -> {
                        // Selecting this tab scrolls to the top and reloads without the pull
                        // spinner, since refreshing is set to false.
                        binding.recyclerView.scrollToPosition(0)
                        refreshing = false
                        viewModel.refresh()
                    }

                    "home" -> {
                        // Selecting home navigates from this fragment's NavController with the
                        // generated toHome direction.
                        val direction = EngagementFragmentDirections.toHome()
                        this@EngagementFragment.findNavController().navigate(direction)
                    }
                }
            }

        }
    }
}
