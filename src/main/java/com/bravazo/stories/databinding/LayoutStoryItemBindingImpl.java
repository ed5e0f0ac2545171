/*
 * Shows one captured CameraResult as a preview image. setItem stores the result, sets bit 0x1 and
 * schedules a rebind, and invalidateAll sets 0x2. On either bit, executeBindings reads filePath
 * and, when it is not null, loads it with Glide, using the context held by the component's
 * IconBindings.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.adapters.IconBindings;
import com.bravazo.stories.camera.model.CameraResult;
import com.bravazo.stories.util.viewUtils.AspectRatioImageView;

public final class LayoutStoryItemBindingImpl extends LayoutStoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LayoutStoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 2 views: the ConstraintLayout root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutStoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Needs a binding component because executeBindings takes its Glide context from
        // getIconBindings().
        super(bindingComponent, root, (AspectRatioImageView) bindings[1]);this.ensureBindingComponentIsNotNull(IconBindings.class);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public final void setItem(CameraResult item) {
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
            setItem((CameraResult) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a changed CameraResult shows only after setItem is called again.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFilePath1 = null;

        if (((dirtyFlags & 0x3L) != 0)) {

                    if (item != null) {
                        // read item.filePath
                        itemFilePath1 = item.filePath;
                        }

                }
        if ((dirtyFlags & 0x3L) != 0) {
            IconBindings iconBindings = this.mBindingComponent.getIconBindings();
            AspectRatioImageView imageView = this.imageView;
            // load the captured file into the preview image
            if (itemFilePath1 != null) {
                // centerCrop fills the view and trims the excess, and dontAnimate skips Glide's
                // fade-in. A null path makes no request, so the view keeps whatever image it
                // showed before.
                com.bumptech.glide.Glide.with(iconBindings.context).load(itemFilePath1).apply(new com.bumptech.glide.request.RequestOptions().centerCrop().dontAnimate()).into(imageView);
            }
            }
    }
}
