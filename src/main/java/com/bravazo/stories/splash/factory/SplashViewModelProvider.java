/*
 * Supplies SplashViewModel instances to dependency injection, storing only the repository
 * provider. Since it implements the raw Factory type, get() returns Object, which must be cast to
 * SplashViewModel before use.
 */
package com.bravazo.stories.splash.factory;

import com.bravazo.stories.splash.repository.SplashRepository;

public final class SplashViewModelProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<SplashRepository> repositoryProvider;

  public SplashViewModelProvider(javax.inject.Provider<SplashRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a new SplashViewModel wrapping the provider's repository.
    return new SplashViewModel(repositoryProvider.get());
  }
}
