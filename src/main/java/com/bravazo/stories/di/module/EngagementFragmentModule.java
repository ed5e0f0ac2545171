/*
 * Wraps one AndroidInjector subinterface, whose nested abstract Builder extends
 * AndroidInjector.Builder; the outer abstract class adds nothing.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.home.owner.fragment.EngagementFragment;

import dagger.android.AndroidInjector;

public abstract class EngagementFragmentModule {

    public interface EngagementFragmentSubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
