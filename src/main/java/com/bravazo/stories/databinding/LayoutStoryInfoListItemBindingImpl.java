/*
 * Binds an Engagement to a viewer row: the subtitle shows its view count as text, and the avatar
 * image depends on its media type. setItem sets bit 0x2, a change notice from observed slot 0 sets
 * 0x1, and invalidateAll sets 0x8. executeBindings refreshes the subtitle and avatar when 0x2 or
 * 0x8 is set, and sets the title's fixed icon only on 0x8. Both IconBindings and BindingAdapters
 * are reached through the binding component.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.home.db.Engagement;
import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutStoryInfoListItemBindingImpl extends LayoutStoryInfoListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView cardView;
    private long mDirtyFlags = -1L;

    public LayoutStoryInfoListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 4 views: the CardView root at 0, the avatar at 1, the title at 2 and the
        // subtitle at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutStoryInfoListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2] , (TextView) bindings[3] , (CircleImageView) bindings[1]);this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.titleView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone stands for a full rebind.
            mDirtyFlags = 8;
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
    public final void setItem(Engagement item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setItem((Engagement) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    private boolean onChangeItem(int fieldId) {
        // Field id 0 sets bit 0x1; any other id returns false and triggers no rebind.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Engagement item = this.item;
        boolean itemMediaTypeIsOne = false;
        java.lang.String avatarImage = null;
        java.lang.String itemViewCountString;

        // 0xa is the item bit 0x2 plus the full bit 0x8.
        if (((dirtyFlags & 0xaL) != 0)) {
            int itemViewCount;
            java.lang.String itemMediaType;
                    if (item != null) {
                        // read item.viewCount
                        itemViewCount = item.viewCount;
                        // read item.mediaType
                        itemMediaType = item.mediaType;
                        }
                    else {
                        itemMediaType = null;
                        // A null item shows "0" and takes the path for a media type other than
                        // "1".
                        itemViewCount = 0;
                        }
            // Example: a viewCount of 42 gives "42".
            itemViewCountString = String.valueOf(itemViewCount);
            if (itemMediaType != null) {
                // mediaType is a String compared with "1" ignoring case; null or any other value
                // counts as not 1.
                itemMediaTypeIsOne = itemMediaType.equalsIgnoreCase("1");
                }
            if((dirtyFlags & 0xaL) != 0) {
                                if(itemMediaTypeIsOne) {
                                                    dirtyFlags |= 0x20L;
                                }
                                else {
                                                    dirtyFlags |= 0x10L;
                                }
                            }
                }
        else {
            itemViewCountString = null;
        }
        // The thumbnail is read only when bit 0x20 is present, which the branch above sets for
        // media type "1".
        java.lang.String itemThumbnail = (dirtyFlags & 0x20L) != 0 && item != null ? item.thumbnail : null;
        if ((dirtyFlags & 0xaL) != 0) {
            // Media type "1" loads the item's thumbnail; any other type passes this literal string
            // instead of a path.
            avatarImage = !itemMediaTypeIsOne ? "video thumbnail" : itemThumbnail;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title's glyph never changes, so it is written only on a full rebind.
            this.mBindingComponent.getIconBindings();
            com.bravazo.stories.adapters.IconBindings.setIcon(this.titleView, "\ue83c");
            }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemViewCountString);
            this.mBindingComponent.getBindingAdapters().loadImage(this.avatarView, avatarImage);
            }
    }
}
