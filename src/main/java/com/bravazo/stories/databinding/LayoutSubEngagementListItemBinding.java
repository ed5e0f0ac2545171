/*
 * Holds the eight views of one engagement list item, passed in by a subclass constructor along
 * with the root view and binding component, plus the Engagement they show; subclasses provide
 * setViewModel, which also accepts null.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.home.db.Engagement;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutSubEngagementListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * The item to display, visible to subclasses; it stays null until one of them assigns it.
   */
  protected Engagement mViewModel;

  protected LayoutSubEngagementListItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView primaryText, TextView secondaryText,
      TextView tertiaryText, TextView countText, CircleImageView avatarImage,View dividerView,
      TextView timeText, TextView statusText) {
    // The zero is the base class's count of observable local fields, so it watches none for
    // changes here.
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.countText = countText;
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable Engagement viewModel);
}
