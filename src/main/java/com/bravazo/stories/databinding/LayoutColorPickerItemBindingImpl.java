/*
 * Binds a color picker item that has no variables: it only finds its views and keeps the rebind
 * bookkeeping consistent. The static viewsWithIds maps the color view's layout id to slot 1, so
 * mapBindings finds that view by id rather than by tag; slot 0 is the root. executeBindings has
 * nothing to apply and only clears the flags, and setVariable refuses every id by returning false.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.bravazo.stories.R;

public final class LayoutColorPickerItemBindingImpl extends LayoutColorPickerItemBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.color_picker_view, 1);
    }

    public LayoutColorPickerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the RelativeLayout root and 1 is the color view found through
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private LayoutColorPickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1;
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
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
