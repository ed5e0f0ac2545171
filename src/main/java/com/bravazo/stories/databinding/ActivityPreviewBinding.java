/*
 * Looks up the preview screen's eight views by id once, at construction, and exposes them as final
 * fields. mapBindings fills a nine-slot array in which slot 0 is the root and slots 1 to 8 come
 * from the id table, and the private constructor casts each slot to its field type. Since nothing
 * is bound, the dirty flag only records whether a pass is pending, and executeBindings just clears
 * it.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravazo.stories.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of activity_preview: the views PreviewActivity drives, found by id. It binds no model.
 */
public final class ActivityPreviewBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each slot number here is the index the private constructor casts from, so changing one
        // means changing both places.
        viewsWithIds.put(R.id.backgroundLayout, 1);
        viewsWithIds.put(R.id.imageView, 2);
        viewsWithIds.put(R.id.playerView, 3);
        viewsWithIds.put(R.id.overlay, 4);
        viewsWithIds.put(R.id.recyclerView, 5);
        viewsWithIds.put(R.id.textTool, 6);
        viewsWithIds.put(R.id.applyButton, 7);
        viewsWithIds.put(R.id.saveButton, 8);
    }

    public final FrameLayout backgroundLayout;
    public final ImageView imageView;
    public final PlayerView playerView;
    public final FrameLayout overlay;
    public final RecyclerView recyclerView;
    public final TextView textTool;
    public final TextView applyButton;
    public final TextView saveButton;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    private long dirtyFlags = -1;

    public ActivityPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is one slot for the root plus the eight listed ids, and it must stay above the
        // highest slot in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private ActivityPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, since no model is registered.
        super(bindingComponent, root, 0);
        this.backgroundLayout = (FrameLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.playerView = (PlayerView) bindings[3];
        this.overlay = (FrameLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.textTool = (TextView) bindings[6];
        this.applyButton = (TextView) bindings[7];
        this.saveButton = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is the whole pass and
            // hasPendingBindings turns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
