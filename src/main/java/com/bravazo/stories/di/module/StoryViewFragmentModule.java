/*
 * Nests StoryViewFragmentSubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings of its own.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.story_view.owner.fragment.StoryViewFragment;

import dagger.android.AndroidInjector;

public abstract class StoryViewFragmentModule {

    public interface StoryViewFragmentSubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
