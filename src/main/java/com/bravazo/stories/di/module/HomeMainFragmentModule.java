/*
 * Nests HomeMainFragmentSubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.home.owner.fragment.HomeMainFragment;

import dagger.android.AndroidInjector;

public abstract class HomeMainFragmentModule {

    public interface HomeMainFragmentSubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
