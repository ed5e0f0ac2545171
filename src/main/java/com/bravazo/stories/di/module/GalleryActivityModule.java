/*
 * Nests one AndroidInjector subinterface, with its abstract AndroidInjector.Builder subclass, in
 * an abstract class without other members.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.gallery_picker.owner.activity.GalleryActivity;

import dagger.android.AndroidInjector;

public abstract class GalleryActivityModule {

    public interface GalleryActivitySubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
