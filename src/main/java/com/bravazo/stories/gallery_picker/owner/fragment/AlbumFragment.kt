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
import com.bravazo.stories.databinding.FragmentAlbumBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.gallery_picker.viewmodel.AlbumViewModel
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.gallery_picker.owner.adapter.AlbumAdapter
import com.bravazo.stories.gallery_picker.owner.activity.GalleryActivity
import com.bravazo.stories.util.state.LoadState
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
    private var albumId: String? = null
    private val dataBindingComponent: DataBindingComponent =
        BindingComponent(this)
    var binding by autoCleared<FragmentAlbumBinding>()
    var adapter by autoCleared<AlbumAdapter>()
    private val albumNameKey = "albumName"
    override fun a(savedInstanceState: Bundle?) {
        super.a(savedInstanceState)
        r()
    }

    override fun d(outState: Bundle) {
        super.d(outState)
        // albumId is saved only when it is set. Otherwise the restore step falls back to the
        // navigation argument.
        if (albumId != null) {
            outState.putString(albumNameKey, albumId)
        }
    }
    override fun c(savedInstanceState: Bundle?) {
        super.c(savedInstanceState)
         // restore the album name
         albumId = savedInstanceState?.getString(albumNameKey) ?: AlbumFragmentArgs.fromBundle(j()).albumId
          viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AlbumViewModel::class.java)
        Logger.log(Thread.currentThread(),"albumId $albumId")
        viewModel.albumId = albumId
        viewModel.loadState.a("1")
        binding.a(this)
        binding.viewModel = viewModel
        adapter = AlbumAdapter(
            dataBindingComponent,
            appExecutors,
            viewModel,
            ::onItemClick
        )

            val recyclerView = binding.recyclerView
            k()
            recyclerView.layoutManager = GridLayoutManager()
            recyclerView.adapter = adapter

        // Loading stays visible until AlbumObserver receives the first list and sets SUCCESS.
        binding.setState(LoadState.LOADING)
            viewModel.items.a(this, AlbumObserver(this))
            // set done button
        binding.titleText.setOnClickListener {
            // An empty selection finishes with RESULT_CANCELED and no data. Otherwise the
            // selection is returned under the "selected" extra.
            if (viewModel.selectedItems.isNotEmpty()) {
                val intent = Intent()
                // This cast throws ClassCastException unless selectedItems is an ArrayList at run
                // time.
                intent.putParcelableArrayListExtra("selected", viewModel.selectedItems as ArrayList<GalleryData>)
                m().setResult(Activity.RESULT_OK, intent)
                m().finish()
            } else {
                m().setResult(Activity.RESULT_CANCELED)
                m().finish()
            }
        }

    }
    /**
     * A click toggles the item: a second click removes it. Membership follows GalleryData
     * equality, and a null item is ignored.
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
            viewModel.callbacks.a(viewModel ,0)
            adapter.b()
        }

    }

    /**
     * Only the home button finishes the activity. True is always returned, so every item counts as
     * handled.
     */
    override fun a(item: MenuItem?):Boolean {
        val id = item?.getItemId()
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            m().finish()
        }
        return true
    }

    override fun a(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val dataBinding = DataBindingUtil.inflate<FragmentAlbumBinding>(
            inflater,
            R.layout.fragment_album,
            container,
            dataBindingComponent
        )
        binding = dataBinding

        // The host must be GalleryActivity; any other host throws ClassCastException.
        val activity = l() as GalleryActivity
        activity.a(binding.toolbar)
        val supportActionBar = activity.a()
        if (supportActionBar != null) {
            supportActionBar.a(a(R.string.title_gallery))
            supportActionBar.a(true)
            supportActionBar.b(true)
        }
        return binding.e()
    }

    override fun f() {
        super.f()
    }

}
