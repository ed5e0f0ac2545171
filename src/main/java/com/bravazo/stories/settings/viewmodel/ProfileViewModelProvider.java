/*
 * Dependency-injection factory that builds a new ProfileViewModel on every get() call, passing in
 * whatever repository the injected provider yields at that moment.
 */
package com.bravazo.stories.settings.viewmodel;

import com.bravazo.stories.settings.repository.CompanyRepository;

public final class ProfileViewModelProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<CompanyRepository> repositoryProvider;

  public ProfileViewModelProvider(javax.inject.Provider<CompanyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new ProfileViewModel(repositoryProvider.get());
  }
}
