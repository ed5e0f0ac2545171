/*
 * Declares only an AndroidInjector subinterface, with an abstract class extending
 * AndroidInjector.Builder nested inside it, in an abstract class.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.settings.owner.fragment.ChangePasswordFragment;

import dagger.android.AndroidInjector;

public abstract class ChangePasswordFragmentModule {

    public interface ChangePasswordFragmentSubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
