package com.bravazo.stories.api;

import com.bravazo.stories.gallery_picker.owner.fragment.GalleryFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for GalleryFragment.
 */
public abstract class GalleryFragmentSubcomponent {

    public interface GalleryFragmentSubcomponentBuilder
            extends AndroidInjector<GalleryFragment> {

        abstract class Builder extends AndroidInjector.Builder<GalleryFragment> {}
    }
}
