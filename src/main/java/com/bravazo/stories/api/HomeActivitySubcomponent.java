package com.bravazo.stories.api;

import com.bravazo.stories.home.owner.activity.HomeActivity;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for HomeActivity.
 */
public abstract class HomeActivitySubcomponent {

    public interface HomeActivitySubcomponentBuilder
            extends AndroidInjector<HomeActivity> {

        abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
    }
}
