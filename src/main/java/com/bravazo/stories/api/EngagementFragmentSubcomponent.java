package com.bravazo.stories.api;

import com.bravazo.stories.home.owner.fragment.EngagementFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for EngagementFragment.
 */
public abstract class EngagementFragmentSubcomponent {

    public interface EngagementFragmentSubcomponentBuilder
            extends AndroidInjector<EngagementFragment> {

        abstract class Builder extends AndroidInjector.Builder<EngagementFragment> {}
    }
}
