package com.bravazo.stories.settings.viewmodel;

import com.bravazo.stories.settings.repository.CompanyRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

/**
 * A provider-backed factory that builds a new PasswordChangeViewModel on every call.
 */
public final class PasswordChangeViewModelProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<CompanyRepository> repositoryProvider;

  private final javax.inject.Provider<AppExecutors> appExecutorsProvider;

  public PasswordChangeViewModelProvider(javax.inject.Provider<CompanyRepository> repositoryProvider,
      javax.inject.Provider<AppExecutors> appExecutorsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public final Object get() {
    PasswordChangeViewModel instance = new PasswordChangeViewModel(repositoryProvider.get());
    // The executors are injected as a field after construction.
    instance.appExecutors = appExecutorsProvider.get();
    // The instance is returned only after its appExecutors field is set, so callers never receive it
    // without one.
    return instance;
  }
}
