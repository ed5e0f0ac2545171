/*
 * Abstract base binding for the story list layout, exposing ten view references as public final
 * fields. The generated subclass reads them from its mapped views array and passes them up through
 * the constructor. They are assigned once there and never changed, so callers can use them as soon
 * as the binding exists.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base for the story list layout. It holds only view references and has no bindable variables, so
 * subclasses have nothing to apply.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final View blankStory;
  @NonNull
  public final View blankView;
  @NonNull
  public final View divider;
  @NonNull
  public final Barrier labelBarrier;
  @NonNull
  public final NestedScrollView nestedScroll;
  @NonNull
  public final ShimmerFrameLayout progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recyclerViewPosts;
  @NonNull
  public final PullRefreshLayout swipeRefreshLayout;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Parameters come in alphabetical field order, and the subclass must pass views in exactly this
   * order: two RecyclerView and three View parameters share types, so a swapped pair would still
   * compile.
   */
  protected FragmentHomeBinding(@NonNull androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root,
      View blankStory, View blankView, View divider, Barrier labelBarrier,
      NestedScrollView nestedScroll, ShimmerFrameLayout progressBar, RecyclerView recyclerView,
      RecyclerView recyclerViewPosts, PullRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    // 0 watched fields, and FragmentHomeBindingImpl.onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.blankStory = blankStory;
    this.blankView = blankView;
    this.divider = divider;
    this.labelBarrier = labelBarrier;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewPosts = recyclerViewPosts;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }
}
