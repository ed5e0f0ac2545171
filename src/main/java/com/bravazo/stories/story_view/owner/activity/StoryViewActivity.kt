/*
 * Hosts the story viewer as a pager with one StoryViewFragment page per company read from the
 * intent, and moves to the next company when a page reports it has finished. The adapter resumes
 * only the page on screen, which is what lets each fragment start and pause its playback in
 * onResume and onPause. Pages are built on demand from companyStories, so that list has to be
 * filled before the adapter is attached.
 */
package com.bravazo.stories.story_view.owner.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bravazo.stories.R
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.story_view.owner.fragment.StoryViewFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * The story viewer: one page per company of KEY_STORY_LIST, opened at KEY_SELECTED_PAGE. Only the
 * page on screen plays.
 */
class StoryViewActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    private lateinit var pager: ViewPager

    private var companyStories: ArrayList<CompanyStory> = ArrayList()

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story_view)
        // If the extra is absent the empty list stays, giving a pager with no pages.
        companyStories = intent.getParcelableArrayListExtra<CompanyStory>("KEY_STORY_LIST") ?: companyStories
        pager = findViewById<ViewPager>(R.id.storyPager)!!
        // With this behavior the neighbouring pages stop at STARTED and never see onResume until
        // they are swiped in.
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = companyStories.size

            override fun getItem(position: Int): Fragment = StoryViewFragment.newInstance(companyStories[position])
        }
        // Only on a fresh start; after recreation the pager restores its own page.
        if (savedInstanceState == null) pager.currentItem = intent.getIntExtra("KEY_SELECTED_PAGE", 0)
    }

    /**
     * The page on screen played its last story: the next company follows; after the last one the
     * viewer closes.
     */
    fun onCompanyCompleted() {
        // With three companies, finishing page 1 moves to page 2; finishing page 2 gives 3, which
        // is not less than 3, so the activity finishes.
        if (pager.currentItem + 1 < companyStories.size) pager.currentItem = pager.currentItem + 1 else finish()
    }
}
