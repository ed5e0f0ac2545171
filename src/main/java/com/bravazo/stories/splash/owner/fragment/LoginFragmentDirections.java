/*
 * Builds the navigation action from the login screen to the forgot-password destination, carrying
 * an email string in the argument Bundle under the key "email".
 */
package com.bravazo.stories.splash.owner.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bravazo.stories.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static ForgotPasswordAction forgotPassword() {
    return new ForgotPasswordAction();
  }

  public static class ForgotPasswordAction implements NavDirections {
    /**
     * Stays "-1" unless setEmail is called. setEmail returns this so calls can be chained, and a
     * null passed in is stored as null.
     */
    private String email = "-1";

    public ForgotPasswordAction() {
    }

    @NonNull
    public ForgotPasswordAction setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.forgotPassword;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      __outArguments.putString("email", this.email);
      return __outArguments;
    }
  }
}
