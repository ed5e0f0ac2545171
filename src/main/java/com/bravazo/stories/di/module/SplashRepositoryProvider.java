/*
 * Builds a new SplashRepository on every get() call from the values its three providers give at
 * that moment. The providers are fixed at construction, while the dependencies themselves are
 * fetched only when get() runs.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.api.ApiSettings;

import com.bravazo.stories.remote.WebService;
import com.bravazo.stories.splash.api.ProfileStore;
import com.bravazo.stories.splash.repository.SplashRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashRepositoryProvider implements Factory {
    private final ApiSettings module;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<WebService> webServiceProvider;

    private final Provider<ProfileStore> daoProvider;

    public SplashRepositoryProvider(ApiSettings module,
                                   Provider<AppExecutors> appExecutorsProvider, Provider<WebService> webServiceProvider,
                                   Provider<ProfileStore> daoProvider) {
        this.module = module;
        this.appExecutorsProvider = appExecutorsProvider;
        this.webServiceProvider = webServiceProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked on every call, so whether the executors, web service and store
        // are shared or fresh depends on how those providers are scoped.
        AppExecutors appExecutors = appExecutorsProvider.get();
        WebService webService = webServiceProvider.get();
        ProfileStore dao = daoProvider.get();
        // The repository takes the web service first and the executors second, an order that
        // differs from the fields; a null here would throw with this message.
        return Preconditions.checkNotNull(new SplashRepository(webService, appExecutors, dao),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
