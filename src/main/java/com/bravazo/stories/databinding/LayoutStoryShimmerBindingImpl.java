/*
 * Shows the shimmer layout only while the bound LoadState is LOADING and hides it with GONE
 * otherwise. setState stores the state and sets dirty bit 0x1, and invalidateAll sets 0x2. Both
 * schedule executeBindings, which snapshots and clears the bits under the lock before applying the
 * visibility.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravazo.stories.util.resource.LoadState;

public final class LayoutStoryShimmerBindingImpl extends LayoutStoryShimmerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is looked up by id; all three slots come from binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final LinearLayout contentLayout;

  public LayoutStoryShimmerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root at 0, shimmer layout at 1, content layout at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutStoryShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ShimmerFrameLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 3 is the state variable, matching the id setState passes to notifyPropertyChanged; other
    // ids return false so the caller knows they were not handled.
    if (3 == variableId) {
      setState((LoadState) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
          return false;
    }
  }

  @Override
  public final void setState(@Nullable LoadState State) {
    this.state = State;
    // ORed in under the lock so a pending invalidateAll bit survives.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoadState currentState = this.state;
    int shimmerVisibility = 0;
    boolean isLoading = false;

    if ((dirtyFlags & 0x3L) != 0) {
            // Compared by reference, so a null state counts as not loading and the shimmer is
            // hidden.
            isLoading = (currentState) == (LoadState.LOADING);
        if((dirtyFlags & 0x3L) != 0) {
            if(isLoading) {
                        dirtyFlags |= 0x8L;
            }
            else {
                        dirtyFlags |= 0x4L;
            }
        }

                // Example: LOADING gives VISIBLE, while ERROR or null gives GONE, so the hidden
                // shimmer takes no layout space.
                shimmerVisibility = isLoading ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.shimmerLayout.setVisibility(shimmerVisibility);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
