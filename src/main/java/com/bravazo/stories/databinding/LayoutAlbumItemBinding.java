/*
 * Abstract base for a gallery grid cell binding, keeping final references to the cell's image,
 * checkbox, overlay, frame, media icon and index label views for a subclass to supply. The setters
 * are abstract, and the getters return mImage and mViewModel as last stored, null before any set.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.gallery_picker.data.GalleryData;
import com.bravazo.stories.gallery_picker.viewmodel.AlbumViewModel;
import com.bravazo.stories.util.viewUtils.SquareLayout;

/**
 * Base for one gallery grid cell. It holds two variables: the cell's item in mImage and the
 * album view model.
 */
public abstract class LayoutAlbumItemBinding extends ViewDataBinding {

  public final ImageView checkbox;
  public final FrameLayout frame;
  public final TextView iconText;
  /**
   * In the implementation this is slot 0, the root of the cell.
   */
  public final SquareLayout itemLayout;
  public final RelativeLayout overlay;
  public final ImageView image;
  public final TextView indexText;

  protected AlbumViewModel mViewModel;
  protected GalleryData mImage;

  protected LayoutAlbumItemBinding(final DataBindingComponent bindingComponent, final View root,
      final ImageView checkbox, final FrameLayout frame,
      final TextView iconText, final SquareLayout itemLayout, final RelativeLayout overlay,
      final ImageView image, final TextView indexText) {
    // The count 1 reserves one observed variable slot; mImage and mViewModel themselves are plain
    // fields.
    super(bindingComponent, root, 1);
    this.checkbox = checkbox;
    this.frame = frame;
    this.iconText = iconText;
    this.itemLayout = itemLayout;
    this.overlay = overlay;
    this.image = image;
    this.indexText = indexText;
  }

  public abstract void setImage(final GalleryData image);
  public GalleryData getImage() { return mImage; }
  public abstract void setViewModel(final AlbumViewModel viewModel);
  public AlbumViewModel getViewModel() { return mViewModel; }

}
