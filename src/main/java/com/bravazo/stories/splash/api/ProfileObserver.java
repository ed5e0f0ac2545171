/*
 * Invalidation-tracker observer for the named tables. Whenever any of them changes, it marks its
 * ProfileLiveData invalid so that the profile is recomputed.
 */
package com.bravazo.stories.splash.api;

import androidx.annotation.NonNull;

import java.util.Set;

final class ProfileObserver extends androidx.room.InvalidationTracker.Observer {
  final ProfileLiveData profileLiveData;

  ProfileObserver(ProfileLiveData profileLiveData, String firstTable, String... rest) {
    super(firstTable, rest);
    this.profileLiveData = profileLiveData;
  }

  @Override
  public void onInvalidated(@NonNull Set<String> tables) {
    profileLiveData.invalidate();
  }
}
