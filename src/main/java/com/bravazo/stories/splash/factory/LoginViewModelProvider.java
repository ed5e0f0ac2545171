/*
 * Dependency-injection factory that returns a new LoginViewModel on each get() call, built around
 * the SplashRepository that the injected provider supplies.
 */
package com.bravazo.stories.splash.factory;

import com.bravazo.stories.splash.repository.SplashRepository;

public final class LoginViewModelProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<SplashRepository> repositoryProvider;

  public LoginViewModelProvider(javax.inject.Provider<SplashRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new LoginViewModel(repositoryProvider.get());
  }
}
