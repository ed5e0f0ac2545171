package com.bravazo.stories.settings.viewmodel;

import com.bravazo.stories.settings.repository.CompanyRepository;

public final class ProfileViewModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<CompanyRepository> settingsProvider;

  public ProfileViewModelFactory(javax.inject.Provider<CompanyRepository> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a new ProfileViewModel built from the provider's current repository.
    return new ProfileViewModel(settingsProvider.get());
  }
}
