/*
 * An abstract holder for one AndroidInjector subinterface and its nested abstract
 * AndroidInjector.Builder subclass, nothing more.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.camera.owner.activity.CameraActivity;

import dagger.android.AndroidInjector;

public abstract class CameraActivityModule {

    public interface CameraActivitySubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
