/*
 * Switches a loading placeholder between its shimmer and its retry button according to a
 * LoadState. setLoadState, or setVariable with id 3, sets bit 1 of dirtyFlags and requests a
 * rebind, and invalidateAll sets bit 2. executeBindings takes a snapshot of the flags and clears
 * them. If either bit is set, it computes both visibilities and applies them together.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.bravazo.stories.util.resource.LoadState;

public final class LayoutCandidateShimmerBindingImpl extends LayoutCandidateShimmerBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;
    /**
     * Starts with every bit set, so hasPendingBindings stays true until the constructor's
     * invalidateAll sets the value to 2.
     */
    private long dirtyFlags = -1;

    public LayoutCandidateShimmerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps four slots: 0 is the root, 1 the shimmer, 2 the content layout and 3 the retry
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private LayoutCandidateShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShimmerFrameLayout) bindings[1], (MaterialButton) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.retryButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 on its own still satisfies the (flags & 3) checks, so a full refresh
            // recomputes visibility from the current loadState.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setLoadState(@Nullable LoadState loadState) {
        this.loadState = loadState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean loadStateLoading;
        boolean loadStateError = false;
        int shimmerLayoutVisibility = 0;
        long errorDirtyFlags = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoadState loadState = this.loadState;
        int retryButtonVisibility = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // Identity comparison is enough for enum constants. A null loadState matches neither,
            // so both flags are false.
            loadStateLoading = loadState == LoadState.LOADING;
            loadStateError = loadState == LoadState.ERROR;
            long loadingDirtyFlags;
            // Bits 4, 8, 16 and 32 record which branch each flag took. Only the low two bits are
            // tested when the views are written.
            if ((dirtyFlags & 3L) != 0L) {
                if (loadStateLoading) {
                    loadingDirtyFlags = dirtyFlags | 32;
                } else {
                    loadingDirtyFlags = dirtyFlags | 16;
                }
                if ((loadingDirtyFlags & 3) == 0) {
                    errorDirtyFlags = loadingDirtyFlags;
                } else if (loadStateError) {
                    errorDirtyFlags = loadingDirtyFlags | 8;
                } else {
                    errorDirtyFlags = loadingDirtyFlags | 4;
                }
                dirtyFlags = errorDirtyFlags;
            }
            // Example: LOADING shows the shimmer and hides the retry button. ERROR hides the
            // shimmer and leaves the retry button at its initial VISIBLE (0). Any other state, or
            // null, hides both.
            shimmerLayoutVisibility = loadStateLoading ? View.VISIBLE : View.GONE;
            if (!loadStateError) {
                retryButtonVisibility = View.GONE;
            }
        }
        // Both views are always set together, so no earlier visibility survives a change of state.
        if ((dirtyFlags & 3L) != 0) {
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
            this.retryButton.setVisibility(retryButtonVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            // Id 3 matches the id passed to notifyPropertyChanged in setLoadState. Any other id is
            // refused by returning false.
            setLoadState((LoadState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
