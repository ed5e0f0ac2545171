package com.bravazo.stories.api;

import com.bravazo.stories.gallery_picker.owner.activity.GalleryActivity;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for GalleryActivity.
 */
public abstract class GalleryActivitySubcomponent {

    public interface GalleryActivitySubcomponentBuilder
            extends AndroidInjector<GalleryActivity> {

        abstract class Builder extends AndroidInjector.Builder<GalleryActivity> {}
    }
}
