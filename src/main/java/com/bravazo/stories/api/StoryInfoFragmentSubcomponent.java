package com.bravazo.stories.api;

import com.bravazo.stories.story_info.owner.fragment.StoryInfoFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for StoryInfoFragment.
 */
public abstract class StoryInfoFragmentSubcomponent {

    public interface StoryInfoFragmentSubcomponentBuilder
            extends AndroidInjector<StoryInfoFragment> {

        abstract class Builder extends AndroidInjector.Builder<StoryInfoFragment> {}
    }
}
