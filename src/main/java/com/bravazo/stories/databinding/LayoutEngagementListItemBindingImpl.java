/*
 * Renders one engagement row from an EngagementWithSubParts: the parent's day tag and last-updated
 * text, the avatar, an upload progress bar or failure badge, and the expand icon for sub-stories.
 * setHomeSection sets bit 1 of dirtyFlags and invalidateAll sets bit 4. executeBindings takes a
 * snapshot of the flags and clears them. When either bit is set (mask 5), it derives every value
 * and writes it to the views; on bit 4 it also sets three constant icon glyphs. Higher bits are
 * ORed into the local copy to record which branch each derived boolean took, and some later steps
 * test those bits.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bravazo.stories.R;
import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.adapters.IconBindings;
import com.bravazo.stories.home.db.Engagement;
import com.bravazo.stories.home.db.EngagementWithSubParts;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class LayoutEngagementListItemBindingImpl extends LayoutEngagementListItemBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final ProgressBar loadingView;
    private final TextView badgeView;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll sets the value to 4.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.labelBarrier, 10);
        viewsWithIds.put(R.id.last_divider, 11);
        viewsWithIds.put(R.id.empty_view, 12);
        viewsWithIds.put(R.id.textClick, 13);
        viewsWithIds.put(R.id.guideline, 14);
    }

    public LayoutEngagementListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 to 9 are found by binding tags, and those tags are cleared below. Slots
        // 10 to 14 are layout helpers found by id through viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private LayoutEngagementListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; for example, slot 6
        // becomes sectionIconView and slot 4 becomes updatedView.
        super(bindingComponent, root, (TextView) bindings[1], (View) bindings[12], (Guideline) bindings[14], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (Barrier) bindings[10], (View) bindings[11], (CircleImageView) bindings[2], (RecyclerView) bindings[7], (View) bindings[13], (TextView) bindings[4]);
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.titleView.setTag(null);
        this.sectionIconView.setTag(null);
        this.expandIconView.setTag(null);
        this.arrowIconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (ProgressBar) bindings[8];
        this.loadingView.setTag(null);
        this.badgeView = (TextView) bindings[9];
        this.badgeView.setTag(null);
        this.avatarView.setTag(null);
        this.itemsList.setTag(null);
        this.updatedView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own still passes the mask-5 checks, so a full refresh recomputes every
            // derived value as well as the constant icons.
            this.dirtyFlags = 4;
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
    public void setHomeSection(@Nullable EngagementWithSubParts homeSection) {
        this.homeSection = homeSection;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking a snapshot and clearing it under the lock keeps a setHomeSection call made
            // during this pass for the next pass.
            this.dirtyFlags = 0L;
        }
        EngagementWithSubParts homeSection = this.homeSection;
        List<Engagement> homeSectionSubStories;
        Engagement homeSectionParent;
        boolean subStoriesNonNull;
        String homeSectionParentDayTag;
        boolean homeSectionParentMediaTypeEqualsIgnoreCase;
        boolean isParentNotUploaded;
        String lastUpdatedText;
        int titleVisibility;
        if ((dirtyFlags & 5L) != 0L) {
            // A null section is treated like a section whose parent and sub-stories are both null.
            if (homeSection != null) {
                homeSectionSubStories = homeSection.subStories;
                homeSectionParent = homeSection.parent;
            } else {
                homeSectionSubStories = null;
                homeSectionParent = null;
            }
            subStoriesNonNull = homeSectionSubStories != null;
            // Bit 0x100000 records that the sub-story list is non-null and gates the size check
            // further down. Bit 0x80000 records the null case.
            if ((dirtyFlags & 0x400005L) != 0L) {
                if (subStoriesNonNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            String homeSectionParentMediaType;
            String homeSectionParentLastUpdated;
            int homeSectionParentUploaded;
            if (homeSectionParent != null) {
                homeSectionParentMediaType = homeSectionParent.mediaType;
                homeSectionParentLastUpdated = homeSectionParent.lastUpdated;
                homeSectionParentUploaded = homeSectionParent.uploaded;
                homeSectionParentDayTag = homeSectionParent.dayTag;
            } else {
                homeSectionParentDayTag = null;
                homeSectionParentLastUpdated = null;
                homeSectionParentMediaType = null;
                homeSectionParentUploaded = 0;
            }
            // Only a media type of "1", in any letter case, uses the parent's thumbnail. Every
            // other value, including null, takes the other avatar branch.
            homeSectionParentMediaTypeEqualsIgnoreCase = homeSectionParentMediaType != null && homeSectionParentMediaType.equalsIgnoreCase("1");
            if ((dirtyFlags & 5L) != 0L) {
                if (homeSectionParentMediaTypeEqualsIgnoreCase) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // String.valueOf turns a null lastUpdated into "null", so a missing parent gives "Last
            // Updated null ago". A value of "5 min" gives "Last Updated 5 min ago".
            String lastUpdatedPrefix = "Last Updated ".concat(String.valueOf(homeSectionParentLastUpdated));
            // An uploaded value of 0, or a missing parent, counts as not uploaded. That case sets
            // bits 0x100 and 0x400, which gate the upload-status checks below; any other value
            // sets 0x80 and 0x200 instead.
            isParentNotUploaded = homeSectionParentUploaded == 0;
            boolean dayTagNonNull = homeSectionParentDayTag != null;
            if ((dirtyFlags & 5L) != 0L) {
                if (isParentNotUploaded) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (dayTagNonNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            lastUpdatedText = lastUpdatedPrefix + " ago";
            // The day tag line is shown only when a day tag exists.
            titleVisibility = dayTagNonNull ? View.VISIBLE : View.GONE;
        } else {
            homeSectionSubStories = null;
            homeSectionParent = null;
            lastUpdatedText = null;
            homeSectionParentDayTag = null;
            homeSectionParentMediaTypeEqualsIgnoreCase = false;
            isParentNotUploaded = false;
            titleVisibility = 0;
            subStoriesNonNull = false;
        }
        boolean homeSectionSubStoriesEmptySubStories;
        // Runs only when the sub-story list is non-null. Sub-stories count as present only when
        // the list holds at least one entry.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (homeSection != null) {
                homeSectionSubStories = homeSection.subStories;
            }
            homeSectionSubStoriesEmptySubStories = (homeSectionSubStories != null ? homeSectionSubStories.size() : 0) > 0;
        } else {
            homeSectionSubStoriesEmptySubStories = false;
        }
        boolean isParentUploading;
        boolean isParentUploadFailed;
        // A status of 0 while not uploaded shows the progress bar, and -1 while not uploaded shows
        // the failure badge. Any other status shows neither.
        if ((dirtyFlags & 0x500L) != 0L) {
            int homeSectionParentUploadStatus;
            if (homeSectionParent != null) {
                homeSectionParentUploadStatus = homeSectionParent.uploadedStatus;
            } else {
                homeSectionParentUploadStatus = 0;
            }
            isParentUploading = (dirtyFlags & 0x400L) != 0L && homeSectionParentUploadStatus == 0;
            isParentUploadFailed = (dirtyFlags & 0x100L) != 0L && homeSectionParentUploadStatus == -1;
        } else {
            isParentUploadFailed = false;
            isParentUploading = false;
        }
        // The thumbnail is read only when bit 0x10000 is set, which happens only when the media
        // type matched "1".
        String homeSectionParentThumbnail = (dirtyFlags & 0x10000L) != 0L && homeSectionParent != null ? homeSectionParent.thumbnail : null;
        String avatarImage;
        int expandIconVisibility;
        int loadingVisibility;
        int badgeVisibility;
        if ((dirtyFlags & 5L) != 0L) {
            // An uploaded parent never shows progress or the failure badge, whatever its status.
            if (!isParentNotUploaded) {
                isParentUploadFailed = false;
                isParentUploading = false;
            }
            // Example: media type "1" with thumbnail "a.jpg" passes "a.jpg" to loadImage. Media
            // type "2" passes the fixed string literal instead.
            avatarImage = !homeSectionParentMediaTypeEqualsIgnoreCase ? "video thumbnail" : homeSectionParentThumbnail;
            if (!subStoriesNonNull) {
                homeSectionSubStoriesEmptySubStories = false;
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (isParentUploadFailed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (isParentUploading) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x400005L) != 0L) {
                if (homeSectionSubStoriesEmptySubStories) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (homeSectionSubStoriesEmptySubStories) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            badgeVisibility = isParentUploadFailed ? View.VISIBLE : View.GONE;
            loadingVisibility = isParentUploading ? View.VISIBLE : View.GONE;
            // Example: a list of three sub-stories shows the expand icon, and an empty or null
            // list hides it.
            expandIconVisibility = homeSectionSubStoriesEmptySubStories ? View.VISIBLE : View.GONE;
        } else {
            avatarImage = null;
            homeSectionSubStoriesEmptySubStories = false;
            badgeVisibility = 0;
            expandIconVisibility = 0;
            loadingVisibility = 0;
        }
        boolean showItems;
        if ((dirtyFlags & 0x400000L) != 0L) {
            showItems = expandIconVisibility == View.GONE;
        } else {
            showItems = false;
        }
        int itemsVisibility;
        if ((dirtyFlags & 5L) != 0L) {
            if (!homeSectionSubStoriesEmptySubStories) {
                showItems = false;
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (showItems) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // itemsVisibility drives both sectionIconView and itemsList, so those two always show
            // or hide together.
            itemsVisibility = showItems ? View.VISIBLE : View.GONE;
        } else {
            itemsVisibility = 0;
        }
        // All row views are rewritten together on any data change or full refresh, so a reused row
        // keeps no values from an earlier section.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(titleView, homeSectionParentDayTag);
            titleView.setVisibility(titleVisibility);
            sectionIconView.setVisibility(itemsVisibility);
            expandIconView.setVisibility(expandIconVisibility);
            loadingView.setVisibility(loadingVisibility);
            badgeView.setVisibility(badgeVisibility);
            this.mBindingComponent.getBindingAdapters().loadImage(avatarView, avatarImage);
            itemsList.setVisibility(itemsVisibility);
            TextViewBindingAdapter.setText(updatedView, lastUpdatedText);
        }
        // The three icon glyphs are constant, so they are set only on a full refresh (bit 4), not
        // on every section change.
        if ((dirtyFlags & 4L) != 0L) {
            this.mBindingComponent.getBindingAdapters();
            BindingAdapters.setIconText(sectionIconView, "\ue83b");
            this.mBindingComponent.getBindingAdapters();
            BindingAdapters.setIconText(expandIconView, "\ue815");
            this.mBindingComponent.getIconBindings();
            IconBindings.setIconText(arrowIconView, "\ue83d");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            // The cast throws ClassCastException if id 1 arrives with an object of another type.
            setHomeSection((EngagementWithSubParts) variable);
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
