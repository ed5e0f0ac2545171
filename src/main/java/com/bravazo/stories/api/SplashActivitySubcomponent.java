package com.bravazo.stories.api;

import com.bravazo.stories.splash.owner.activity.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for SplashActivity.
 */
public abstract class SplashActivitySubcomponent {

    public interface SplashActivitySubcomponentBuilder
            extends AndroidInjector<SplashActivity> {

        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
    }
}
