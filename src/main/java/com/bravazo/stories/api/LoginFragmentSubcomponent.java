package com.bravazo.stories.api;

import com.bravazo.stories.splash.owner.fragment.LoginFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for LoginFragment.
 */
public abstract class LoginFragmentSubcomponent {

    public interface LoginFragmentSubcomponentBuilder
            extends AndroidInjector<LoginFragment> {

        abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
    }
}
