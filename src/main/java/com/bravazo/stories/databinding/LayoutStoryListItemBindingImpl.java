/*
 * Binds a story list row to a CompanyStory item. The company name goes to subtitleView, the logo
 * URL is loaded into both avatarView and coverView, and selfCount and completedCount decide which
 * views show and which ring background iconView gets. setItem stores the item and sets dirty bit
 * 0x1, and invalidateAll sets 0x4. Each of them schedules executeBindings, which snapshots and
 * clears the bits under the lock. Item-derived values are reapplied when either bit is set, while
 * the glyph on titleView is only set on a full rebind.
 */
package com.bravazo.stories.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravazo.stories.R;
import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.adapters.IconBindings;
import com.bravazo.stories.story_view.model.CompanyStory;

public final class LayoutStoryListItemBindingImpl extends LayoutStoryListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barrier is looked up by id; the other slots are found by binding tags.
        sViewsWithIds.put(R.id.labelBarrier, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutStoryListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, tagged views 1 to 5, and the barrier at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutStoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        // Fails early without a DataBindingComponent, as executeBindings calls its BindingAdapters
        // and IconBindings.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarView.setTag(null);
        this.coverView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the item, the same id setItem reports through notifyPropertyChanged;
        // any other id is declined by returning false.
        if (1 == variableId) {
            setItem((CompanyStory) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(@Nullable CompanyStory Item) {
        this.item = Item;
        // The bit is ORed in under the lock so a concurrent invalidateAll or executeBindings does
        // not lose it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleJavaLangStringText = null;
        CompanyStory item = this.item;
        int selfCount = 0;
        int completedCount = 0;
        java.lang.String logoUrl = null;
        int iconVisibility = View.VISIBLE;
        int ringVisibility = View.VISIBLE;
        int logoVisibility = View.VISIBLE;
        Drawable ringDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item the counts stay 0, so the ring and avatar show with the plain
                // ring background, and a null name and logo URL are passed on.
                if (item != null) {
                    subtitleJavaLangStringText = item.companyName;
                    selfCount = item.selfCount;
                    completedCount = item.completedCount;
                    logoUrl = item.companyLogo;
                }

                boolean selfCountZero = (selfCount) == (0);
                boolean selfCountOne = (selfCount) == (1);
                boolean noneCompleted = (completedCount) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(selfCountZero) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(selfCountOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(noneCompleted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // Example: selfCount 0 makes ring and avatar VISIBLE and title and cover GONE.
                // selfCount 1 makes the ring INVISIBLE, the avatar GONE, and title and cover
                // VISIBLE. selfCount 2 hides all four, the ring as INVISIBLE so it keeps its
                // space.
                ringVisibility = selfCountZero ? View.VISIBLE : View.INVISIBLE;
                logoVisibility = selfCountZero ? View.VISIBLE : View.GONE;
                iconVisibility = selfCountOne ? View.VISIBLE : View.GONE;

                // completedCount 0 picks R.drawable.ring; any other count, negative included,
                // picks R.drawable.ringgrey.
                ringDrawable = getDrawableFromResource(this.iconView,
                        noneCompleted ? R.drawable.ring : R.drawable.ringgrey);
        }
        // Bit 0x4 is set only by invalidateAll, so setItem alone never reapplies this glyph.
        if ((dirtyFlags & 0x4L) != 0) {
            mBindingComponent.getIconBindings();
            IconBindings.setIcon(this.titleView, "\ue805");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setVisibility(iconVisibility);
            // setBackground exists from API 16; older platforms use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                this.iconView.setBackground(ringDrawable);
            } else {
                this.iconView.setBackgroundDrawable(ringDrawable);
            }
            this.iconView.setVisibility(ringVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleJavaLangStringText);
            this.avatarView.setVisibility(logoVisibility);
            // Both images load the same logo URL, so which one the user sees depends only on the
            // visibilities set just above.
            mBindingComponent.getBindingAdapters().loadImage(this.avatarView, logoUrl);
            this.coverView.setVisibility(iconVisibility);
            mBindingComponent.getBindingAdapters().loadImage(this.coverView, logoUrl);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
