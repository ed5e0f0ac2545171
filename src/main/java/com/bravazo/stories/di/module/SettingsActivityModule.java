/*
 * Nests SettingsActivitySubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.settings.owner.activity.SettingsActivity;

import dagger.android.AndroidInjector;

public abstract class SettingsActivityModule {

    public interface SettingsActivitySubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
