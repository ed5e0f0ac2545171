package com.bravazo.stories.splash.factory;

import com.bravazo.stories.splash.repository.SplashRepository;

public final class SplashRepositoryFactory implements a.b.c_2 {
  private final javax.a.a_2<SplashRepository> splashProvider;

  public SplashRepositoryFactory(javax.a.a_2<SplashRepository> splashProvider) {
    this.splashProvider = splashProvider;
  }

  @Override
  public final Object a() {
    // Each call returns a new LoginViewModel built around the repository the provider yields.
    return new LoginViewModel(splashProvider.a());
  }
}
