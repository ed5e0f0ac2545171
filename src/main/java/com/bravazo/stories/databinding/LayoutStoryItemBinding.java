/*
 * Declares the aspect-ratio image view and the CameraResult variable of a story item; the subclass
 * implements setItem. The 0 passed up means nothing is observed.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.camera.model.CameraResult;
import com.bravazo.stories.util.viewUtils.AspectRatioImageView;

public abstract class LayoutStoryItemBinding extends ViewDataBinding {
    protected LayoutStoryItemBinding(DataBindingComponent bindingComponent, View root, AspectRatioImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
    public abstract void setItem(CameraResult item);
    public CameraResult getItem() { return item; }
    public final AspectRatioImageView imageView;
    protected CameraResult item;
}
