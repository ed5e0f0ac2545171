package com.bravazo.stories.api;

import com.bravazo.stories.story_view.owner.fragment.StoryViewFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for StoryViewFragment.
 */
public abstract class StoryViewFragmentSubcomponent {

    public interface StoryViewFragmentSubcomponentBuilder
            extends AndroidInjector<StoryViewFragment> {

        abstract class Builder extends AndroidInjector.Builder<StoryViewFragment> {}
    }
}
