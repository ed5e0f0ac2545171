package com.bravazo.stories.settings.viewmodel;

import com.bravazo.stories.settings.repository.CompanyRepository;

public final class PublishSettingsViewModelProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<CompanyRepository> repositoryProvider;

  public PublishSettingsViewModelProvider(javax.inject.Provider<CompanyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new PublishSettingsViewModel around the repository the provider yields.
    return new PublishSettingsViewModel(repositoryProvider.get());
  }
}
