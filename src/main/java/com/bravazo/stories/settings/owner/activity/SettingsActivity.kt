/*
 * Hosts the owner settings screens. It inflates activity_settings and, as a
 * HasSupportFragmentInjector, gives support fragments its injected DispatchingAndroidInjector so
 * their @Inject fields can be filled.
 */
package com.bravazo.stories.settings.owner.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bravazo.stories.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class SettingsActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Reading fragmentInjector before it has been injected throws
     * UninitializedPropertyAccessException, as with any unset lateinit property.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

    }
}
