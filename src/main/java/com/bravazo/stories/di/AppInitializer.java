package com.bravazo.stories.di;

import android.app.Application;

import com.bravazo.stories.util.application.StoriesApplication;

/**
 * The root component: built once by the application, it installs the activity injector.
 */
public interface AppInitializer {
  void initialize(StoriesApplication application);

  interface Builder {
    Builder application(Application application);

    AppInitializer build();
  }
}
