/*
 * Abstract base binding for the home screen layout. It holds ten view references, set once in the
 * constructor, and the homeViewModel variable, which only the subclass assigns through
 * setHomeViewModel. The subclass watches that model as local field 0 and redraws the tab icons and
 * labels when it changes. getHomeViewModel() returns whatever was last stored.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravazo.stories.home.viewmodel.SelectionViewModel;

/**
 * Base for the home screen layout, with the bottom bar views and one bindable variable,
 * homeViewModel.
 */
public abstract class FragmentHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppBar;
  @NonNull
  public final CoordinatorLayout coordinator;
  @NonNull
  public final View engagementContainer;
  @NonNull
  public final TextView engagementIcon;
  @NonNull
  public final TextView engagementLabel;
  @NonNull
  public final View homeContainer;
  @NonNull
  public final TextView homeIcon;
  @NonNull
  public final TextView homeLabel;
  @NonNull
  public final FloatingActionButton setWallpaperButton;
  @NonNull
  public final TextView descriptionText;
  /**
   * May be null, in which case the subclass treats no screen as current.
   */
  protected SelectionViewModel homeViewModel;
  /**
   * Parameters are in alphabetical order except descriptionText, which comes last. The subclass
   * passes slot values in this order, and five parameters are TextView, so a swapped pair would
   * still compile.
   */
  protected FragmentHomeMainBinding(@NonNull androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root,
      BottomAppBar bottomAppBar, CoordinatorLayout coordinator, View engagementContainer,
      TextView engagementIcon, TextView engagementLabel, View homeContainer, TextView homeIcon,
      TextView homeLabel, FloatingActionButton setWallpaperButton, TextView descriptionText) {
    // 1 matches the single watched field id, 0, handled in FragmentHomeMainBindingImpl.onFieldChange.
    super(_bindingComponent, _root, 1);
    this.bottomAppBar = bottomAppBar;
    this.coordinator = coordinator;
    this.engagementContainer = engagementContainer;
    this.engagementIcon = engagementIcon;
    this.engagementLabel = engagementLabel;
    this.homeContainer = homeContainer;
    this.homeIcon = homeIcon;
    this.homeLabel = homeLabel;
    this.setWallpaperButton = setWallpaperButton;
    this.descriptionText = descriptionText;
  }

  /**
   * FragmentHomeMainBindingImpl implements this by registering the model as local field 0, storing
   * it, setting dirty bit 0x1 and requesting a rebind.
   */
  public abstract void setHomeViewModel(@Nullable SelectionViewModel homeViewModel);
  public SelectionViewModel getHomeViewModel() { return homeViewModel; }
}
