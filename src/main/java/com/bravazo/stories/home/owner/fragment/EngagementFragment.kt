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
import com.bravazo.stories.binding.FragmentDataBindingComponent
import com.bravazo.stories.camera.owner.activity.CameraActivity
import com.bravazo.stories.databinding.FragmentEngagementBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.home.db.Engagement
import com.bravazo.stories.home.media.EngagementGrouper
import com.bravazo.stories.home.owner.adapter.EngagementAdapter
import com.bravazo.stories.home.viewmodel.HomeViewModel
import com.bravazo.stories.settings.owner.activity.SettingsActivity
import com.bravazo.stories.story_info.owner.activity.StoryInfoActivity
import com.bravazo.stories.story_view.model.Story
import com.bravazo.stories.story_view.owner.activity.StoryViewActivity
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.autoCleared
import com.bravazo.stories.util.resource.LoadState
import java.util.ArrayList
import javax.inject.Inject

class EngagementFragment : Fragment(), TrackedFragment {

    /**
     * This is true only after a pull gesture and decides whether LOADING, SUCCESS and ERROR touch
     * the pull spinner.
     */
    var refreshing = false

    var navigatingToInfo = false

    /**
     * This holds the most recent day-grouped list handed to the adapter.
     */
    private var engagementItems : List<Engagement>? = null

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding by autoCleared<FragmentEngagementBinding>()

    var adapter by autoCleared<EngagementAdapter>()

    lateinit var viewModel: HomeViewModel

    private val dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    override fun c(savedInstanceState: Bundle?) {
        super.c(savedInstanceState)
        // The view model is scoped to this fragment, with its dependencies supplied by the
        // injected factory.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(HomeViewModel::class.java)

        // The company refresher runs on the disk executor, so it never blocks the thread running
        // c.
        viewModel.appExecutors.diskExecutor.execute(HomeViewModel.CompanyRefresher(viewModel))

        binding.refreshLayout.setDeChild(binding.recyclerView)

        adapter =
            EngagementAdapter(
                dataBindingComponent,
                appExecutors
            ) { item, action, integer, position ->
                when (action) {
                    "navigate_story" -> {
                        // A position of -1 opens the whole group: every sub-story id is passed to
                        // getStoryByIds instead of one entry.
                        if (position != -1) {
                            item?.let {
                                it.subStories?.let { subStories ->
                                    appExecutors.diskExecutor.execute {
                                        // position comes from the adapter and must be a valid
                                        // index into subStories; only the single tapped sub-story
                                        // is looked up.
                                        val storyId = subStories[position].id
                                        // With no companyId there is no lookup and no screen
                                        // opens; the tap is silently dropped.
                                        val story = viewModel.companyId?.let { companyId ->
                                            viewModel.repo.storyDao.getStoryById(companyId, storyId)
                                        }
                                        story?.let {   story ->
                                            val list = ArrayList<Story>()
                                            list.add(story)
                                            val intent = Intent(m(), StoryViewActivity::class.java).apply {
                                                putParcelableArrayListExtra("KEY_STORY_LIST", ArrayList(list))
                                                // The list holds exactly one story, so the selected
                                                // page is always 0.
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
                                        val list: ArrayList<Story> = ArrayList()
                                        val story = viewModel.companyId?.let { companyId ->
                                            viewModel.repo.storyDao.getStoryByIds(companyId, idList)
                                        }
                                        story?.let {   story ->
                                            list.add(story)
                                            val intent = Intent(m(), StoryViewActivity::class.java).apply {
                                                putParcelableArrayListExtra("KEY_STORY_LIST", ArrayList(list))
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
                        // The flag is set before the activity starts, so it is already true by the
                        // time this fragment leaves the screen.
                        navigatingToInfo = true
                        val intent = Intent(k(), StoryInfoActivity::class.java).apply {
                            putExtra("data", item)
                            putExtra("position",position)
                        }

                        startActivity(intent)
                        // The transition must follow startActivity directly to apply to this
                        // launch.
                        m().overridePendingTransition(
                            com.bravazo.stories.R.anim.slide_in,
                            com.bravazo.stories.R.anim.slide_out
                        )
                    }
                }

            }
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(k())
            recyclerView.adapter = adapter

            // The callback is registered here and removed in f. Adding it anywhere else would
            // double the tab handling.
            viewModel.selectedTab.addOnPropertyChangedCallback(navigationObserver)

            progressText.setOnClickListener {
                val intent = Intent(m(), SettingsActivity::class.java)
                startActivity(intent)

            }

            btLogin.setOnClickListener {
                val intent = Intent(m(), CameraActivity::class.java)
                startActivity(intent)
            }

            // The binding is fetched again on every update, since the view may have been recreated
            viewModel.stories.observe(this@EngagementFragment, Observer { engagementResource ->

                viewModel.refreshTrigger.value?.let {
                    Logger.log(Thread.currentThread(),engagementResource)
                    when(engagementResource.status){
                        LoadState.LOADING -> {
                            // The pull spinner is shown only when the reload came from the pull
                            // gesture; resume and tab reselection clear refreshing first.
                            if(refreshing) binding.refreshLayout.setRefreshing(true)
                            binding.emptyIcon.visibility = View.GONE
                            binding.emptyText.visibility = View.GONE
                            binding.btLogin.visibility = View.GONE
                            val list = engagementResource.data
                            // Cached rows arriving with LOADING are drawn at once; the progress
                            // bar appears only when there is nothing to show, whether the list is
                            // null or empty.
                            if(list != null){
                                if (list.isNotEmpty()) {
                                    binding.progressBar.visibility = View.GONE
                                    binding.recyclerView.visibility = View.VISIBLE
                            Logger.log(Thread.currentThread(),"list size ${list.size}")

                            // Raw entries are grouped by day before display, so the adapter's item
                            // count can differ from list.size. Both sizes are logged.
                            engagementItems = EngagementGrouper().groupByDay(list, viewModel.companyName)
                            Logger.log(Thread.currentThread(),"list size ${engagementItems?.size}")

                        adapter.submitList(engagementItems)
                        } else {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.progressBar.a()
                        }

                        } else {
                            binding.progressBar.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                            binding.progressBar.a()
                        }
                        }

                        LoadState.SUCCESS -> {
                            binding.progressBar.visibility = View.GONE
                            if(refreshing) binding.refreshLayout.setRefreshing(false)
                            // SUCCESS with null data hides the progress bar but leaves the list
                            // and empty-state views as they were.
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

                            engagementItems = EngagementGrouper().groupByDay(list, viewModel.companyName)
                            Logger.log(Thread.currentThread(),"list size ${engagementItems?.size}")

                            adapter.submitList(engagementItems)
                        }
                        }
                        LoadState.ERROR -> {
                            if(refreshing) binding.refreshLayout.setRefreshing(false)
                            binding.progressBar.visibility = View.GONE
                            // An error still draws whatever rows came with it. The toast below is
                            // shown on every error, even when cached rows are on screen.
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

                                engagementItems = EngagementGrouper().groupByDay(list, viewModel.companyName)
                                Logger.log(Thread.currentThread(),"list size ${engagementItems?.size}")

                                adapter.submitList(engagementItems)
                            }
                            // The message text is fixed and does not depend on the error.
                            Toast.makeText(m(),"Could not refresh feed", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
            val pullRefreshLayout: PullRefreshLayout = binding.refreshLayout
            pullRefreshLayout.setOnRefreshListener( object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The flag must be set before refresh() so that the LOADING update it triggers
                    // shows the spinner.
                    refreshing = true
                    viewModel.refresh()
                }
            })
        }

    }

    override fun f() {
        super.f()
        // This pairs with the registration in c, so each pass through c adds the callback only
        // once and it does not outlive this pass.
        viewModel.selectedTab.removeOnPropertyChangedCallback(navigationObserver)
        viewModel.refreshTrigger.a(null)
        viewModel.stories.a(this)
    }

    override fun t() {
        super.t()
        Logger.log(Thread.currentThread(),"onResume ${viewModel.refreshTrigger.value}")
        // A reload on this path is silent. It clears any pull flag left over from a gesture that
        // never finished.
        refreshing = false
        viewModel.refresh()


    }

    override fun a(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // attachToRoot is false because the returned view is attached by the caller, not by
        // inflation.
        binding = DataBindingUtil.inflate<FragmentEngagementBinding>(
            inflater,
            R.layout.fragment_engagement,
            container,
            false,
            dataBindingComponent
        )
        return binding.e()
    }

    private val navigationObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            viewModel.selectedTab.get()?.let {
                when (it) {
                    "engagement" -> {
                        binding.recyclerView.d(0)
                        // Reselecting this tab reloads the feed without the pull spinner.
                        refreshing = false
                        viewModel.refresh()
                    }

                    "home" -> {
                        // Selecting the home tab leaves this fragment through the navigation graph
                        // action.
                        val direction = EngagementFragmentDirections.toHome()
                        this@EngagementFragment.findNavController().navigate(direction)
                    }
                }
            }

        }
    }
}
