/*
 * Hosts the home screen and handles the back button using a screen marker stored in the view
 * model's repository. Dagger supplies the fragment injector and the view-model factory, and
 * onCreate uses that factory to build the view model that onBackPressed reads.
 */
package com.bravazo.stories.home.owner.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bravazo.stories.R
import com.bravazo.stories.home.viewmodel.HomeStateViewModel
import com.bravazo.stories.util.helperUtils.Logger
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class HomeActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: HomeStateViewModel


    override fun supportFragmentInjector(): AndroidInjector<Fragment> =
        fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The factory must already be injected here, or the lateinit read throws; the view model
        // is scoped to this activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[HomeStateViewModel::class.java]
    }

    override fun onBackPressed() {
        Logger.log(Thread.currentThread(), "onBackPressed")
        Logger.log(Thread.currentThread(), "onBackPressed")
        // The stored value is "<screen>,<timestamp>"; leaving from home exits, elsewhere goes back to home
        val action = viewModel.repo.changeFragment.get()?.let {
            Logger.log(Thread.currentThread(), "it $it")
            // Only the screen part decides, so "profile,42" is treated as "profile".
            when (it.split(",")[0]) {
                "home" -> "exit"
                else -> {
                    // The fresh timestamp makes each written value differ from the one before.
                    viewModel.repo.changeFragment.set("home," + System.currentTimeMillis())
                    "back"
                }
            }
        } ?: ""
        // A null marker gives "", and neither "" nor "back" calls super.onBackPressed, so only
        // "exit" leaves the activity.
        if (action == "exit")
            finish()

    }
}
