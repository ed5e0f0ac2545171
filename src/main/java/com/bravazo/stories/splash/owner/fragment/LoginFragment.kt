/*
 * Drives an email and password sign-in through three chained view-model stages, each gated by its
 * own trigger LiveData. The login button validates the fields, passes them to the view model and
 * sets emailInput. The loginResult observer stores the returned token and sets authTokenInput. The
 * profileResult observer clears that trigger and sets companyIdInput with the profile's company
 * id. CompanyObserver saves the first company's logo URL on the disk executor, then opens
 * HomeActivity on the main thread. Every observer ignores emissions while its trigger is null, and
 * onDestroyView nulls all three triggers and detaches the observers.
 */
package com.bravazo.stories.splash.owner.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.edit
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.databinding.FragmentLoginBinding as FragmentLoginBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.home.owner.activity.HomeActivity
import com.bravazo.stories.splash.api.FetchCompanyInfoRes
import com.bravazo.stories.splash.factory.LoginViewModel
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.Utility
import com.bravazo.stories.util.helperUtils.autoCleared
import com.bravazo.stories.util.resource.LoadState
import com.bravazo.stories.util.resource.Resource
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class LoginFragment : Fragment(), TrackedFragment {

    /**
     * Injected, and must be set before onActivityCreated, which uses it to obtain the
     * LoginViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Receives the auth token under the key "authToken" once a login succeeds.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Assigned in onActivityCreated; because it is lateinit, any earlier read throws.
     */
    lateinit var viewModel: LoginViewModel

    /**
     * Supplies the disk executor and the main-thread executor that CompanyObserver uses to leave
     * the UI thread and return to it.
     */
    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Set in onCreateView through autoCleared; every listener and observer below reaches its views
     * through this binding.
     */
    var binding by autoCleared<FragmentLoginBinding>()

    /**
     * Passed into inflation so the layout's binding adapters are resolved through a
     * BindingComponent built for this fragment.
     */
    private val dataBindingComponent: DataBindingComponent = BindingComponent(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val dataBinding = DataBindingUtil.inflate<FragmentLoginBinding>(
            inflater,
            R.layout.fragment_login,
            container,
            false,
            dataBindingComponent
        )
        binding = dataBinding
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the fragment, so the view model and its trigger LiveData outlive a view
        // recreation, which is why onDestroyView resets the triggers.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(LoginViewModel::class.java)

        // Pressing Done on the password keyboard takes the same path as tapping the login button.
        binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.loginButton.performClick()
                }
            }
            // Returning false leaves the editor action unconsumed.
            false
        }

        binding.loginButton.setOnClickListener {
            // The keyboard is hidden before validation, so it closes even when a field is empty.
            hideKeyboard()
            when {
                // Mail is checked before password, so with both fields empty only the mail message
                // appears; whitespace-only input counts as non-empty.
                binding.mailEditText.text.isEmpty() -> showLoginError("empty mail")
                binding.passwordEditText.text.isEmpty() -> showLoginError("empty password")
                else -> {
                    // Arguments are stored before the trigger is set, so they are already in place
                    // when emailInput changes.
                    viewModel.setEmailArgs(
                        binding.mailEditText.text.toString(),
                        binding.passwordEditText.text.toString()
                    )
                    // Only whether the value is null is ever checked here; the string itself
                    // serves as a marker.
                    viewModel.emailInput.value = "1"

                }
            }
        }

        // Navigates through the graph to forgot-password, prefilling the email argument only when
        // the field has text.
        binding.forgotPasswordText.setOnClickListener {
            val action = LoginFragmentDirections.forgotPassword()
            if (binding.mailEditText.text.isNotEmpty())
                action.setEmail(binding.mailEditText.text.toString())
            findNavController().navigate(action)
        }

        // Registered with the fragment as owner rather than the view, so the removeObservers call
        // in onDestroyView is what keeps a recreated view from stacking duplicate observers.
        viewModel.loginResult.observe(this, Observer {
            // A LiveData replays its latest value when observed again, so a stale result arriving
            // while emailInput is null is ignored.
            if (viewModel.emailInput.value != null) {
                Logger.log(Thread.currentThread(), it)
                when (it.status) {

                    // Loading shows nothing, and the screen stays as it is until an error or a
                    // success arrives.
                    LoadState.LOADING -> {
                    }

                    LoadState.ERROR -> {
                        Logger.log(Thread.currentThread(), "status code ${it.code}")
                        when (it.code) {
                            // The message is parsed as JSON and only status.message is shown:
                            // {"status":{"message":"X"}} shows X. A non-JSON body, a missing
                            // status or a null message shows nothing.
                            401 -> {
                                val json = it.message?.let { message -> try { JSONObject(message) } catch (e: JSONException) { null } }
                                if (json != null && !json.isNull("status")) {
                                    if (!json.getJSONObject("status").isNull("message")) {
                                        Snackbar.make(
                                            binding.root,
                                            json.getJSONObject("status").getString("message"),
                                            Snackbar.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                            // Same JSON extraction as the 401 branch.
                            404 -> {
                                val json = it.message?.let { message -> try { JSONObject(message) } catch (e: JSONException) { null } }
                                if (json != null && !json.isNull("status")) {
                                    if (!json.getJSONObject("status").isNull("message")) {
                                        Snackbar.make(
                                            binding.root,
                                            json.getJSONObject("status").getString("message"),
                                            Snackbar.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                            else -> {
                                // For every other code, a network check chooses between the
                                // no-network string and the generic error string.
                                val msg = if (!Utility.isNetworkAvailable(requireActivity())) {
                                    getString(R.string.msg_no_network)
                                } else {
                                    getString(R.string.error_msg)
                                }
                                Snackbar.make(
                                    binding.root,
                                    msg,
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    // Proceeds only when the body's status code equals the string "10200" and the
                    // token is non-empty. Any other body reports invalid credentials, and a null
                    // body shows nothing.
                    LoadState.SUCCESS -> {
                        it.data?.let { data ->
                            if (data.status?.code == "10200") {
                                if (!data.data?.token.isNullOrEmpty()) {
                                    val authToken = data.data!!.token
                                    // The token is persisted before the profile stage starts, so
                                    // it stays saved even if later stages fail.
                                    preferences.edit {
                                        putString("authToken", authToken)
                                    }
                                    // Same order as the login stage: arguments first, then the
                                    // trigger.
                                    viewModel.setProfileArgs(authToken)
                                    viewModel.authTokenInput.value = "1"
                                } else {
                                    Snackbar.make(
                                        binding.root,
                                        "Invalid login credentials",
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                Snackbar.make(
                                    binding.root,
                                    "Invalid login credentials",
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }
        })

        // The second stage acts only while authTokenInput is set, and every error gets either the
        // no-network or the generic message.
        viewModel.profileResult.observe(this, Observer {
            if (viewModel.authTokenInput.value != null) {
                Logger.log(Thread.currentThread(), it)
                when (it.status) {

                    LoadState.LOADING -> {
                    }

                    LoadState.ERROR -> {
                        val msg = if (!Utility.isNetworkAvailable(requireActivity())) {
                            getString(R.string.msg_no_network)
                        } else {
                            getString(R.string.error_msg)
                        }
                        Snackbar.make(
                            binding.root,
                            msg,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    LoadState.SUCCESS -> {
                        it.data?.let { profile ->
                            viewModel.authTokenInput.value = null
                            viewModel.setCompanyInfoArgs(profile.companyId)
                            viewModel.companyIdInput.value = "1"
                        }
                    }
                }
            }
        })

        // The third stage uses a named observer class, and its callback still reads viewModel and
        // binding from this fragment.
        viewModel.companyInfoResult.observe(this, CompanyObserver())
    }

    /**
     * Maps an internal key to user-facing text; any key without a case falls through to the
     * generic message.
     */
    private fun showLoginError(message: String) {
        var msg = ""
        when (message) {
            "incorrect mail" -> msg = "Incorrect Email id entered"
            "incorrect password" -> msg = "Incorrect password entered"
            "empty mail" -> msg = "Email cannot be empty"
            "empty password" -> msg = "Password cannot be empty"
            else -> msg = "Oops! Some error occurred"
        }
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Final stage of the chain: turns the company-info result into a saved logo URL and the switch
     * to HomeActivity.
     */
    inner class CompanyObserver : Observer<Resource<FetchCompanyInfoRes?>> {

        override fun onChanged(it: Resource<FetchCompanyInfoRes?>?) {
            // Same gate as the other stages: it acts only while companyIdInput is non-null.
            if (viewModel.companyIdInput.value != null) {
                Logger.log(Thread.currentThread(), it)
                when (it!!.status) {
                    LoadState.LOADING -> {
                    }

                    LoadState.ERROR -> {
                        val msg = if (!Utility.isNetworkAvailable(requireActivity())) {
                            getString(R.string.msg_no_network)
                        } else {
                            getString(R.string.error_msg)
                        }
                        Snackbar.make(
                            binding.root,
                            msg,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    // Navigation happens only when data has at least one entry whose companies
                    // list is non-empty, and the logo comes from the first company of the first
                    // entry; otherwise a success does nothing.
                    LoadState.SUCCESS -> {
                        it.data?.let { companyInfo ->
                            if (!companyInfo.data.isNullOrEmpty()) {
                                if (!companyInfo.data!![0].companies.isNullOrEmpty()) {
                                    // Store the logo URL off the main thread, then open the home screen
                                    appExecutors.diskExecutor.execute {
                                        // The URL is the CDN prefix (system property
                                        // "stories.cdn.url") plus the first company's logo value.
                                        viewModel.setLogo(
                                            System.getProperty("stories.cdn.url", "https://cdn.example/") + "companyLogo/" + companyInfo.data!![0].companies!![0].companyLogo
                                        )
                                        // Starting the activity and finishing this one must run on
                                        // the UI thread, so control returns there after the logo
                                        // is stored; finishing means Back does not return to this
                                        // login screen.
                                        appExecutors.mainThreadExecutor.execute {
                                            val intent = Intent(
                                                requireActivity(),
                                                HomeActivity::class.java
                                            )
                                            requireActivity().startActivity(intent)
                                            requireActivity().finish()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resetting all three triggers makes any result replayed to a recreated view be ignored until
     * the user logs in again. The observers registered with the fragment as owner are detached as
     * well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.emailInput.value = null
        viewModel.loginResult.removeObservers(this)
        viewModel.authTokenInput.value = null
        viewModel.profileResult.removeObservers(this)
        viewModel.companyIdInput.value = null
        viewModel.companyInfoResult.removeObservers(this)
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputMethodManager != null) {
            val currentFocus = requireActivity().currentFocus
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

}
