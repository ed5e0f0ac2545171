/*
 * Nests StoryViewActivitySubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings of its own.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.story_view.owner.activity.StoryViewActivity;

import dagger.android.AndroidInjector;

public abstract class StoryViewActivityModule {

    public interface StoryViewActivitySubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
