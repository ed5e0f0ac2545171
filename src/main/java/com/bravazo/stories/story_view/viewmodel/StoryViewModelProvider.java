package com.bravazo.stories.story_view.viewmodel;

import com.bravazo.stories.story_view.repository.StoryRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new StoryViewModel on every call. The view model needs no executors of its own: its
 * repository does the disk work on its executors.
 */
public final class StoryViewModelProvider implements Factory<StoryViewModel> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  public StoryViewModelProvider(Provider<StoryRepository> storyRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public StoryViewModel get() {
    return new StoryViewModel(storyRepositoryProvider.get());
  }
}
