/*
 * Shows a gallery of images, videos or albums and lets the user pick items to return to the host
 * activity. The view model loads data for its current mediaType, and galleryData updates pass
 * through ListObserver, which moves each list to a background executor and then back to the main
 * thread for the adapter. Each tab clears the adapter, resets the view model, sets the new
 * mediaType and loads again. Taps on albums navigate onward, while taps on other items toggle
 * their place in viewModel.selectedItems, which the done icon returns as the activity result.
 */
package com.bravazo.stories.gallery_picker.owner.fragment

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.databinding.FragmentGalleryBinding as FragmentGalleryBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.gallery_picker.viewmodel.GalleryViewModel
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.gallery_picker.owner.activity.GalleryActivity
import com.bravazo.stories.gallery_picker.owner.adapter.GalleryAdapter
import com.bravazo.stories.util.resource.LoadState
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.autoCleared
import javax.inject.Inject

/**
 * Both injected fields must be set before onActivityCreated runs, because the view model and the
 * adapter are built from them there.
 */
class GalleryFragment : Fragment(), TrackedFragment {
    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding by autoCleared<FragmentGalleryBinding>()

    var adapter by autoCleared<GalleryAdapter>()
    lateinit var viewModel: GalleryViewModel
    /**
     * Built once from this fragment and passed to both the layout inflation and the adapter, so
     * both use the same binding adapters.
     */
    private val bindingComponent: DataBindingComponent = BindingComponent(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment does not receive onOptionsItemSelected for the toolbar's up
        // button.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // load() starts with whatever mediaType the view model already holds.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[GalleryViewModel::class.java]
        viewModel.load()

        binding.apply {
            lifecycleOwner = this@GalleryFragment
            galleryViewModel = this@GalleryFragment.viewModel
        }

        adapter = GalleryAdapter(
            bindingComponent,
            appExecutors,
            viewModel
        ) { data, _ ->
            Logger.log(Thread.currentThread(), "onClick")
            // A null item is ignored, so a tap on it neither navigates nor changes the selection.
            data ?: return@GalleryAdapter

            // In album mode a tap opens that album, passing albumName as the album id, instead of
            // selecting anything.
            if (viewModel.mediaType == "album") {
                val action = GalleryFragmentDirections.selectedItem()
                action.setAlbumId(data.albumName)
                findNavController().navigate(action)
            } else {
                viewModel.apply {
                    Logger.log(Thread.currentThread(), selectedItems)
                    Logger.log(Thread.currentThread(), "contains ${selectedItems.contains(data)}")
                    // Tapping an item toggles it: the first tap adds it and a second tap removes
                    // it, so two taps leave the selection unchanged.
                    if (selectedItems.contains(data)) selectedItems.remove(data)
                    else selectedItems.add(data)

                    notifySelectionChanged()
                    // Every row is redrawn, so selection marks on all visible items follow the new
                    // set.
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 1)
        binding.recyclerView.adapter = adapter
        // The loading state stays until the first list reaches UiUpdateRunnable, which sets
        // SUCCESS.
        binding.loadState = LoadState.LOADING
        viewModel.galleryData.observe(
            viewLifecycleOwner,
            ListObserver()
        )

        binding.photosTab.setOnClickListener {
            if (viewModel.mediaType != "image") {
                // The old list is cleared and the state is set to loading before the switch, so
                // items of the previous type are not shown while the new type loads; a tap on the
                // tab already active does nothing.
                adapter.submitList(null)
                viewModel.reset()
                binding.loadState = LoadState.LOADING
                // mediaType changes before load() is called, so the load uses the new type.
                viewModel.mediaType = "image"
                viewModel.load()
            }
        }
        binding.videosTab.setOnClickListener {
            if (viewModel.mediaType != "video") {
                adapter.submitList(null)
                viewModel.reset()
                binding.loadState = LoadState.LOADING
                viewModel.mediaType = "video"
                viewModel.load()
            }
        }
        binding.albumsTab.setOnClickListener {
            if (viewModel.mediaType != "album") {
                adapter.submitList(null)
                viewModel.reset()
                binding.loadState = LoadState.LOADING
                viewModel.mediaType = "album"
                viewModel.load()
            }
        }

        binding.selectedIcon.setOnClickListener {
            // A non-empty selection goes back under the "selected" key with RESULT_OK.
            if (viewModel.selectedItems.isNotEmpty()) {
                val intent = Intent()
                intent.putParcelableArrayListExtra("selected", (viewModel.selectedItems as ArrayList<GalleryData>))
                requireActivity().setResult(RESULT_OK, intent)
                requireActivity().finish()
            } else {
                //user hit done without selecting anything
                //so just hit back the calling activity
                requireActivity().setResult(RESULT_CANCELED)
                requireActivity().finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().finish()
                return true
            }
        }
        // Every item, not only home, is reported as handled, so no other handler sees a menu
        // selection.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with the shared bindingComponent, and the result is stored in
        // binding before the toolbar is read from it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_gallery,
            container,
            false,
            bindingComponent
        )

        (activity as GalleryActivity).setSupportActionBar(binding.toolbar)
        (activity as GalleryActivity).supportActionBar?.apply {
            title = getString(R.string.title_gallery)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Only the base behaviour runs here.
        super.onDestroyView()
    }

    // Moves each new list to a background executor, then submits it to the adapter on the main thread.
    inner class ListObserver : Observer<List<GalleryData>> {
        override fun onChanged(list: List<GalleryData>?) {
            // Each update runs on a separate task, so if updates arrive close together, their
            // lists may reach the adapter in a different order.
            appExecutors.networkExecutor.execute(SubmitListRunnable(list))
        }

        inner class SubmitListRunnable(private val list: List<GalleryData>?) : Runnable {
            override fun run() {
                list as MutableList<GalleryData>
                appExecutors.mainThreadExecutor.execute(UiUpdateRunnable(list))
            }

            inner class UiUpdateRunnable(private val list: List<GalleryData>) : Runnable {
                override fun run() {
                    // A list that arrives after the view is gone is dropped.
                    view ?: return
                    // The state is set to SUCCESS before the list is submitted, so the loading
                    // indicator is already cleared when the rows appear.
                    binding.loadState = LoadState.SUCCESS
                    adapter.submitList(list)
                }
            }
        }
    }
}
