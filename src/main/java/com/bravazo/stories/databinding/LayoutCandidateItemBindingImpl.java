/*
 * Fills a candidate row from a StoryInfo and tracks pending work in dirtyFlags under synchronized
 * blocks. Bit 1 marks a new StoryInfo and bit 2 marks a full refresh. setStoryInfo and setVariable
 * set bit 1 and request a rebind. executeBindings later reads and clears the flags, derives the
 * text and image values, and writes them to the views. A full refresh, started by the constructor
 * through invalidateAll, also sets the fixed icon glyph.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.adapters.IconBindings;
import com.bravazo.stories.story_info.dao.StoryInfo;
import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCandidateItemBindingImpl extends LayoutCandidateItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1;

    public LayoutCandidateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns six views indexed by binding slot. The
        // private constructor casts slots 1 to 5 into the named fields and slot 0 into the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private LayoutCandidateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (CircleImageView) bindings[1]);
        // Fails at construction when no binding component is supplied, because executeBindings
        // later goes through mBindingComponent for image loading.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.pageCountView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.avatarView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 still passes the
            // (flags & 3) tests, so the StoryInfo values are re-applied along with the icon.
            this.dirtyFlags = 2;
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
    public void setStoryInfo(@Nullable StoryInfo storyInfo) {
        this.storyInfo = storyInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Id 1 is the same variable id that setVariable accepts, and it lets property-change
        // listeners on this binding see the update.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int storyInfoCount = 0;
        String storyInfoDesignation = null;
        String stringValueOfStoryInfoCount = null;
        String storyInfoImage = null;
        String storyInfoCompany = null;
        String storyInfoName = null;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a setter that runs during
            // binding marks the flags again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoryInfo storyInfo = this.storyInfo;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null StoryInfo every view is still written: the count shows "0", the title
            // gets null and loadImage receives null.
            if (storyInfo != null) {
                storyInfoCount = storyInfo.count;
                storyInfoDesignation = storyInfo.designation;
                storyInfoImage = storyInfo.image;
                storyInfoCompany = storyInfo.company;
                storyInfoName = storyInfo.name;
            }
            stringValueOfStoryInfoCount = String.valueOf(storyInfoCount);
            // Example: company "Sales" and designation "Lead" give "Sales, Lead". A null StoryInfo
            // gives "null, null", because string concatenation prints null.
            storyInfoDesignation = storyInfoCompany + ", " + storyInfoDesignation;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.pageCountView, stringValueOfStoryInfoCount);
            TextViewBindingAdapter.setText(this.subtitleView, storyInfoDesignation);
            TextViewBindingAdapter.setText(this.titleView, storyInfoName);
            this.mBindingComponent.getBindingAdapters().loadImage(this.avatarView, storyInfoImage);

        }
        // Only a full refresh (bit 2) sets the icon, since its glyph is constant and does not
        // depend on StoryInfo.
        if ((dirtyFlags & 2L) != 0L) {
            this.mBindingComponent.getIconBindings();
            IconBindings.setIconText(this.iconView, "\ue807");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            // The cast throws ClassCastException if id 1 arrives with an object that is not a
            // StoryInfo.
            setStoryInfo((StoryInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
