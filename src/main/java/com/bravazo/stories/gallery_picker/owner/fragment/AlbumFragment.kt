/*
 * Lets the user pick several items from one album and returns them to the calling activity.
 * onCreateView inflates the binding and installs the toolbar as the action bar. onActivityCreated
 * then resolves the album name, passes it to AlbumViewModel, builds a three-column grid and
 * observes viewModel.items through AlbumObserver, which fills the adapter. Taps toggle items in
 * viewModel.selectedItems, and tapping the title text finishes the activity with the selection as
 * its result.
 */
package com.bravazo.stories.gallery_picker.owner.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.databinding.FragmentAlbumBinding as FragmentAlbumBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.gallery_picker.viewmodel.AlbumViewModel
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.gallery_picker.owner.adapter.AlbumAdapter
import com.bravazo.stories.gallery_picker.owner.activity.GalleryActivity
import com.bravazo.stories.util.resource.LoadState
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.autoCleared
import javax.inject.Inject

class AlbumFragment : Fragment() , TrackedFragment {
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: AlbumViewModel
    private var albumName: String? = null
    private val dataBindingComponent: DataBindingComponent =
        BindingComponent(this)
    var binding by autoCleared<FragmentAlbumBinding>()
    var adapter by autoCleared<AlbumAdapter>()
    private val albumNameKey = "albumName"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected never receives the up button.
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // albumName is saved only when it is set. Otherwise the restore step falls back to the
        // navigation argument.
        if (albumName != null) {
            outState.putString(albumNameKey, albumName)
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
         // restore the album name
         albumName = savedInstanceState?.getString(albumNameKey) ?: AlbumFragmentArgs.fromBundle(requireArguments()).albumId
          viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AlbumViewModel::class.java)
        Logger.log(Thread.currentThread(),"albumId $albumName")
        // albumName is handed to the view model before trigger is set, so the name is in place by
        // the time anything reacting to trigger runs.
        viewModel.albumName = albumName
        viewModel.trigger.value = "1"
        // binding is already set here because onCreateView runs before onActivityCreated.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        adapter = AlbumAdapter(
            dataBindingComponent,
            appExecutors,
            viewModel,
            ::onItemClick
        )

            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.adapter = adapter

        // The screen shows the loading state until AlbumObserver switches it to SUCCESS with the
        // first list.
        binding.setState(LoadState.LOADING)
            viewModel.items.observe(this, AlbumObserver(this))
            // set done button
        binding.titleText.setOnClickListener {
            // Acts as the done button: a non-empty selection goes back as RESULT_OK with the list
            // under the key selected, and an empty one ends with RESULT_CANCELED and no data.
            if (viewModel.selectedItems.isNotEmpty()) {
                val intent = Intent()
                intent.putParcelableArrayListExtra("selected", viewModel.selectedItems as ArrayList<GalleryData>)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            } else {
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            }
        }

    }
    /**
     * Toggles the tapped item in selectedItems using equals, so tapping the same item twice leaves
     * the selection as it was; a null item is ignored.
     */
    private  fun onItemClick(album: GalleryData?, position: Int){
        Logger.log(Thread.currentThread(), "onClick")
        album?.let {
            Logger.log(Thread.currentThread(), viewModel.selectedItems)
            Logger.log(Thread.currentThread(), "contains ${ viewModel.selectedItems.contains(album)}")
         if (viewModel.selectedItems.contains(album)) {
             viewModel.selectedItems.remove(album)
         } else {
                viewModel.selectedItems.add(album)
         }
            // The list held by the adapter does not change, so no diff would run; notifying the
            // view model and rebinding every row lets the rows, which are bound to viewModel, show
            // the new selection.
            viewModel.callbacks.notifyChange(viewModel ,0)
            adapter.notifyDataSetChanged()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem):Boolean {
        val id = item.itemId
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            requireActivity().finish()
        }
        // Returns true for every menu item, so none reaches other handlers; only the up button
        // finishes the activity.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentAlbumBinding>(
            inflater,
            R.layout.fragment_album,
            container, false,
            dataBindingComponent
        )

        // The fragment must be hosted by GalleryActivity; any other host fails this cast.
        val activity = activity as GalleryActivity
        activity.setSupportActionBar(binding.toolbar)
        val supportActionBar = activity.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.title_gallery))
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
