/*
 * Exposes the shimmer placeholder and the retry button of a loading row, together with the
 * LoadState that decides their visibility. Implementations supply setLoadState to store the state
 * and schedule a rebind. getLoadState returns the last stored value, which may be null.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.bravazo.stories.util.resource.LoadState;

public abstract class LayoutCandidateShimmerBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialButton retryButton;
    protected LoadState loadState;

    protected LayoutCandidateShimmerBinding(DataBindingComponent bindingComponent, View root, ShimmerFrameLayout shimmerLayout, MaterialButton retryButton) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = shimmerLayout;
        this.retryButton = retryButton;
    }

    public abstract void setLoadState(@Nullable LoadState loadState);
    public LoadState getLoadState() { return loadState; }

}
