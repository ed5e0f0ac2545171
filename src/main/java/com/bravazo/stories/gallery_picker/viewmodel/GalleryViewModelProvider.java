/*
 * Dagger factory. Each get() asks both providers again and passes their results to a new
 * GalleryViewModel, whose MediaStore scan then runs on the executors returned here.
 */
package com.bravazo.stories.gallery_picker.viewmodel;

import com.bravazo.stories.gallery_picker.repository.GalleryRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GalleryViewModel on the shared repository.
 */
public final class GalleryViewModelProvider implements Factory<GalleryViewModel> {
    private final Provider<GalleryRepository> repositoryProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public GalleryViewModelProvider(Provider<GalleryRepository> repositoryProvider,
            Provider<AppExecutors> appExecutorsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public GalleryViewModel get() {
        // The arguments follow the constructor's order: repository first, then executors.
        return new GalleryViewModel(repositoryProvider.get(), appExecutorsProvider.get());
    }
}
