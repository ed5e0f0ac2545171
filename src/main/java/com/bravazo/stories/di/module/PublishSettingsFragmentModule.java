/*
 * Nests PublishSettingsFragmentSubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings of its own.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.settings.owner.fragment.PublishSettingsFragment;

import dagger.android.AndroidInjector;

public abstract class PublishSettingsFragmentModule {

    public interface PublishSettingsFragmentSubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
