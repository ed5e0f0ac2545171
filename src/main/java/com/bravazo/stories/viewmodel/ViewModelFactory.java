/*
 * Creates a ViewModel by looking up its class in a map of providers and returning what that
 * provider gives. Map values must be Provider objects, or the cast throws ClassCastException.
 */
package com.bravazo.stories.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates each ViewModel class through the provider the component registered for it.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
  private final Map<?, ?> creators;

  public ViewModelFactory(Map<?, ?> creators) {
    this.creators = creators;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    Provider<?> creator = (Provider<?>) creators.get(modelClass);
    // An unregistered class fails at once, with the class in the message.
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    // Whether each call gives a new instance depends on the registered provider.
    return (T) creator.get();
  }
}
