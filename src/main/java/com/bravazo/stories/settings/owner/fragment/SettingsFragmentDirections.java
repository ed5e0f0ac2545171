/*
 * Provides navigation directions out of the settings screen. Each static factory returns a new
 * NavDirections object whose action id names the navigation action to take. The argument Bundle is
 * always empty, because neither action carries arguments.
 */
package com.bravazo.stories.settings.owner.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bravazo.stories.R;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static ChangePasswordAction changePassword() {
    return new ChangePasswordAction();
  }

  @NonNull
  public static PublishSettingsAction publishSettings() {
    return new PublishSettingsAction();
  }

  public static class ChangePasswordAction implements NavDirections {
    public ChangePasswordAction() {
    }

    @Override
    public int getActionId() {
      return R.id.change_password;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh empty Bundle is built on each call, so callers never share or change one another's
      // arguments.
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }
  }

  public static class PublishSettingsAction implements NavDirections {
    public PublishSettingsAction() {
    }

    @Override
    public int getActionId() {
      return R.id.publish_settings;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }
  }
}
