/*
 * Nests SplashFragmentSubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.splash.owner.fragment.SplashFragment;

import dagger.android.AndroidInjector;

public abstract class SplashFragmentModule {

    public interface SplashFragmentSubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
