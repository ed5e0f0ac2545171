/*
 * Binds one Post to a card row. setItem stores the post, sets bit 0x1 and schedules a rebind, and
 * invalidateAll sets the full bit 0x2. On either bit, executeBindings writes the title text and
 * loads the thumbnail through BindingAdapters.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.home.db.Post;

public final class LayoutPostListItemBindingImpl extends LayoutPostListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views have ids without expressions, so all three slots come from tags, with the CardView
     * root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView cardView;
    private long mDirtyFlags = -1L;

    public LayoutPostListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPostListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Needs a binding component because the thumbnail is loaded through getBindingAdapters().
        super(bindingComponent, root, (TextView) bindings[2] , (ImageView) bindings[1]);this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
    public final void setItem(Post item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setItem((Post) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits inside a Post reach the views only when setItem is called
        // again.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change during binding schedules another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemThumbnail = null;

        if (((dirtyFlags & 0x3L) != 0)) {

                    // A null item passes null for both the title and the thumbnail instead of
                    // skipping the write.
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.thumbnail
                        itemThumbnail = item.getThumbnail();
                        }
                }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.mBindingComponent.getBindingAdapters().loadImage(this.thumbnailView, itemThumbnail);
            }
    }
}
