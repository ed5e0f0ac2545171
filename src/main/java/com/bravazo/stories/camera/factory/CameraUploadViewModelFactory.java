package com.bravazo.stories.camera.factory;

import com.bravazo.stories.camera.repo.CameraRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CameraUploadViewModel. The AppExecutors value is assigned to the field after
 * construction.
 */
public final class CameraUploadViewModelFactory implements Factory {
    private final Provider<CameraRepository> repoProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    @Override
    public final Object get() {
        CameraUploadViewModel viewModel = new CameraUploadViewModel(this.repoProvider.get());

        // Set after the constructor returns, so the constructor cannot use appExecutors.
        viewModel.appExecutors = this.appExecutorsProvider.get();
        return viewModel;
    }

    public CameraUploadViewModelFactory(Provider<CameraRepository> repo, Provider<AppExecutors> executors) {
        this.repoProvider = repo;
        this.appExecutorsProvider = executors;
    }
}
