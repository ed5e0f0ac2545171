package com.bravazo.stories.api;

import com.bravazo.stories.splash.owner.activity.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for LoginActivity.
 */
public abstract class LoginActivitySubcomponent {

    public interface LoginActivitySubcomponentBuilder
            extends AndroidInjector<LoginActivity> {

        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
    }
}
