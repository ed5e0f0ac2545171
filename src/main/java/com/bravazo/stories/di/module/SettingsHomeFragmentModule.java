/*
 * Nests SettingsHomeFragmentSubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings of its own.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.settings.owner.fragment.SettingsHomeFragment;

import dagger.android.AndroidInjector;

public abstract class SettingsHomeFragmentModule {

    public interface SettingsHomeFragmentSubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
