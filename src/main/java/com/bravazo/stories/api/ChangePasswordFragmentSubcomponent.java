package com.bravazo.stories.api;

import com.bravazo.stories.settings.owner.fragment.ChangePasswordFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for ChangePasswordFragment.
 */
public abstract class ChangePasswordFragmentSubcomponent {

    public interface ChangePasswordFragmentSubcomponentBuilder
            extends AndroidInjector<ChangePasswordFragment> {

        abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {}
    }
}
