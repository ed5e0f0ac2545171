package com.bravazo.stories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that have no bound variables and no observed fields.
 */
public abstract class LayoutBaseBinding2 extends ViewDataBinding {
    protected LayoutBaseBinding2(DataBindingComponent bindingComponent, View root2) {
        super(bindingComponent, root2, 0);
    }
}
