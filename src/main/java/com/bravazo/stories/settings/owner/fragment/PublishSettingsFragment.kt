package com.bravazo.stories.settings.owner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.g
import androidx.f.a.d_2
import androidx.lifecycle.aa
import androidx.lifecycle.z
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.databinding.FragmentPublishSettingsBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.settings.owner.activity.SettingsActivity
import com.bravazo.stories.settings.viewmodel.PublishSettingsViewModel
import com.bravazo.stories.util.helperUtils.autoCleared
import javax.inject.Inject

class PublishSettingsFragment : d_2(), TrackedFragment {

    @Inject
    lateinit var viewModelFactory: z.b_2


    lateinit var viewModel:PublishSettingsViewModel

    /**
     * This delegate is read through getBinding() and assigned when the view is inflated.
     */
    private var bindingDelegate:FragmentPublishSettingsBinding by autoCleared()

    private fun getBinding(): FragmentPublishSettingsBinding {
        return bindingDelegate
    }

    private val bindingComponent: androidx.databinding.f =BindingComponent(this)

    override fun a(savedInstanceState: Bundle?) {
        super.a(savedInstanceState)
        r()
    }

    /**
     * The home item triggers a back press. The method returns false whether or not home was
     * handled.
     */
    override fun a(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            m().onBackPressed()
        }
        return false
    }

    override fun c(savedInstanceState: Bundle?) {
        super.c(savedInstanceState)
        viewModel=aa.a(this,viewModelFactory).a(PublishSettingsViewModel::class.java)


    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?): View? {
        val binding: FragmentPublishSettingsBinding = g.a(inflater,R.layout.fragment_publish_settings,container,bindingComponent)
        bindingDelegate=binding
        (m() as SettingsActivity).a(binding.toolbar)
        val actionBar= (m() as SettingsActivity).a()
        actionBar?.run {
            a("Publish Settings")
            a(true)
        }
        return binding.e()
    }

    override fun f() {
        super.f()
    }

}
