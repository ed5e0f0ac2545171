/*
 * Nests SplashActivitySubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.splash.owner.activity.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class SplashActivityModule {

    public interface SplashActivitySubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
