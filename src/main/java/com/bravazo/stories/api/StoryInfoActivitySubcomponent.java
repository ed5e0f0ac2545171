package com.bravazo.stories.api;

import com.bravazo.stories.story_info.owner.activity.StoryInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for StoryInfoActivity.
 */
public abstract class StoryInfoActivitySubcomponent {

    public interface StoryInfoActivitySubcomponentBuilder
            extends AndroidInjector<StoryInfoActivity> {

        abstract class Builder extends AndroidInjector.Builder<StoryInfoActivity> {}
    }
}
