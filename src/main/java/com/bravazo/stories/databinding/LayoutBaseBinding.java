package com.bravazo.stories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with no observed variables.
 */
public abstract class LayoutBaseBinding extends ViewDataBinding {

  protected LayoutBaseBinding(final DataBindingComponent bindingComponent, final View root) {
    // Zero observable slots.
    super(bindingComponent, root, 0);
  }
}
