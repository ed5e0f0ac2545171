/*
 * Binds the story info layout to a StoryInfoViewModel. The claps label shows the claps count of
 * the sub story at the view model's position, and four action icons get fixed glyphs on a full
 * refresh. setViewModel and the view model's change notices set bit 0x1, invalidateAll sets 0x2,
 * and executeBindings takes and clears those bits under the lock before writing only the affected
 * views. The claps label is held in a private field here rather than exposed by the base class.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravazo.stories.R;
import com.bravazo.stories.home.db.Engagement;
import com.bravazo.stories.home.db.EngagementWithSubParts;
import com.bravazo.stories.story_info.provider.StoryInfoViewModel;

import java.util.List;

public final class FragmentStoryInfoBindingImpl extends FragmentStoryInfoBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.close_click, 6);
    viewsWithIds.put(R.id.recyclerView, 7);
    viewsWithIds.put(R.id.divider, 8);
    viewsWithIds.put(R.id.dividerLower, 9);
    viewsWithIds.put(R.id.swipe_refresh_layout, 10);
    viewsWithIds.put(R.id.recyclerView_likes, 11);
    viewsWithIds.put(R.id.empty_icon, 12);
    viewsWithIds.put(R.id.empty_text, 13);
    viewsWithIds.put(R.id.empty_text1, 14);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private final android.widget.TextView clapsText;

  public FragmentStoryInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 15 slots: 0 to 5 hold the root and the views with bindings, 6 to 14 the id-only views listed
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }
  private FragmentStoryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.bravazo.stories.story_info.helper.RecyclerCoverFlow) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.baoyz.widget.PullRefreshLayout) bindings[10]
        );
    // Fails early when the DataBindingComponent cannot supply IconBindings, which executeBindings
    // asks for before each icon.
    this.ensureBindingComponentIsNotNull(com.bravazo.stories.adapters.IconBindings.class);
    this.shareIcon.setTag(null);
    this.editIcon.setTag(null);
    this.copyIcon.setTag(null);
    this.deleteIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.clapsText = (android.widget.TextView) bindings[3];
    this.clapsText.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone still reaches the claps block, because viewModelFlags masks with 0x3.
      dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(StoryInfoViewModel viewModel) {
    // Slot 0 routes this view model's change notices to onStoryInfoFieldChanged; setting a new
    // model drops the old registration.
    this.updateRegistration(0, viewModel);
    super.storyInfoViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (5 == variableId) {
      setViewModel((StoryInfoViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStoryInfoFieldChanged(fieldId);
    }
    return false;
  }
  private boolean onStoryInfoFieldChanged(int fieldId) {
    switch (fieldId) {
      // Field id 0 marks the view model dirty; other ids are ignored and request no rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so changes made during this pass are kept for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StoryInfoViewModel viewModel = super.storyInfoViewModel;

    String clapsString = null;
    // Both 0x1 (model changed) and 0x2 (full refresh) recompute the label.
    long viewModelFlags = dirtyFlags & 0x3L;
    if (viewModelFlags != 0) {
      if (viewModel != null) {
        EngagementWithSubParts storyListData = viewModel.storyListData;
        if (storyListData != null) {
          List<Engagement> subStories = storyListData.subStories;
          // claps of the sub story at the current position, if there is one
          if (subStories != null && !subStories.isEmpty() && viewModel.position < subStories.size()) {
            clapsString = String.valueOf(subStories.get(viewModel.position).claps);
          } else {
            clapsString = "";
          }
        } else {
          clapsString = "";
        }
      }
      // Example: position 1 with sub stories whose claps are 4 and 7 gives "7 Claps"; position 2
      // of that two-item list fails the bounds check and gives " Claps", the empty string plus the
      // suffix.
      clapsString = clapsString + " Claps";
    }
    // The icon glyphs are constant, so they are applied only on a full refresh.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mBindingComponent.getIconBindings();
      com.bravazo.stories.adapters.IconBindings.setIcon(this.shareIcon, "\ue825");
      this.mBindingComponent.getIconBindings();
      com.bravazo.stories.adapters.IconBindings.setIcon(this.editIcon, "\ue807");
      this.mBindingComponent.getIconBindings();
      com.bravazo.stories.adapters.IconBindings.setIcon(this.copyIcon, "\ue814");
      this.mBindingComponent.getIconBindings();
      com.bravazo.stories.adapters.IconBindings.setIcon(this.deleteIcon, "\ue824");
    }
    if (viewModelFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clapsText, clapsString);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
