package com.bravazo.stories.splash.factory;

import com.bravazo.stories.splash.repository.SplashRepository;

public final class SplashRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SplashRepository> splashProvider;

  public SplashRepositoryFactory(javax.inject.Provider<SplashRepository> splashProvider) {
    this.splashProvider = splashProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a new LoginViewModel built around the repository the provider yields.
    return new LoginViewModel(splashProvider.get());
  }
}
