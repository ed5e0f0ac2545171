package com.bravazo.stories.api;

import com.bravazo.stories.settings.owner.activity.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for SettingsActivity.
 */
public abstract class SettingsActivitySubcomponent {

    public interface SettingsActivitySubcomponentBuilder
            extends AndroidInjector<SettingsActivity> {

        abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
    }
}
