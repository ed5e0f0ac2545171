// Stand-in for dagger-android-support's AndroidSupportInjection: the served artifact is compiled
// against the old support-library Fragment (no Jetifier exists here); this one is over androidx.
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Injects a fragment with the injector of its nearest host: a parent fragment, the activity, or the application. */
public final class AndroidSupportInjection {
  public static void inject(Fragment fragment) {
    HasSupportFragmentInjector host = findHost(fragment);
    AndroidInjector<Fragment> injector = host.supportFragmentInjector();
    if (injector == null) {
      throw new NullPointerException(host.getClass() + ".supportFragmentInjector() returned null");
    }
    injector.inject(fragment);
  }

  private static HasSupportFragmentInjector findHost(Fragment fragment) {
    for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
      if (parent instanceof HasSupportFragmentInjector) {
        return (HasSupportFragmentInjector) parent;
      }
    }
    Activity activity = fragment.getActivity();
    if (activity instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity;
    }
    if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity.getApplication();
    }
    throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
  }

  private AndroidSupportInjection() {}
}
