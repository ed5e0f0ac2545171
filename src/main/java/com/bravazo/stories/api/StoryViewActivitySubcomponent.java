package com.bravazo.stories.api;

import com.bravazo.stories.story_view.owner.activity.StoryViewActivity;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for StoryViewActivity.
 */
public abstract class StoryViewActivitySubcomponent {

    public interface StoryViewActivitySubcomponentBuilder
            extends AndroidInjector<StoryViewActivity> {

        abstract class Builder extends AndroidInjector.Builder<StoryViewActivity> {}
    }
}
