/*
 * Hands dependency injection its HomeStateViewModel instances. The constructor only stores the
 * repository provider, and get() resolves the repository at request time and passes it straight
 * into the view model's constructor.
 */
package com.bravazo.stories.home.viewmodel;

import com.bravazo.stories.home.feed.HomeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HomeStateViewModel over the shared HomeRepository on every call.
 */
public final class HomeStateViewModelProvider implements Factory<HomeStateViewModel> {
  private final Provider<HomeRepository> repoProvider;

  public HomeStateViewModelProvider(Provider<HomeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HomeStateViewModel get() {
    return new HomeStateViewModel(repoProvider.get());
  }
}
