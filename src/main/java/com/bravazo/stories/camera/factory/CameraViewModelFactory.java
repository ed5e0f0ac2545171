package com.bravazo.stories.camera.factory;

import com.bravazo.stories.camera.repo.CameraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() call builds a new CameraViewModel with the current repository.
 */
public final class CameraViewModelFactory implements Factory {
    private final Provider<CameraRepository> repoProvider;

    @Override
    public final Object get() {
        return new CameraViewModel(this.repoProvider.get());
    }

    public CameraViewModelFactory(Provider<CameraRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }
}
