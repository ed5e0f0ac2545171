/*
 * Shows a splash layout and, when the view model's profile emits while its trigger is set, waits
 * one second before leaving the screen. A non-null profile opens HomeActivity and a null one opens
 * LoginActivity, and the current activity is finished either way. Both navigations are posted to a
 * Handler owned by the fragment, and onDestroyView clears the trigger, removes the observer and
 * drops pending callbacks.
 */
package com.bravazo.stories.splash.owner.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bravazo.stories.R
import com.bravazo.stories.databinding.FragmentSplashBinding as FragmentSplashBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.home.owner.activity.HomeActivity
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.splash.factory.SplashViewModel
import com.bravazo.stories.splash.owner.activity.LoginActivity
import com.bravazo.stories.util.helperUtils.autoCleared
import javax.inject.Inject

class SplashFragment : Fragment(), TrackedFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SplashViewModel
    /**
     * True only between onResume and onPause.
     */
    private var visible = false

    private var binding by autoCleared<FragmentSplashBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        val dataBinding = DataBindingUtil.inflate<FragmentSplashBinding>(
            inflater,
            R.layout.fragment_splash,
            container,
            false
        )
        binding = dataBinding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        visible = true
    }

    override fun onPause() {
        super.onPause()
        visible = false

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the fragment, so the trigger outlives a view recreation and must be reset in
        // onDestroyView.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SplashViewModel::class.java)

        // Registered with the fragment as owner, which matches the removeObservers call in
        // onDestroyView.
        viewModel.profile.observe(this, NavigationObserver())


    }

    /**
     * Created when the fragment is constructed, and bound to the looper of the constructing
     * thread.
     */
    val handler = Handler()

    // Opens home when a stored profile exists, otherwise the login screen
    inner class NavigationObserver : Observer<Profile?> {

        override fun onChanged(it: Profile?) {
            // A null trigger means the view has been torn down, so an emission then schedules
            // nothing.
            if (viewModel.trigger.value != null) {
                if (it != null) {
                    // The 1000 ms delay keeps the splash on screen for at least a second after the
                    // profile emits.
                    handler.postDelayed(HomeNavigationRunnable(it), 1000)
                } else {
                    handler.postDelayed(LoginNavigationRunnable(this@SplashFragment), 1000)
                }
            }
        }

        inner class HomeNavigationRunnable(private val profile: Profile) : Runnable {

            override fun run() {
                val intent = Intent(requireActivity(), HomeActivity::class.java)
                requireActivity().startActivity(intent)
                // Called right after startActivity so that the custom enter and exit animations
                // replace the default transition.
                requireActivity().overridePendingTransition(
                    R.anim.activity_in,
                    R.anim.activity_out
                )
                requireActivity().finish()
            }
        }

        // It receives the fragment explicitly instead of reaching it through the outer instances.
        inner class LoginNavigationRunnable(private val fragment: SplashFragment) : Runnable {
            override fun run() {
                val intent = Intent(fragment.requireActivity(), LoginActivity::class.java)
                fragment.requireActivity().startActivity(intent)
                fragment.requireActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                fragment.requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The trigger is nulled first, so an emission that arrives during teardown cannot schedule
        // new navigation.
        viewModel.trigger.value = null
        viewModel.profile.removeObservers(this)
        // A navigation still waiting out the splash delay is dropped with the view.
        handler.removeCallbacksAndMessages(null)
    }

}
