/*
 * Exposes the progress bar and the label of a progress dialog layout so code can reach them
 * directly. No variables are declared, so the 0 passed to the base means nothing is observed, and
 * these views change only through these fields.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCustomProgressDialogBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView textView;
    protected LayoutCustomProgressDialogBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar, TextView textView) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.textView = textView;
    }

}
