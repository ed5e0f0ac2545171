/*
 * Runs the change-password screen. onCreateView inflates the binding and installs the toolbar with
 * an up arrow. onActivityCreated then gets PasswordChangeViewModel, queues its ProfileSyncTask on
 * the disk executor, and wires the Done key and the change button to validation. It also observes
 * changeResult, which leaves the screen on success or shows a snackbar on error. The button
 * handler and the observer share the view model's request and isInvalid fields. onActivityCreated
 * calls getBinding, so it relies on onCreateView having already stored the binding.
 */
package com.bravazo.stories.settings.owner.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.data.CommonApiResponse
import com.bravazo.stories.databinding.FragmentChangePasswordBinding as FragmentChangePasswordBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.settings.owner.activity.SettingsActivity
import com.bravazo.stories.settings.viewmodel.PasswordChangeViewModel
import com.bravazo.stories.settings.viewmodel.PasswordChangeViewModel.NotifyChangeTask
import com.bravazo.stories.settings.viewmodel.PasswordChangeViewModel.ProfileSyncTask
import com.bravazo.stories.util.resource.LoadState
import com.bravazo.stories.util.resource.Resource
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.Utility
import com.bravazo.stories.util.helperUtils.autoCleared
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class ChangePasswordFragment : Fragment(), TrackedFragment {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PasswordChangeViewModel
    private var bindingDelegate: FragmentChangePasswordBinding by autoCleared()

    fun getBinding(): FragmentChangePasswordBinding {
        return bindingDelegate
    }

    /**
     * Created together with the fragment and passed to DataBindingUtil.inflate, so the layout's
     * binding adapters receive a BindingComponent built around this fragment.
     */
    private val bindingComponent: androidx.databinding.DataBindingComponent = BindingComponent(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The up arrow enabled in onCreateView arrives as android.R.id.home and becomes a back press.
     * Every item returns false, so no selection is reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item?.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment through the injected factory, so the same
        // PasswordChangeViewModel instance is returned across configuration changes while the
        // fragment is alive.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PasswordChangeViewModel::class.java)
        // Submitted again on each onActivityCreated call, and run on the disk executor instead of
        // the main thread.
        viewModel.appExecutors.diskExecutor.execute(viewModel.ProfileSyncTask())

        getBinding().originalInput.setOnEditorActionListener(object :TextView.OnEditorActionListener
        {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                 // Done on originalInput triggers a click on changeAction, so the keyboard path
                 // runs the same validation as the button. Returning false leaves the IME's
                 // default handling in place.
                 if (actionId == EditorInfo.IME_ACTION_DONE) {
                     getBinding().changeAction.performClick()
                 }
                return false
            }
        }
        )

        getBinding().changeAction.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                    // Hides the keyboard before validating. hideKeyboard does nothing when no view
                    // has focus.
                    hideKeyboard(this@ChangePasswordFragment)
                    // every password needs at least 6 characters and the confirmation must match the new one
                    val request = viewModel.request
                    // Example: new "abcdef" with confirm "abcdeF" sets isInvalid because they
                    // differ, and a 5-character entry also fails. Null or empty fields
                    // short-circuit before their !! is reached, so those asserts cannot throw.
                    viewModel.isInvalid = request.oldPassword.isNullOrEmpty() || request.oldPassword!!.length < 6
                            || request.newPassword.isNullOrEmpty() || request.newPassword!!.length < 6
                            || request.confirmPassword.isNullOrEmpty() || request.confirmPassword!!.length < 6
                            || request.confirmPassword != request.newPassword
                    // isInvalid is assigned first, so the task posted to the main executor sees
                    // this validation's result.
                    viewModel.appExecutors.mainThreadExecutor.execute(viewModel.NotifyChangeTask())
                    // Only a valid form with a network available sets passwordField. An invalid or
                    // offline tap stops after the keyboard hide and NotifyChangeTask.
                    if (!viewModel.isInvalid && Utility.isNetworkAvailable(requireContext())) {
                        viewModel.passwordField.value = "1"
                    }
            }
        })

        val lifecycleOwner: androidx.lifecycle.LifecycleOwner = this
        // The lifecycle owner lets LiveData expressions in the layout update themselves.
        // passwordForm gives the layout access to the view model.
        getBinding().lifecycleOwner = lifecycleOwner
        getBinding().passwordForm=viewModel
        // Registered with this fragment as the owner, so updates arrive only while it is at least
        // started. Null emissions are ignored.
        viewModel.changeResult.observe(lifecycleOwner, Observer<Resource<CommonApiResponse>> {
            if (it == null)
                return@Observer
            Logger.log(Thread.currentThread(), it)
            // The state reaches the binding before the switch, so the layout also sees LOADING,
            // which otherwise returns with no further work.
            getBinding().state = it
            when(it.status){
                LoadState.LOADING -> return@Observer
                LoadState.SUCCESS -> {
                    val response=it.data;
                    // Success is acted on only when a status code is present. A code of "10200"
                    // shows a toast and goes back; any other code shows status.message in a
                    // snackbar. A missing status or code does nothing.
                    if( response?.status?.code!=null ){
                        if(response.status?.code=="10200") {
                            Toast.makeText(requireActivity(), "Password successfully changed", Toast.LENGTH_SHORT).show()
                            requireActivity().onBackPressed()
                        }else{
                            Snackbar.make(getBinding().root,response.status!!.message,Snackbar.LENGTH_SHORT).show()
                        }
                    }

                }
                LoadState.ERROR -> {
                    Logger.log(Thread.currentThread(),"status code ${it.code}")
                    when (it.code){
                        // For these codes the error message is parsed as a JSON object; a body
                        // that is not JSON shows nothing. A snackbar appears only when
                        // status.message exists and is non-null.
                        400,404,401->{
                            if(it.message==null)
                                return@Observer
                            val json =try { JSONObject(it.message) } catch (e: JSONException) { return@Observer }
                            if (!json.isNull("status") && !json.getJSONObject("status").isNull("message"))
                                Snackbar.make(getBinding().root,json.getJSONObject("status").getString("message"),Snackbar.LENGTH_SHORT).show()
                        }
                        else -> {
                            // Every other code shows a generic message chosen by current
                            // connectivity. For example, a 500 received while offline shows
                            // msg_no_network for Snackbar.LENGTH_LONG.
                            var message : String
                            if(!Utility.isNetworkAvailable(requireActivity()))
                                message=getString(R.string.msg_no_network)
                            else
                                message=getString(R.string.error_msg)
                            Snackbar.make(getBinding().root,message,Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent set to false because the returned root is attached by the
        // fragment manager. The casts below require the host to be SettingsActivity and throw
        // ClassCastException otherwise.
        val binding: FragmentChangePasswordBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_change_password,container,false,bindingComponent)
        bindingDelegate=binding
        (requireActivity() as SettingsActivity).setSupportActionBar(binding.toolbar)
        val actionBar= (requireActivity() as SettingsActivity).supportActionBar
        actionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object{
        /**
         * Returns quietly when the input method service is unavailable or no view has focus.
         * HIDE_NOT_ALWAYS leaves the keyboard open if it was shown explicitly.
         */
        fun hideKeyboard(fragment:Fragment){
            val imm:InputMethodManager=fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    ?: return
            var view=fragment.requireActivity().currentFocus
            if (view == null) {
                return
            }
            imm.hideSoftInputFromWindow(view.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
