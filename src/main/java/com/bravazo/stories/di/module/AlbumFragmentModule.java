/*
 * Nests an AndroidInjector subinterface and an abstract AndroidInjector.Builder subclass inside an
 * abstract class with no other members.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.gallery_picker.owner.fragment.AlbumFragment;

import dagger.android.AndroidInjector;

public abstract class AlbumFragmentModule {

    public interface AlbumFragmentSubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
