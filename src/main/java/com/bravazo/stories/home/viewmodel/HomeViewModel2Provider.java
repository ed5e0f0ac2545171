package com.bravazo.stories.home.viewmodel;

import com.bravazo.stories.home.feed.HomeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HomeViewModel2 over the shared HomeRepository on every call.
 */
public final class HomeViewModel2Provider implements Factory<HomeViewModel2> {
  private final Provider<HomeRepository> repoProvider;

  public HomeViewModel2Provider(Provider<HomeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HomeViewModel2 get() {
    return new HomeViewModel2(repoProvider.get());
  }
}
