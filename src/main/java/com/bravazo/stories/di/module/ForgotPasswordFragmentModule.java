/*
 * An abstract class whose only content is an AndroidInjector subinterface carrying a nested
 * abstract AndroidInjector.Builder subclass.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.splash.owner.fragment.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

public abstract class ForgotPasswordFragmentModule {

    public interface ForgotPasswordFragmentSubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
