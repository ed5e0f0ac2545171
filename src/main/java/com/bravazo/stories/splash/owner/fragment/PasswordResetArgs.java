/*
 * Reads the email argument out of a navigation Bundle into a holder with no setter, which keeps
 * "-1" when the Bundle has no email key.
 */
package com.bravazo.stories.splash.owner.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class PasswordResetArgs {
  private String email = "-1";

  @SuppressWarnings("unused")
  private PasswordResetArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PasswordResetArgs fromBundle(@NonNull Bundle bundle) {
    PasswordResetArgs __result = new PasswordResetArgs();
    bundle.setClassLoader(PasswordResetArgs.class.getClassLoader());
    // A key that is present with a null value replaces the default with null; only an absent key
    // keeps "-1".
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      __result.email = email;
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getEmail() {
    return email;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && getClass() == object.getClass()) {
      if (!super.equals(object)) {
        return false;
      }
      PasswordResetArgs that = (PasswordResetArgs) object;
      // Emails are compared null-safely: two null emails match, but a null and a non-null do not.
      if (email != null ? !email.equals(that.email) : that.email != null) {
        return false;
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Combines the inherited hash with the email's hash, using 0 for a null email.
    result = 31 * result + (email != null ? email.hashCode() : 0);
    return result;
  }
}
