/*
 * Dependency injection calls get() to obtain a HomeFeedViewModel. The repository provider is kept
 * from construction and asked only inside get(), so no repository is resolved before a view model
 * is requested.
 */
package com.bravazo.stories.home.viewmodel;

import com.bravazo.stories.home.feed.HomeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HomeFeedViewModel over the shared HomeRepository on every call.
 */
public final class HomeFeedViewModelProvider implements Factory<HomeFeedViewModel> {
  private final Provider<HomeRepository> repoProvider;

  public HomeFeedViewModelProvider(Provider<HomeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HomeFeedViewModel get() {
    return new HomeFeedViewModel(repoProvider.get());
  }
}
