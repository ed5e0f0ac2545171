/*
 * Exposes the views of a gallery grid cell: the thumbnail, selection frame and check mark,
 * duration and count labels, the square wrapper and the overlay. It also holds two binding
 * variables, a GalleryData item and a GalleryViewModel. Implementations supply both setters.
 * setAlbumItem and getAlbumItem work on mediaItem, and each getter returns the last stored value,
 * possibly null. The 1 passed to the base reserves one observed-field slot, so unlike the other
 * rows here this cell can track one observable value between setter calls.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.gallery_picker.data.GalleryData;
import com.bravazo.stories.gallery_picker.viewmodel.GalleryViewModel;
import com.bravazo.stories.util.viewUtils.SquareLayout;

public abstract class LayoutGalleryItemBinding extends ViewDataBinding {
    public final ImageView thumbnailView;
    public final FrameLayout selectionFrame;
    public final TextView durationView;
    public final SquareLayout squareLayout;
    public final RelativeLayout overlayLayout;
    public final ImageView checkView;
    public final TextView countView;
    protected GalleryData mediaItem;
    protected GalleryViewModel viewModel;

    protected LayoutGalleryItemBinding(DataBindingComponent bindingComponent, View root, ImageView thumbnailView, FrameLayout selectionFrame, TextView durationView, SquareLayout squareLayout, RelativeLayout overlayLayout, ImageView checkView, TextView countView) {
        super(bindingComponent, root, 1);
        this.thumbnailView = thumbnailView;
        this.selectionFrame = selectionFrame;
        this.durationView = durationView;
        this.squareLayout = squareLayout;
        this.overlayLayout = overlayLayout;
        this.checkView = checkView;
        this.countView = countView;

    }

    public abstract void setAlbumItem(@Nullable GalleryData mediaItem);
    public GalleryData getAlbumItem() { return mediaItem; }

    public abstract void setViewModel(@Nullable GalleryViewModel viewModel);
    public GalleryViewModel getViewModel() { return viewModel; }
}
