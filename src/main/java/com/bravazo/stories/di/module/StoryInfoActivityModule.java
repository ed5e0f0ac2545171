/*
 * Nests StoryInfoActivitySubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings of its own.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.story_info.owner.activity.StoryInfoActivity;

import dagger.android.AndroidInjector;

public abstract class StoryInfoActivityModule {

    public interface StoryInfoActivitySubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
