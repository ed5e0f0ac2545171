package com.bravazo.stories.api;

import com.bravazo.stories.gallery_picker.owner.fragment.AlbumFragment;

import dagger.android.AndroidInjector;

/**
 * Wraps the builder used to create the AndroidInjector for AlbumFragment.
 */
public abstract class AlbumFragmentSubcomponent {

    public interface AlbumFragmentSubcomponentBuilder
            extends AndroidInjector<AlbumFragment> {

        abstract class Builder extends AndroidInjector.Builder<AlbumFragment> {}
    }
}
