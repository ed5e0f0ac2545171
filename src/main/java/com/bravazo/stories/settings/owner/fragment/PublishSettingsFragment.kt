/*
 * Shows the publish settings screen. onCreateView inflates fragment_publish_settings with a
 * fragment-bound BindingComponent and makes its toolbar the SettingsActivity action bar, titled
 * "Publish Settings" with an up arrow. onActivityCreated then obtains a PublishSettingsViewModel
 * from the injected factory. Because onCreateView runs before onActivityCreated, the binding
 * exists when the view model is fetched.
 */
package com.bravazo.stories.settings.owner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.databinding.FragmentPublishSettingsBinding as FragmentPublishSettingsBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.settings.owner.activity.SettingsActivity
import com.bravazo.stories.settings.viewmodel.PublishSettingsViewModel
import com.bravazo.stories.util.helperUtils.autoCleared
import javax.inject.Inject

class PublishSettingsFragment : Fragment(), TrackedFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    lateinit var viewModel:PublishSettingsViewModel

    private var bindingDelegate:FragmentPublishSettingsBinding by autoCleared()

    private fun getBinding(): FragmentPublishSettingsBinding {
        return bindingDelegate
    }

    private val bindingComponent: androidx.databinding.DataBindingComponent =BindingComponent(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * A tap on the toolbar's up arrow, reported as android.R.id.home, becomes a back press. The
     * method returns false for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item?.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is kept across configuration
        // changes for as long as the fragment lives.
        viewModel=ViewModelProviders.of(this,viewModelFactory).get(PublishSettingsViewModel::class.java)


    }

    /**
     * attachToParent is false so the fragment manager can attach the root. The casts below throw
     * ClassCastException unless the host is SettingsActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentPublishSettingsBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_publish_settings,container,false,bindingComponent)
        bindingDelegate=binding
        (requireActivity() as SettingsActivity).setSupportActionBar(binding.toolbar)
        val actionBar= (requireActivity() as SettingsActivity).supportActionBar
        actionBar?.run {
            setTitle("Publish Settings")
            setDisplayHomeAsUpEnabled(true)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
