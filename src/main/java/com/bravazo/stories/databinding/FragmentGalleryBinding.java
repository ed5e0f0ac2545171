/*
 * Declares the public view references and the two variables of the gallery picker layout. A
 * subclass fills the views once through the constructor and applies the variables in its rebinding
 * pass. The getters return whatever the subclass setters last stored.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravazo.stories.gallery_picker.viewmodel.GalleryViewModel;
import com.bravazo.stories.util.resource.LoadState;

/**
 * Base for the gallery picker layout. It holds public view references fixed at construction, plus
 * the two bindable variables a subclass applies in executeBindings().
 */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumsIcon;
  @NonNull
  public final LinearLayout albumsTab;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final TextView selectedIcon;
  @NonNull
  public final LottieAnimationView loadingAnimation;
  @NonNull
  public final TextView photosIcon;
  @NonNull
  public final LinearLayout photosTab;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView videosIcon;
  @NonNull
  public final LinearLayout videosTab;
  /**
   * Both fields are written by the subclass setters and read in its executeBindings(); they stay
   * null until set.
   */
  protected GalleryViewModel galleryViewModel;
  protected LoadState loadState;
  /**
   * View arguments arrive already cast from the subclass's binding array; none is checked for null
   * here.
   */
  protected FragmentGalleryBinding(@NonNull androidx.databinding.DataBindingComponent _bindingComponent,
      @NonNull View _root, TextView albumsIcon, LinearLayout albumsTab,
      CardView cardView, TextView selectedIcon, LottieAnimationView loadingAnimation,
      TextView photosIcon, LinearLayout photosTab, RecyclerView recyclerView, Toolbar toolbar,
      TextView videosIcon, LinearLayout videosTab) {
    // 1 matches the one watched field id, 0, handled by FragmentGalleryBindingImpl.onFieldChange.
    super(_bindingComponent, _root, 1);
    this.albumsIcon = albumsIcon;
    this.albumsTab = albumsTab;
    this.cardView = cardView;
    this.selectedIcon = selectedIcon;
    this.loadingAnimation = loadingAnimation;
    this.photosIcon = photosIcon;
    this.photosTab = photosTab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.videosIcon = videosIcon;
    this.videosTab = videosTab;
  }

  /**
   * Implementations store the model, register it for change events and request a rebind.
   */
  public abstract void setGalleryViewModel(@Nullable GalleryViewModel galleryViewModel);
  public GalleryViewModel getGalleryViewModel() { return galleryViewModel; }

  /**
   * Implementations store the state and request a rebind.
   */
  public abstract void setLoadState(@Nullable LoadState loadState);
  public LoadState getLoadState() { return loadState; }
}
