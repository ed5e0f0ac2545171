/*
 * Declares the album picker's four views and two bound inputs, a LoadState and an AlbumViewModel,
 * whose setters the subclass implements to set dirty bits and rebind. The getters only return what
 * the last setter stored, so each returns null until its setter has run.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravazo.stories.gallery_picker.viewmodel.AlbumViewModel;
import com.bravazo.stories.util.resource.LoadState;

/**
 * Holds the gallery picker views along with a LoadState and an AlbumViewModel. Setters for both
 * are abstract.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not registered as observable, so a new state takes effect only through setState.
   */
  protected LoadState state;

  /**
   * The subclass setter registers this in observable slot 0, so changes inside the model also
   * trigger a rebind.
   */
  protected AlbumViewModel mViewModel;

  protected FragmentAlbumBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, LottieAnimationView loadingAnimation,
      RecyclerView recyclerView,Toolbar toolbar) {
    // The 1 reserves one observable field slot for ViewDataBinding to track.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.loadingAnimation = loadingAnimation;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);
  public AlbumViewModel getViewModel() { return mViewModel; }

  public abstract void setState(@Nullable LoadState state);
  public LoadState getState() { return state; }
}
