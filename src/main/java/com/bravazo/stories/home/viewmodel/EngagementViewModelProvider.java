package com.bravazo.stories.home.viewmodel;

import com.bravazo.stories.home.feed.HomeRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new EngagementViewModel over the shared HomeRepository on every call, with its executors set
 * as a field after construction.
 */
public final class EngagementViewModelProvider implements Factory<EngagementViewModel> {
  private final Provider<HomeRepository> repoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public EngagementViewModelProvider(Provider<HomeRepository> repoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.repoProvider = repoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public EngagementViewModel get() {
    EngagementViewModel instance = new EngagementViewModel(repoProvider.get());
    instance.appExecutors = appExecutorsProvider.get();
    return instance;
  }
}
