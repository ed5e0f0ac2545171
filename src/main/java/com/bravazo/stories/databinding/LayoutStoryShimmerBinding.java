/*
 * Base for the shimmer placeholder binding: it holds the ShimmerFrameLayout and the current
 * LoadState, and leaves setState to the subclass, which also schedules the rebind that shows or
 * hides the shimmer.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravazo.stories.util.resource.LoadState;

public abstract class LayoutStoryShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  protected LoadState state;

  protected LayoutStoryShimmerBinding(DataBindingComponent _bindingComponent, View _root,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, 0);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setState(@Nullable LoadState state);
  public LoadState getState() { return state; }
}
