package com.bravazo.stories.splash.factory;

import com.bravazo.stories.splash.repository.SplashRepository;

public final class SplashStateFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SplashRepository> splashProvider;

  public SplashStateFactory(javax.inject.Provider<SplashRepository> splashProvider) {
    this.splashProvider = splashProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a new EmailViewModel wrapping the provider's repository.
    return new EmailViewModel(splashProvider.get());
  }
}
