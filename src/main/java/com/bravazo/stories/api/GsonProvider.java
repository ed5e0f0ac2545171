/*
 * Supplies a Gson created by a GsonBuilder with no options set. Each get() produces a new
 * instance.
 */
package com.bravazo.stories.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {

  private final ApiSettings module;

  public GsonProvider(ApiSettings module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  private Gson provideGson() {
    return Preconditions.checkNotNull(new GsonBuilder().create(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
