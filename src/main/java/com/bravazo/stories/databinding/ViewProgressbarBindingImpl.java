/*
 * Shows the progress bar only while the bound Resource's state is LOADING. setLoadState stores the
 * Resource and sets dirty bit 0x1, and invalidateAll sets 0x2. Both schedule executeBindings,
 * which snapshots and clears the bits under the lock, reads the state and sets the visibility.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.util.resource.LoadState;
import com.bravazo.stories.util.resource.Resource;

public final class ViewProgressbarBindingImpl extends ViewProgressbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ViewProgressbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots from binding tags: root 0 and progress bar 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewProgressbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ProgressBar) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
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
    // Id 2 is the load state, the same id setLoadState passes to notifyPropertyChanged; other ids
    // return false.
    if (2 == variableId) {
      setLoadState((Resource) variable);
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
  public final void setLoadState(@Nullable Resource loadState) {
    this.loadState = loadState;
    // ORed in under the lock so a pending invalidateAll bit is kept.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Resource loadState = this.loadState;
    LoadState loadStateState = null;
    boolean isLoading = false;
    int progressVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null Resource leaves the state null, which is treated like any non-loading state.
            if (loadState != null) {
                loadStateState = loadState.state;
            }

                isLoading = (loadStateState) == (LoadState.LOADING);
        if((dirtyFlags & 0x3L) != 0) {
            if(isLoading) {
                        dirtyFlags |= 0x8L;
            }
            else {
                        dirtyFlags |= 0x4L;
            }
        }

                // Example: a Resource whose state is LOADING gives VISIBLE; ERROR, a null state or
                // a null Resource gives GONE, removing the bar from layout.
                progressVisibility = isLoading ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.progressBar.setVisibility(progressVisibility);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
