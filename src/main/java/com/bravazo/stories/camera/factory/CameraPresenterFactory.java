package com.bravazo.stories.camera.factory;

import com.bravazo.stories.camera.repo.CameraRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CameraUploadViewModel. The AppExecutors value is assigned to the field after
 * construction.
 */
public final class CameraPresenterFactory implements Factory {
    private final Provider<CameraRepository> repoProvider;

    private final Provider<AppExecutors> helperProvider;

    @Override
    public final Object get() {
        CameraUploadViewModel viewModel = new CameraUploadViewModel(this.repoProvider.get());

        // Set after the constructor returns, so the constructor cannot use preferences.
        viewModel.preferences = this.helperProvider.get();
        return viewModel;
    }

    public CameraPresenterFactory(Provider<CameraRepository> repo, Provider<AppExecutors> executors) {
        this.repoProvider = repo;
        this.helperProvider = executors;
    }
}
