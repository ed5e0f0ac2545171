package com.bravazo.stories.api;

import com.bravazo.stories.settings.owner.fragment.PublishSettingsFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for PublishSettingsFragment.
 */
public abstract class PublishSettingsFragmentSubcomponent {

    public interface PublishSettingsFragmentSubcomponentBuilder
            extends AndroidInjector<PublishSettingsFragment> {

        abstract class Builder extends AndroidInjector.Builder<PublishSettingsFragment> {}
    }
}
