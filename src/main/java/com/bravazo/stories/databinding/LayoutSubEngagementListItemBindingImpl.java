/*
 * Binds one engagement list row: the constructor maps nine tagged views, clears their tags and
 * schedules a first pass. setViewModel stores an Engagement and sets bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings runs only when either bit is set. It turns the Engagement into
 * label texts, an image path and an upload status, all guarded by this object's lock.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.adapters.IconBindings;
import com.bravazo.stories.home.db.Engagement;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One story of a day group on the engagement screen (layout_sub_engagement_list_item): its
 * thumbnail, claps, views, how long ago it was posted and its upload state.
 */
public final class LayoutSubEngagementListItemBindingImpl extends LayoutSubEngagementListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor's invalidateAll
   * replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutSubEngagementListItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root is 0 and the tagged views are 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutSubEngagementListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4], (CircleImageView) bindings[5],
        (View) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    // Throws at construction if no binding component was given, because executeBindings calls its
    // getBindingAdapters.
    ensureBindingComponentIsNotNull(BindingAdapters.class);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing each binding tag marks the view as handled before setRootTag puts this binding on
    // the root.
    this.rootLayout.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    this.countText.setTag(null);
    this.avatarImage.setTag(null);
    this.dividerView.setTag(null);
    this.timeText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning drops a pending 0x1, which does no harm because 0x2 alone also passes the 0x3
      // check.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setViewModel(@Nullable Engagement viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 5 is the same property id that setVariable matches.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (5 == variableId) {
      setViewModel((Engagement) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The Engagement is not observable, so no field change is tracked.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setViewModel during the pass sets 0x1 again and schedules
      // another pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) == 0) {
      return;
    }
    Engagement viewModel = mViewModel;
    String claps = null;
    String views = null;
    String time = null;
    String image = null;
    String status = null;
    // A null view model leaves every string null, so the texts are cleared, the status is hidden
    // and loadImage receives null.
    if (viewModel != null) {
      // Plain concatenation, so claps 12 becomes "12 Claps" and 1 becomes "1 Claps".
      claps = viewModel.claps + " Claps";
      views = viewModel.viewCount + " Views";
      time = viewModel.lastUpdated + " ago";
      // As on the day row, only image stories ("1") load their file; videos pass the fixed
      // string "video thumbnail" to the image loader.
      image = "1".equalsIgnoreCase(viewModel.mediaType) ? viewModel.thumbnail : "video thumbnail";
      // Only an unuploaded story gets a label: status 0 gives "Uploading…" and -1 gives "Upload
      // failed". Any other pair, such as uploaded 1 with status -1, leaves status null.
      if (viewModel.uploaded == 0 && viewModel.uploadedStatus == 0) {
        status = "Uploading…";
      } else if (viewModel.uploaded == 0 && viewModel.uploadedStatus == -1) {
        status = "Upload failed";
      }
    }
    androidx.databinding.adapters.TextViewBindingAdapter.setText(primaryText, claps);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(secondaryText, views);
    // The two icon glyphs are fixed and are set again on every pass, whatever the view model
    // holds.
    IconBindings.setIcon(tertiaryText, "\ue83d");
    IconBindings.setIcon(countText, "\ue807");
    androidx.databinding.adapters.TextViewBindingAdapter.setText(timeText, time);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, status);
    statusText.setVisibility(status == null ? View.GONE : View.VISIBLE);
    mBindingComponent.getBindingAdapters().loadImage(avatarImage, image);
  }
}
