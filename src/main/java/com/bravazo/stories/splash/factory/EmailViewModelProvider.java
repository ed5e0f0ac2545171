/*
 * Gives dependency injection a factory for EmailViewModel. Because it implements the raw Factory
 * type, get() is declared to return Object, so the result must be cast to EmailViewModel before
 * use.
 */
package com.bravazo.stories.splash.factory;

import com.bravazo.stories.splash.repository.SplashRepository;

public final class EmailViewModelProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<SplashRepository> repositoryProvider;

  public EmailViewModelProvider(javax.inject.Provider<SplashRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a new EmailViewModel wrapping the provider's repository.
    return new EmailViewModel(repositoryProvider.get());
  }
}
