package com.bravazo.stories.api;

import com.bravazo.stories.settings.owner.fragment.SettingsHomeFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for SettingsHomeFragment.
 */
public abstract class SettingsHomeFragmentSubcomponent {

    public interface SettingsHomeFragmentSubcomponentBuilder
            extends AndroidInjector<SettingsHomeFragment> {

        abstract class Builder extends AndroidInjector.Builder<SettingsHomeFragment> {}
    }
}
