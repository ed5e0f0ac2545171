/*
 * Shows the loading animation while the state is LOADING and the action button while it is ERROR.
 * The base setState stores the state and calls invalidateAll, which sets dirty bit 0x2 and
 * schedules executeBindings. That method snapshots and clears the bits under the lock, derives
 * both visibilities, and applies them.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.bravazo.stories.util.resource.LoadState;

public final class ListItemLoadingBindingImpl extends ListItemLoadingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ListItemLoadingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, all from binding tags: root 0, animation 1, button 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LottieAnimationView) bindings[1]
        , (MaterialButton) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingAnimation.setTag(null);
    this.actionButton.setTag(null);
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
    // Returns false for every id, so the state reaches this binding only through setState.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
          return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are taken, so a setState arriving during this pass still leaves bit 0x2
    // set for another pass.
    LoadState currentState = this.state;
    boolean isLoading = false;
    boolean isError = false;
    int loadingVisibility = 0;
    int buttonVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
            // Both tests are by reference, so a null state matches neither.
            isLoading = (currentState) == (LoadState.LOADING);
            isError = (currentState) == (LoadState.ERROR);
        if((dirtyFlags & 0x3L) != 0) {
            if(isLoading) {
                        dirtyFlags |= 0x20L;
            }
            else {
                        dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(isError) {
                        dirtyFlags |= 0x8L;
            }
            else {
                        dirtyFlags |= 0x4L;
            }
        }

                // Example: LOADING shows the animation and hides the button, and ERROR does the
                // reverse. Any other state, or null, hides both with GONE.
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
                buttonVisibility = isError ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.loadingAnimation.setVisibility(loadingVisibility);
      this.actionButton.setVisibility(buttonVisibility);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
