/*
 * Nests HomeActivitySubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.home.owner.activity.HomeActivity;

import dagger.android.AndroidInjector;

public abstract class HomeActivityModule {

    public interface HomeActivitySubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
