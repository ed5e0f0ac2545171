/*
 * Builds the progress dialog binding by finding its card root, label and progress bar, with no
 * data to bind. The static block maps layout ids to slots 1 and 2 for mapBindings, which returns
 * three entries. invalidateAll and executeBindings only set and clear a single dirty bit, and
 * setVariable refuses every id.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.bravazo.stories.R;

public final class LayoutCustomProgressDialogBindingImpl extends LayoutCustomProgressDialogBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final CardView rootCard;
    private long dirtyFlags = -1;

    static {
        // Slot numbers here must match the casts in the private constructor: slot 1 is cast to
        // TextView and slot 2 to ProgressBar.
        viewsWithIds.put(R.id.textView, 1);
        viewsWithIds.put(R.id.progressBar2, 2);
    }

    public LayoutCustomProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private LayoutCustomProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[2], (TextView) bindings[1]);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // With nothing to bind, clearing the flag is the whole pass, and afterwards
            // hasPendingBindings reports false.
            this.dirtyFlags= 0L;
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
