package com.bravazo.stories.api;

import com.bravazo.stories.camera.owner.activity.PreviewActivity;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for PreviewActivity.
 */
public abstract class PreviewActivitySubcomponent {

    public interface PreviewActivitySubcomponentBuilder
            extends AndroidInjector<PreviewActivity> {

        abstract class Builder extends AndroidInjector.Builder<PreviewActivity> {}
    }
}
