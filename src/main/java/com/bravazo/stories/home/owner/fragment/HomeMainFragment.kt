/*
 * Shows the home screen's tab bar with "home" and "engagement" tabs and a button that opens the
 * camera. A tap on either tab writes that name into SelectionViewModel, saves it and notifies the
 * layout, which is bound to the view model. The camera button starts CameraActivity directly.
 */
package com.bravazo.stories.home.owner.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.camera.owner.activity.CameraActivity
import com.bravazo.stories.databinding.FragmentHomeMainBinding as FragmentHomeMainBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.home.viewmodel.SelectionViewModel
import com.bravazo.stories.util.helperUtils.autoCleared

import javax.inject.Inject

class HomeMainFragment : androidx.fragment.app.Fragment(), TrackedFragment
{
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SelectionViewModel

    private var binding by autoCleared<FragmentHomeMainBinding>()
    private val dataBindingComponent: DataBindingComponent = BindingComponent(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SelectionViewModel::class.java)
        // Ties the layout's LiveData bindings to the view's lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.homeViewModel = viewModel

        // The tab is selected, then saved, then announced. The notification comes last so bound
        // views re-read the view model after both changes. Tapping the already selected tab still
        // runs all three steps.
        binding.homeContainer.setOnClickListener {
            viewModel.selectTab("home")
            viewModel.saveSelection()
            viewModel.notifyChange()
        }

        binding.engagementContainer.setOnClickListener {
            viewModel.selectTab("engagement")
            viewModel.saveSelection()
            viewModel.notifyChange()
        }

        // Opens the camera with no extras.
        binding.setWallpaperButton.setOnClickListener {
            val intent = Intent(context, CameraActivity::class.java)
            startActivity(intent)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with the shared binding component. onActivityCreated uses the binding only
        // after this returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_main, container, false, dataBindingComponent)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
