/*
 * Screen for requesting a password reset. It seeds the fragment-scoped EmailViewModel with the
 * email argument, binds it to the layout, and on a button tap sets emailInput. It then renders
 * each forgotPasswordResult state and shows a Snackbar with the server message or an error.
 * emailInput also acts as a gate: results are shown only while it is non-null, and it is cleared
 * together with the observers when the view is destroyed.
 */
package com.bravazo.stories.splash.owner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.databinding.FragmentForgotPasswordBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.splash.factory.EmailViewModel
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.Utility
import com.bravazo.stories.util.helperUtils.autoCleared
import com.bravazo.stories.util.resource.LoadState
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * Sends the typed email to forgotPassword and shows the server's answer. The email typed on the
 * login screen comes in the "email" argument ("-1" when none was typed).
 */
class ForgotPasswordFragment : Fragment(), TrackedFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: EmailViewModel

    var binding by autoCleared<FragmentForgotPasswordBinding>()

    private val dataBindingComponent: DataBindingComponent = BindingComponent(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called, so the toolbar's up arrow would not
        // go back.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false, dataBindingComponent)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same EmailViewModel and its email survive a
        // configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EmailViewModel::class.java)

        val email = PasswordResetArgs.fromBundle(requireArguments()).email
        // Only a view model with no email takes the argument, so an email it already holds, for
        // example after rotation, is not overwritten. "-1" means the login screen passed none.
        if (viewModel.email == null && email != "-1") {
            viewModel.email = email
        }
        // Lets LiveData used in the layout update the views.
        binding.lifecycleOwner = this
        binding.setSplashForm(viewModel)

        binding.changeAction.setOnClickListener {
            // The request reads viewModel.email, which the field writes back through the binding
            viewModel.emailInput.value = "1"
        }

        viewModel.forgotPasswordResult.observe(this, Observer {
            // Results that arrive while emailInput is null, before a tap or after the view was
            // destroyed, are ignored.
            if (viewModel.emailInput.value == null || it == null)
                return@Observer
            Logger.log(Thread.currentThread(), it)
            binding.setState(it)
            when (it.status) {
                LoadState.LOADING -> {
                }
                LoadState.SUCCESS -> {
                    it.data?.status?.message?.let { message ->
                        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
                    }
                }
                LoadState.ERROR -> {
                    when (it.code) {
                        400, 401, 404 -> {
                            // For these codes, message is parsed as a JSON body. For example,
                            // {"status":{"message":"No such account"}} shows "No such account",
                            // while text that is not JSON, or that lacks status.message, shows
                            // nothing.
                            val json = it.message?.let { message -> try { JSONObject(message) } catch (e: JSONException) { null } }
                            if (json != null && !json.isNull("status") && !json.getJSONObject("status").isNull("message"))
                                Snackbar.make(binding.root, json.getJSONObject("status").getString("message"), Snackbar.LENGTH_LONG).show()
                        }
                        else -> {
                            // Any other error code is reported as no network when the device is
                            // offline, and as a general error otherwise.
                            val msg = if (!Utility.isNetworkAvailable(requireActivity())) getString(R.string.msg_no_network) else getString(R.string.error_msg)
                            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is registered with the fragment rather than the view lifecycle, so it
        // outlives the view. Removing it here stops a new view from adding a second observer.
        // Clearing emailInput makes the next view ignore the earlier result that LiveData
        // redelivers.
        viewModel.emailInput.value = null
        viewModel.forgotPasswordResult.removeObservers(this)
    }
}
