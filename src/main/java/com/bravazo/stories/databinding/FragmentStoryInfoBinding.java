/*
 * Holds typed references to the story info layout's views and the one view model they show.
 * FragmentStoryInfoBindingImpl passes the views by position from its mapBindings array, and
 * setViewModel stores storyInfoViewModel and registers it for change notifications. On each pass
 * the subclass builds the claps text from the sub story at the model's position and sets fixed
 * glyphs on the four action icons.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.bravazo.stories.story_info.helper.RecyclerCoverFlow;
import com.bravazo.stories.story_info.provider.StoryInfoViewModel;

/**
 * Base of the story info binding: the action glyphs, the cover flow of stories, the list of
 * viewers with its refresh layout and empty state, and the view model shown.
 */
public abstract class FragmentStoryInfoBinding extends ViewDataBinding {
  /**
   * Only shareIcon, editIcon, copyIcon and deleteIcon receive bound glyphs; no binding writes the
   * other views here.
   */
  public final TextView shareIcon;
  public final View closeClick;
  public final View divider;
  public final View dividerLower;
  public final ImageView emptyIcon;
  public final TextView emptyText;
  public final TextView emptyText1;
  public final TextView editIcon;
  public final TextView copyIcon;
  public final TextView deleteIcon;
  public final RecyclerCoverFlow recyclerView;
  public final RecyclerView recyclerViewLikes;
  public final PullRefreshLayout swipeRefreshLayout;

  /**
   * Written only by setViewModel; getViewModel returns it as is.
   */
  protected StoryInfoViewModel storyInfoViewModel;

  /**
   * Views arrive by position, so the subclass's array indices must line up with this parameter
   * order.
   */
  protected FragmentStoryInfoBinding(DataBindingComponent _bindingComponent, View _root,
      TextView shareIcon, View closeClick, View divider, View dividerLower, ImageView emptyIcon,
      TextView emptyText, TextView emptyText1, TextView editIcon, TextView copyIcon,
      TextView deleteIcon, RecyclerCoverFlow recyclerView, RecyclerView recyclerViewLikes,
      PullRefreshLayout swipeRefreshLayout) {
    // One observed slot, for the view model.
    super(_bindingComponent, _root, 1);
    this.shareIcon = shareIcon;
    this.closeClick = closeClick;
    this.divider = divider;
    this.dividerLower = dividerLower;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyText1 = emptyText1;
    this.editIcon = editIcon;
    this.copyIcon = copyIcon;
    this.deleteIcon = deleteIcon;
    this.recyclerView = recyclerView;
    this.recyclerViewLikes = recyclerViewLikes;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable StoryInfoViewModel viewModel);
  public StoryInfoViewModel getViewModel() { return storyInfoViewModel; }
}
