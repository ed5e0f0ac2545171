/*
 * Each get() asks repositoryProvider again. Whether two view models share one repository depends
 * on that provider's scope, not on this class.
 */
package com.bravazo.stories.gallery_picker.viewmodel;

import com.bravazo.stories.gallery_picker.repository.GalleryRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new AlbumViewModel on the shared repository.
 */
public final class AlbumViewModelProvider implements Factory<AlbumViewModel> {
    private final Provider<GalleryRepository> repositoryProvider;

    public AlbumViewModelProvider(Provider<GalleryRepository> repositoryProvider,
            Provider<AppExecutors> appExecutorsProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AlbumViewModel get() {
        return new AlbumViewModel(repositoryProvider.get());
    }
}
