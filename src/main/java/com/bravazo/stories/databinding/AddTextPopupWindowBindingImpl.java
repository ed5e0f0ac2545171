/*
 * Binds the add-text popup layout's views and, on a full rebind, sets a fixed glyph on doneText
 * through IconBindings. The constructor maps the view hierarchy into slots, hands them to the base
 * class, and calls invalidateAll, which sets the single dirty bit and schedules executeBindings.
 * That method clears the bit and applies the glyph. There are no variables or observed fields, so
 * invalidateAll is the only thing that causes a rebind.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.R;
import com.bravazo.stories.adapters.IconBindings;

public final class AddTextPopupWindowBindingImpl extends AddTextPopupWindowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to binding slots; slots 0 and 1 are absent because those views are found
     * through their binding tags rather than by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.highlight, 2);
        sViewsWithIds.put(R.id.add_text_edit_text, 3);
        sViewsWithIds.put(R.id.add_text_color_picker_relative_layout, 4);
        sViewsWithIds.put(R.id.add_text_color_picker_recycler_view, 5);
        sViewsWithIds.put(R.id.verticalSeekBar, 6);
        sViewsWithIds.put(R.id.mySeekBar, 7);
    }

    public AddTextPopupWindowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: the root at 0 plus indexes 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddTextPopupWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper) bindings[6]
        );
        // Fails early when no DataBindingComponent is supplied, since executeBindings calls
        // through mBindingComponent.
        ensureBindingComponentIsNotNull(IconBindings.class);
        // Clears the binding tags that mapBindings used to locate these two views.
        this.doneText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            mBindingComponent.getIconBindings();
            IconBindings.setIcon(this.doneText, "\ue830");
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
