/*
 * Supplies AppExecutors through Dagger's Factory interface. get() delegates to a static method
 * that takes no dependencies, so each call, whether through the factory or the static method,
 * constructs a new AppExecutors.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppExecutorsProvider implements Factory<AppExecutors> {

  private final ApiSettings module;

  public AppExecutorsProvider(ApiSettings module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provideAppExecutors();
  }

  public static AppExecutors provideAppExecutors() {
    return Preconditions.checkNotNull(new AppExecutors(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
