/*
 * Binds a layout whose only mapped view is its root ConstraintLayout. The constructor maps one
 * slot, clears the root's tag and queues a pass through invalidateAll. executeBindings then sets
 * no view and only clears mDirtyFlags. setVariable and onFieldChange refuse every id.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Layout with no binding expressions. Its single dirty bit exists only so that hasPendingBindings
 * reports correctly.
 */
public final class LayoutPostShimmerBindingImpl extends LayoutPostShimmerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public LayoutPostShimmerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutPostShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false and nothing is stored.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base passes 0 observable slots, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind. Clearing the flags makes hasPendingBindings return false after
        // this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
