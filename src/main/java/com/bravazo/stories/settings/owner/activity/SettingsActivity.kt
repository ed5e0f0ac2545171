package com.bravazo.stories.settings.owner.activity

import android.os.Bundle
import androidx.appcompat.app.c_2
import androidx.f.a.d_2
import com.bravazo.stories.R
import javax.inject.Inject

class SettingsActivity : c_2(), a.a.a.b_2 {
    @Inject
    lateinit var dispatchingAndroidInjector: a.a.c_2<d_2>

    override fun f(): a.a.b_2<d_2> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This only sets the layout. The settings fragments cast their host to this class and pass
        // it their toolbar.
        setContentView(R.layout.activity_settings)

    }
}
