/*
 * Shows the home feed: a horizontal row of stories and a two-column staggered grid of posts, both
 * fed by LiveData from HomeFeedViewModel. onCreateView inflates the binding, and onActivityCreated
 * then uses it to get the view model, open the two trigger gates, build both adapters and attach
 * the observers. Pull-to-refresh, every resume after the first and a "home" fragment name all call
 * refresh and refreshPosts. Only the pull gesture sets isRefreshing, and only then does the
 * refresh state move the spinner. onDestroyView closes the gates and detaches the observers and
 * the name callback it registered.
 */
package com.bravazo.stories.home.owner.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.baoyz.widget.PullRefreshLayout
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.camera.owner.activity.CameraActivity
import com.bravazo.stories.databinding.FragmentHomeBinding as FragmentHomeBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.home.db.Post
import com.bravazo.stories.home.owner.adapter.PostAdapter
import com.bravazo.stories.home.owner.adapter.StoryAdapter
import com.bravazo.stories.home.viewmodel.HomeFeedViewModel
import com.bravazo.stories.story_view.owner.activity.StoryViewActivity
import com.bravazo.stories.util.resource.LoadState
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.autoCleared
import com.bravazo.stories.util.viewUtils.SpacingItemDecoration

import javax.inject.Inject

class HomeFragment : androidx.fragment.app.Fragment(), TrackedFragment
{
    // Both adapters are rebuilt on every onActivityCreated and bound to the current view's lists.
    private var storyAdapter by autoCleared<StoryAdapter>()
    private var postAdapter by autoCleared<PostAdapter>()


    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: HomeFeedViewModel

    // True only after a pull gesture. The refreshState observer drives the spinner only while this
    // is true. Resume and the "home" name reset it to false, so their refreshes run without a
    // spinner.
    var isRefreshing = false

    // Stays false until the first onResume. That resume follows the load started in
    // onActivityCreated, so it does not refresh. Every later resume does refresh.
    private var resumed = false


    private var binding by autoCleared<FragmentHomeBinding>()
    // Shared by the layout inflation and both adapters.
    private val dataBindingComponent: DataBindingComponent = BindingComponent(this)

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        Logger.d(Thread.currentThread(),"onActivityCreated")
        // Scoped to the fragment rather than its view, so the same view model and its data outlive
        // a view being recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeFeedViewModel::class.java)
        viewModel.origin = "acmeportal"
        // These non-null values open the gates checked in the pagedList and posts observers.
        // onDestroyView sets them back to null so late emissions are ignored.
        viewModel.postsTrigger.value = "1"
        viewModel.storiesTrigger.value = "1"
        isRefreshing =  false

        binding.swipeRefreshLayout.apply {
            // setting target view for checking pull up
            this.setDeChild(binding.recyclerViewPosts)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)

        // The callback receives the tapped item, an action string and the adapter position. Only
        // "navigate" and "retry" do anything; other action strings are ignored.
        storyAdapter = StoryAdapter(dataBindingComponent, appExecutors) { item, actionType, position ->
            when(actionType){
                "navigate" ->{

                    item?.let {
                      // A tapped item whose selfCount is 1 opens the camera instead of the story
                      // viewer.
                      if (it.selfCount == 1)
                      {
                          val intent = Intent(context, CameraActivity::class.java)
                          startActivity(intent)
                      }
                        else
                      {
                          val storyActivityIntent = Intent(context, StoryViewActivity::class.java)
                          // If the paged list has no value yet, the tap starts nothing.
                          val companyStoryList = viewModel.pagedList.value

                         companyStoryList?.let{
                             // snapshot gives a fixed copy of the items loaded so far, so later
                             // paging does not change the list that is sent.
                             val list = companyStoryList.snapshot()
                             Logger.d(Thread.currentThread(), list.size.toString())

                             // The viewer gets the list without the "You" entry (the first one,
                             // when present), so the tapped index moves down by one. With 5 items
                             // and a tap at position 3, the viewer gets 4 items and opens page 2.
                             val self = if (list.firstOrNull()?.selfCount == 1) 1 else 0
                             val finalList = list.subList(self,list.size)
                             Logger.d(Thread.currentThread(), finalList.size.toString())
                             // putParcelableArrayListExtra needs an ArrayList of Parcelable items,
                             // so the sublist is copied into one.
                             storyActivityIntent.putParcelableArrayListExtra("KEY_STORY_LIST",ArrayList(finalList))

                             Logger.d(Thread.currentThread(), position.toString())

                             storyActivityIntent.putExtra("KEY_SELECTED_PAGE",position-self)
                             // Always 0 here, since the "You" entry has been stripped from the
                             // list.
                             storyActivityIntent.putExtra("KEY_SELF", 0)
                             startActivity(storyActivityIntent)

                          }

                      }

                    }
                }
                "retry" -> {
                    Logger.d(Thread.currentThread(),"retry")
                    Logger.d(Thread.currentThread(),"retry")
                    // Re-run the failed load of the current story listing
                    viewModel.storyListing?.value?.retry?.invoke()

                }
            }
        }
        binding.recyclerView.adapter = storyAdapter

        // Observed with the fragment as owner, not its view. onDestroyView removes this observer
        // and the two state observers below, so a recreated view does not stack second ones.
        viewModel.pagedList.observe(this, Observer {


            // Emissions after onDestroyView nulls the trigger are dropped, and null lists are
            // never submitted.
            if(viewModel.storiesTrigger.value != null)
            {
                if (it != null){
                    storyAdapter.submitList(it)
                }
            }
        })

        viewModel.networkState.observe(this, Observer {

                storyAdapter.setNetworkState(it!!)


        })

        // While isRefreshing is true, LOADING shows the spinner and any other state hides it.
        // While it is false, the spinner is left alone.
        viewModel.refreshState.observe(this, Observer { refreshState ->
            if(isRefreshing)
                binding.swipeRefreshLayout.setRefreshing((refreshState == LoadState.LOADING))
        })

        binding.swipeRefreshLayout.apply {
            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener{
                override fun onRefresh() {
                    // Set before refresh so the LOADING state that follows shows the spinner.
                    this@HomeFragment.isRefreshing = true
                    viewModel.refresh()
                    // On pull refresh, we need to query again
                    viewModel.refreshPosts()
                }
            })
        }


        // A tapped post opens its url in a Custom Tab with the app's toolbar colours and the page
        // title shown. Null items are ignored.
        postAdapter = PostAdapter(dataBindingComponent,appExecutors) { item : Post? ->
            if(item != null)
            {
                val customTabsBuilder = CustomTabsIntent.Builder()
                customTabsBuilder.setToolbarColor(ContextCompat.getColor(activity!!, R.color.disabled_background))
                customTabsBuilder.setSecondaryToolbarColor(ContextCompat.getColor(activity!!, R.color.colorPrimaryDark))
                customTabsBuilder.setShowTitle(true)
                customTabsBuilder.build().launchUrl(activity!!, Uri.parse(item.url))

            }
        }


        // Two columns that scroll vertically. Items of different heights go to whichever column
        // has room.
        val layoutManager = StaggeredGridLayoutManager(

            2,StaggeredGridLayoutManager.VERTICAL)

         layoutManager.invalidateSpanAssignments()
         binding.recyclerViewPosts.layoutManager = layoutManager


        binding.recyclerViewPosts.addOnScrollListener(object : RecyclerView.OnScrollListener()
        {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (binding.recyclerViewPosts.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()

                }
            })

        // Spacing comes from the activity_vertical_margin dimension and is applied to each post
        // through the decoration.
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
        binding.recyclerViewPosts.addItemDecoration(SpacingItemDecoration(spacingInPixels))



        binding.recyclerViewPosts.adapter = postAdapter
        // Tells RecyclerView that adapter changes do not change the list's own size, so updates
        // skip a full relayout.
        binding.recyclerViewPosts.setHasFixedSize(true)
        // The data is submitted on every gated emission, even when it is null, before the status
        // decides what is visible.
        viewModel.posts.observe(this, Observer { postList ->

            if (viewModel.postsTrigger.value != null){
                Logger.d(Thread.currentThread(),"submitting post list ${postList.status}")

                    postAdapter.submitList(postList.data)
                    when(postList.status)
                    {
                        LoadState.LOADING -> {
                            // The spinner replaces the grid only when there is nothing to show.
                            // For example, LOADING with 10 cached posts keeps the grid, while
                            // LOADING with null or empty data shows only the progress bar.
                            if(postList.data != null)
                            {
                                if(postList.data.isEmpty())
                                {
                                    binding.progressBar.visibility = View.VISIBLE
                                    binding.recyclerViewPosts.visibility = View.GONE
                                }
                                else
                                {
                                    binding.recyclerViewPosts.visibility = View.VISIBLE
                                    binding.progressBar.visibility = View.GONE
                                }
                            }
                            else{
                                binding.progressBar.visibility = View.VISIBLE
                                binding.recyclerViewPosts.visibility = View.GONE
                            }
                        }
                        LoadState.SUCCESS -> {
                            binding.recyclerViewPosts.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }
                        // A failed load keeps whatever data was submitted visible and reports the
                        // failure with a toast.
                        LoadState.ERROR -> {
                            Toast.makeText(activity,"Could not refresh feed",Toast.LENGTH_SHORT).show()
                            binding.recyclerViewPosts.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }
                    }

            }

        })


        // Register to fragment name change - Home or Engagement
        viewModel.fragmentName.addOnPropertyChangedCallback(navigationListener)
    }


    // Listener for fragment changes
    private val navigationListener = object : androidx.databinding.Observable.OnPropertyChangedCallback()
    {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {

            // A null name and any name other than the two below are ignored.
            viewModel.fragmentName.get()?.let {
                when(it)
                {
                    "home" -> {
                        // Reselecting "home" scrolls both lists back to the start and reloads both
                        // without the spinner.
                        binding.recyclerViewPosts.scrollToPosition(0)
                        binding.recyclerView.scrollToPosition(0)
                        isRefreshing = false
                        viewModel.refresh()
                        viewModel.refreshPosts()

                    }
                    "engagement" -> {
                        // Leaves this screen through the navigation graph's toEngagement action.
                        val action = HomeFragmentDirections.toEngagement()
                        NavHostFragment.findNavController(this@HomeFragment).navigate(action)
                    }
                }


            }

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onActivityCreated runs after this and relies on binding already being set.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false, dataBindingComponent)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Logger.d(Thread.currentThread(),"onResume $resumed")
        // The flag makes every resume except the first reload both feeds.
        if(resumed)
        {
            isRefreshing =  false
            viewModel.refresh()
            viewModel.refreshPosts()

        }else
        {
            resumed = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached first so a name change cannot reach the binding once the view is gone.
        viewModel.fragmentName.removeOnPropertyChangedCallback(navigationListener)

        // - Early cleanup of observers

        viewModel.storiesTrigger.value = null
        viewModel.pagedList.removeObservers(this)
        viewModel.networkState.removeObservers(this)
        viewModel.refreshState.removeObservers(this)

        viewModel.postsTrigger.value = null
        viewModel.posts.removeObservers(this)

    }

}
