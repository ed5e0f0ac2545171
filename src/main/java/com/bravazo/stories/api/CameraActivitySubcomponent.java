package com.bravazo.stories.api;

import com.bravazo.stories.camera.owner.activity.CameraActivity;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for CameraActivity.
 */
public abstract class CameraActivitySubcomponent {

    public interface CameraActivitySubcomponentBuilder
            extends AndroidInjector<CameraActivity> {

        abstract class Builder extends AndroidInjector.Builder<CameraActivity> {}
    }
}
