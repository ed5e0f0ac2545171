/*
 * Supplies the app's SharedPreferences, looked up by ApiSettings.getPreferences from the
 * Application given by its provider. The static method can be called directly without a factory
 * instance.
 */
package com.bravazo.stories.api;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {

  private final ApiSettings module;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesProvider(ApiSettings module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(applicationProvider.get());
  }

  public static SharedPreferences provideSharedPreferences(Application application) {
    SharedPreferences sharedPreferences = ApiSettings.getPreferences(application);
    // This null check is spelled out by hand instead of using Preconditions, but it has the same
    // effect: a null lookup fails here rather than at a later use.
    if (sharedPreferences == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return sharedPreferences;
  }
}
