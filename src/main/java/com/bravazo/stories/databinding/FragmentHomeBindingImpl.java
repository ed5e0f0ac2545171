/*
 * Concrete binding for the story list layout. It maps the inflated views into a 14-slot array,
 * passes ten of them up to FragmentHomeBinding and keeps the root and three LinearLayouts as
 * private fields. With no variables, the dirty flag cycle is the only logic: the constructor calls
 * invalidateAll(), which sets a flag and requests a rebind. executeBindings() only clears that
 * flag, after which hasPendingBindings() reports false until the next invalidateAll().
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout with no variables. 0x2 is the only dirty bit, set by invalidateAll(), and executeBindings() has nothing to write.
 */
public final class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings() is true from the moment the object
     * exists; the constructor's invalidateAll() then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout listLayout;
    @NonNull
    private final LinearLayout footerLayout;
    static {
        // Null tells mapBindings there are no included layouts to bind.
        sIncludes = null;
        // Slots 4 to 13 come from these ids. Slots 0 to 3 are the root and the three LinearLayouts
        // read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravazo.stories.R.id.toolbar, 4);
        sViewsWithIds.put(com.bravazo.stories.R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(com.bravazo.stories.R.id.nestedScroll, 6);
        sViewsWithIds.put(com.bravazo.stories.R.id.recyclerView, 7);
        sViewsWithIds.put(com.bravazo.stories.R.id.blank_story, 8);
        sViewsWithIds.put(com.bravazo.stories.R.id.labelBarrier, 9);
        sViewsWithIds.put(com.bravazo.stories.R.id.divider, 10);
        sViewsWithIds.put(com.bravazo.stories.R.id.recyclerView_posts, 11);
        sViewsWithIds.put(com.bravazo.stories.R.id.progress_bar, 12);
        sViewsWithIds.put(com.bravazo.stories.R.id.blank_view, 13);
    }
    public FragmentHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers the highest slot read, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 8
        // (blank_story) comes first and slot 4 (toolbar) comes last.
        super(bindingComponent, root
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.baoyz.widget.PullRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view taken from slots 0 to 3 has its tag cleared as it is stored; views in slots 4
        // to 13 are left untouched.
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.listLayout = (LinearLayout) bindings[2];
        this.listLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        // Ties the root view to this binding before the first rebind is requested below.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // From here until the next executeBindings() clears it, hasPendingBindings() reports pending work.
                mDirtyFlags = 0x2L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 and the 0x2 set by
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables to accept.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
