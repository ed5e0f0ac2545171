package com.bravazo.stories.home.owner.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravazo.stories.R;

public class EngagementFragmentDirections {
  private EngagementFragmentDirections() {
  }

  /** The home graph's action from this screen to the home feed; it takes no arguments. */
  @NonNull
  public static NavDirections toHome() {
    return new ActionOnlyNavDirections(R.id.toHome);
  }
}
