/*
 * Hosts a single StoryInfoFragment in storyInfoContainer and passes the launching intent's extras
 * to it unchanged as its arguments. It also serves as the Dagger injector source that its
 * fragments request.
 */
package com.bravazo.stories.story_info.owner.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bravazo.stories.R
import com.bravazo.stories.story_info.owner.fragment.StoryInfoFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Hosts story info for the day of stories in "data", opened at the story "position". It closes
 * with the same slide it opened with.
 */
class StoryInfoActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story_info)
        // The fragment is added only on a first create. After recreation the fragment manager
        // restores the existing one, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.storyInfoContainer, StoryInfoFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun finish() {
        super.finish()
        // overridePendingTransition is called right after super.finish(), so these animations are
        // used in place of the default exit transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }
}
