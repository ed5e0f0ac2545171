/*
 * Nests GalleryFragmentSubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.gallery_picker.owner.fragment.GalleryFragment;

import dagger.android.AndroidInjector;

public abstract class GalleryFragmentModule {

    public interface GalleryFragmentSubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
