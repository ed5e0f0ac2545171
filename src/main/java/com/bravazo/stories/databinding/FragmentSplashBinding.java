/*
 * Abstract base for the splash layout's binding; it exposes no views and observes no local fields.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSplashBinding extends ViewDataBinding {

  protected FragmentSplashBinding(final DataBindingComponent bindingComponent, final View root) {
    super(bindingComponent, root, 0);
  }
}
