// Stand-in for dagger-android-support's HasSupportFragmentInjector: the served artifact is compiled
// against the old support-library Fragment (no Jetifier exists here); this one is over androidx.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Provides the injector for the androidx fragments that a host (activity or fragment) holds. */
public interface HasSupportFragmentInjector {
  AndroidInjector<Fragment> supportFragmentInjector();
}
