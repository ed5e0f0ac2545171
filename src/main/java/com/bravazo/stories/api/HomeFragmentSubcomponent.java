package com.bravazo.stories.api;

import com.bravazo.stories.home.owner.fragment.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for HomeFragment.
 */
public abstract class HomeFragmentSubcomponent {

    public interface HomeFragmentSubcomponentBuilder
            extends AndroidInjector<HomeFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
    }
}
