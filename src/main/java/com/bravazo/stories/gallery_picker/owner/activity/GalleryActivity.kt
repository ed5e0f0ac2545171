/*
 * Hosts the gallery screen: it sets activity_gallery as its layout and, through Dagger's
 * HasSupportFragmentInjector, hands its injected DispatchingAndroidInjector to the fragments it
 * holds so they can receive their dependencies.
 */
package com.bravazo.stories.gallery_picker.owner.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bravazo.stories.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class GalleryActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Returns the injector Dagger filled in; fragments asking for injection resolve through it.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
    }
}
