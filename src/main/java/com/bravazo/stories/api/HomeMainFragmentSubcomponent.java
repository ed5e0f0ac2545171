package com.bravazo.stories.api;

import com.bravazo.stories.home.owner.fragment.HomeMainFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for HomeMainFragment.
 */
public abstract class HomeMainFragmentSubcomponent {

    public interface HomeMainFragmentSubcomponentBuilder
            extends AndroidInjector<HomeMainFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomeMainFragment> {}
    }
}
