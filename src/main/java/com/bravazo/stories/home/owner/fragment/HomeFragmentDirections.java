package com.bravazo.stories.home.owner.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravazo.stories.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /** The home graph's action from this screen to the engagement screen; it takes no arguments. */
  @NonNull
  public static NavDirections toEngagement() {
    return new ActionOnlyNavDirections(R.id.toEngagement);
  }
}
