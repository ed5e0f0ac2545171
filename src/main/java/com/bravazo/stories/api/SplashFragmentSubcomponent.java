package com.bravazo.stories.api;

import com.bravazo.stories.splash.owner.fragment.SplashFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for SplashFragment.
 */
public abstract class SplashFragmentSubcomponent {

    public interface SplashFragmentSubcomponentBuilder
            extends AndroidInjector<SplashFragment> {

        abstract class Builder extends AndroidInjector.Builder<SplashFragment> {}
    }
}
