package com.bravazo.stories.api;

import com.bravazo.stories.splash.owner.fragment.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for ForgotPasswordFragment.
 */
public abstract class ForgotPasswordFragmentSubcomponent {

    public interface ForgotPasswordFragmentSubcomponentBuilder
            extends AndroidInjector<ForgotPasswordFragment> {

        abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFragment> {}
    }
}
