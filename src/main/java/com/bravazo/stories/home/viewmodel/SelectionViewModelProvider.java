/*
 * Lets dependency injection create SelectionViewModel instances. get() is the only place the
 * stored repository provider is consulted, so the view model receives whatever repository that
 * provider yields at that moment.
 */
package com.bravazo.stories.home.viewmodel;

import com.bravazo.stories.home.feed.HomeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SelectionViewModel over the shared HomeRepository on every call.
 */
public final class SelectionViewModelProvider implements Factory<SelectionViewModel> {
  private final Provider<HomeRepository> repoProvider;

  public SelectionViewModelProvider(Provider<HomeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SelectionViewModel get() {
    return new SelectionViewModel(repoProvider.get());
  }
}
