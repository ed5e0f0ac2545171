/*
 * Binding for a layout with no bound views or variables, so it only wraps the root view.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPostShimmerBinding extends ViewDataBinding {
    protected LayoutPostShimmerBinding(DataBindingComponent bindingComponent, View root2) {
        super(bindingComponent, root2, 0);
    }
}
