/*
 * Holds the single view of a color picker item for direct access. There are no binding variables,
 * so the 0 means no fields are observed.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutColorPickerItemBinding extends ViewDataBinding {
    public final View colorPickerView;

    protected LayoutColorPickerItemBinding(DataBindingComponent bindingComponent, View root, View colorPickerView) {
        super(bindingComponent, root, 0);
        this.colorPickerView = colorPickerView;

    }

}
