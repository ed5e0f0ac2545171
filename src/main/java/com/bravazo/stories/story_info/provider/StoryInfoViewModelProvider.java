/*
 * A Dagger factory for StoryInfoViewModel. Each get() takes a repository from the injected
 * provider and wraps it in a new view model, so whether that repository is shared depends on the
 * provider.
 */
package com.bravazo.stories.story_info.provider;

import com.bravazo.stories.story_info.repo.StoryInfoRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new StoryInfoViewModel on every call.
 */
public final class StoryInfoViewModelProvider implements Factory<StoryInfoViewModel> {
  private final Provider<StoryInfoRepository> storyInfoRepositoryProvider;

  public StoryInfoViewModelProvider(Provider<StoryInfoRepository> storyInfoRepositoryProvider) {
    this.storyInfoRepositoryProvider = storyInfoRepositoryProvider;
  }

  @Override
  public StoryInfoViewModel get() {
    return new StoryInfoViewModel(storyInfoRepositoryProvider.get());
  }
}
