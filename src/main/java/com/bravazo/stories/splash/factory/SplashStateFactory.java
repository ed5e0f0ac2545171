package com.bravazo.stories.splash.factory;

import com.bravazo.stories.splash.repository.SplashRepository;

public final class SplashStateFactory implements a.b.c_2 {
  private final javax.a.a_2<SplashRepository> splashProvider;

  public SplashStateFactory(javax.a.a_2<SplashRepository> splashProvider) {
    this.splashProvider = splashProvider;
  }

  @Override
  public final Object a() {
    // Each call returns a new EmailViewModel wrapping the provider's repository.
    return new EmailViewModel(splashProvider.a());
  }
}
