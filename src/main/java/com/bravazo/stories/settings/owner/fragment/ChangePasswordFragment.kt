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
import androidx.databinding.g
import androidx.f.a.d_2
import androidx.lifecycle.aa
import androidx.lifecycle.s
import androidx.lifecycle.z
import com.google.android.material.snackbar.Snackbar
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.data.CommonApiResponse
import com.bravazo.stories.databinding.FragmentChangePasswordBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.settings.owner.activity.SettingsActivity
import com.bravazo.stories.settings.viewmodel.ChangePasswordViewModel
import com.bravazo.stories.settings.viewmodel.ChangePasswordViewModel.NotifyChangeTask
import com.bravazo.stories.settings.viewmodel.ChangePasswordViewModel.ProfileSyncTask
import com.bravazo.stories.util.resource.LoadState
import com.bravazo.stories.util.resource.Resource
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.Utility
import com.bravazo.stories.util.helperUtils.autoCleared
import org.json.JSONObject
import javax.inject.Inject

class ChangePasswordFragment : d_2(), TrackedFragment {
    @Inject
    lateinit var viewModelFactory: z.b_2

    lateinit var viewModel: ChangePasswordViewModel
    /**
     * getBinding() reads this delegate, so it must be assigned in the inflating override before
     * any listener setup touches the binding.
     */
    private var bindingDelegate: FragmentChangePasswordBinding by autoCleared()

    fun getBinding(): FragmentChangePasswordBinding {
        return bindingDelegate
    }

    private val bindingComponent: androidx.databinding.f = BindingComponent(this)

    override fun a(savedInstanceState: Bundle?) {
        super.a(savedInstanceState)
        r()
    }

    override fun a(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            m().onBackPressed()
        }
        return false
    }

    override fun c(savedInstanceState: Bundle?) {
        super.c(savedInstanceState)

        viewModel = aa.a(this, viewModelFactory).a(ChangePasswordViewModel::class.java)
        viewModel.appExecutors.diskExecutor.execute(ProfileSyncTask(viewModel))

        getBinding().originalInput.setOnEditorActionListener(object :TextView.OnEditorActionListener
        {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                 // Pressing Done on originalInput takes the same path as tapping confirm.
                 // Returning false leaves the editor's default action handling in place.
                 if (actionId == EditorInfo.IME_ACTION_DONE) {
                     getBinding().confirmButton.performClick()
                 }
                return false
            }
        }
        )

        getBinding().confirmButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                    hideKeyboard(this@ChangePasswordFragment)
                    // every password needs at least 6 characters and the confirmation must match the new one
                    val request = viewModel.passwordRequest
                    // Example: new "abcdef" with confirm "abcdeF" sets hasError because they
                    // differ, and a 5-character entry also fails. Null or empty fields
                    // short-circuit before their !! is reached, so those asserts cannot throw.
                    viewModel.hasError = request.oldPassword.isNullOrEmpty() || request.oldPassword!!.length < 6
                            || request.newPassword.isNullOrEmpty() || request.newPassword!!.length < 6
                            || request.confirmPassword.isNullOrEmpty() || request.confirmPassword!!.length < 6
                            || request.confirmPassword != request.newPassword
                    // hasError is assigned first, so the task posted to the main executor sees
                    // this validation's result.
                    viewModel.appExecutors.mainExecutor.execute(NotifyChangeTask(viewModel))
                    // The request is triggered only when validation passes and a network is
                    // available. Otherwise nothing is sent.
                    if (!viewModel.hasError && Utility.isNetworkAvailable(l())) {
                        viewModel.changeTrigger.a("1")
                    }
            }
        })

        val lifecycleOwner: androidx.lifecycle.k = this
        getBinding().a(lifecycleOwner)
        getBinding().passwordForm=viewModel
        viewModel.changeResult.a(lifecycleOwner, s<Resource<CommonApiResponse>> {
            if (it == null)
                return@s
            Logger.log(Thread.currentThread(), it)
            getBinding().state = it
            when(it.status){
                // LOADING only updates the bound state set above.
                LoadState.LOADING -> return@s
                LoadState.SUCCESS -> {
                    val response=it.data;
                    if( response?.status?.code!=null ){
                        // Only status code "10200" counts as a successful change. Any other
                        // non-null code shows the server's message, and a null code shows nothing.
                        if(response.status.code=="10200") {
                            Toast.makeText(m(), "Password successfully changed", Toast.LENGTH_SHORT).show()
                            m().onBackPressed()
                        }else{
                            Snackbar.make(getBinding().e(),response.status.message,Snackbar.LENGTH_SHORT).show()
                        }
                    }

                }
                LoadState.ERROR -> {
                    Logger.log(Thread.currentThread(),"status code ${it.code}")
                    when (it.code){
                        // For these codes the error message is parsed as a JSON object, and
                        // JSONObject throws if it is not valid JSON. A snackbar appears only when
                        // status.message exists and is non-null.
                        400,404,401->{
                            if(it.message==null)
                                return@s
                            val json =JSONObject(it.message)
                            if (!json.isNull("status") && !json.getJSONObject("status").isNull("message"))
                                Snackbar.make(getBinding().e(),json.getJSONObject("status").getString("message"),Snackbar.LENGTH_SHORT).show()
                        }
                        else -> {
                            var message : String
                            // Connectivity is checked when the error arrives, to choose between
                            // the no-network and the generic message.
                            if(!Utility.isNetworkAvailable(m()))
                                message=a(R.string.msg_no_network)
                            else
                                message=a(R.string.error_msg)
                            Snackbar.make(getBinding().e(),message,Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?): View? {
        val binding: FragmentChangePasswordBinding = g.a(inflater,R.layout.fragment_change_password,container,bindingComponent)
        bindingDelegate=binding
        (m() as SettingsActivity).a(binding.toolbar)
        val actionBar= (m() as SettingsActivity).a()
        actionBar?.run {
            b(false)
            a(true)
        }
        return binding.e()
    }

    override fun f() {
        super.f()
    }
    companion object{
        fun hideKeyboard(fragment:d_2){
            // Returns quietly when either the input method service or the focused view is missing.
            val imm:InputMethodManager=fragment.m().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    ?: return
            var view=fragment.m().currentFocus
            if (view == null) {
                return
            }
            // HIDE_NOT_ALWAYS leaves open a keyboard the user opened explicitly.
            imm.hideSoftInputFromWindow(view.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
