package com.bravazo.stories.splash.factory;

import com.bravazo.stories.splash.repository.SplashRepository;

public final class LoginViewModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SplashRepository> splashProvider;

  public LoginViewModelFactory(javax.inject.Provider<SplashRepository> splashProvider) {
    this.splashProvider = splashProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a new LoginViewModel built around the repository the provider yields.
    return new LoginViewModel(splashProvider.get());
  }
}
