/*
 * Binds the engagement screen, which has no variables: its only expression puts a fixed icon glyph
 * on settingsIcon. The single dirty bit 0x1 is set by invalidateAll, which the constructor calls,
 * so the icon is written on the first pass and again after any later invalidateAll. setVariable
 * and onFieldChange return false, because nothing else can change.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravazo.stories.R;
import com.bravazo.stories.adapters.BindingAdapters;

public final class FragmentEngagementBindingImpl extends FragmentEngagementBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Views with no expressions are found by id in slots 3 to 10 of the eleven-slot array; slots 0
     * to 2 come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.empty_icon, 7);
        sViewsWithIds.put(R.id.empty_text, 8);
        sViewsWithIds.put(R.id.bt_login, 9);
        sViewsWithIds.put(R.id.blank_view, 10);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView2;

    public FragmentEngagementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEngagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers: blank view 10, login button 9, empty icon 7, empty text
        // 8, shimmer 6, list 5, settings icon 1, refresh layout 4 and toolbar 3.
        super(bindingComponent, root
            , (View) bindings[10]
            , (Button) bindings[9]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ShimmerFrameLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            , (PullRefreshLayout) bindings[4]
            , (Toolbar) bindings[3]
            );
        // Fails early without a DataBindingComponent, because executeBindings calls
        // mBindingComponent.getBindingAdapters().
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The LinearLayout is tagged in the layout but gets no binding here; only its tag is
        // cleared.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.settingsIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; 0x1 is the only bit that executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so an invalidateAll during the pass is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // the component getter is evaluated before the static adapter call
            mBindingComponent.getBindingAdapters();
            BindingAdapters.setIcon(this.settingsIcon, "\ue809");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
