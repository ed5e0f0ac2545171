package com.bravazo.stories.settings.viewmodel;

import com.bravazo.stories.settings.repository.CompanyRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

/**
 * A provider-backed factory that builds a new PasswordChangeViewModel on every call.
 */
public final class PasswordChangeViewModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<CompanyRepository> settingsProvider;

  private final javax.inject.Provider<AppExecutors> helperProvider;

  public PasswordChangeViewModelFactory(javax.inject.Provider<CompanyRepository> settingsProvider,
      javax.inject.Provider<AppExecutors> helperProvider) {
    this.settingsProvider = settingsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    PasswordChangeViewModel instance = new PasswordChangeViewModel(settingsProvider.get());
    // The helper is injected as a field after construction.
    instance.helper = helperProvider.get();
    // The instance is returned only after its helper field is set, so callers never receive it
    // without one.
    return instance;
  }
}
