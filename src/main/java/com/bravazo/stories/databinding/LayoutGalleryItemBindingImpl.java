/*
 * Binds one cell of the media picker from two inputs: a GalleryData item and an observed
 * GalleryViewModel. Dirty bit 0x1 marks the model (set by setViewModel or by its change notice),
 * 0x2 marks the item and 0x4 a full rebind. executeBindings takes the bits and works out whether
 * the picker is in album mode, whether the item is in the model's selectedItems, and its 1-based
 * place there. It then writes only the view groups whose inputs changed: duration, image and label
 * from the item, selection frame and count from both inputs, and thumbnail and label visibility
 * from the model.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.R;
import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.gallery_picker.data.GalleryData;
import com.bravazo.stories.gallery_picker.viewmodel.GalleryViewModel;
import com.bravazo.stories.util.viewUtils.SquareLayout;

import java.util.List;

public final class LayoutGalleryItemBindingImpl extends LayoutGalleryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // frame and gridrl have ids but no expressions; they go to slots 7 and 8, which the
        // constructor casts to SquareLayout and RelativeLayout.
        sViewsWithIds.put(R.id.frame, 7);
        sViewsWithIds.put(R.id.gridrl, 8);
    }

    private final LinearLayout rootLayout;
    /**
     * labelView is kept here and not in the base class; it shows the item's albumName.
     */
    private final TextView labelView;
    private long mDirtyFlags = -1L;

    public LayoutGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 9 views, with the LinearLayout root at slot 0 and the label at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fails at once without a binding component, since thumbnail loading goes through
        // getBindingAdapters().
        super(bindingComponent, root, (ImageView) bindings[2] , (FrameLayout) bindings[4] , (TextView) bindings[5] , (SquareLayout) bindings[7] , (RelativeLayout) bindings[8] , (ImageView) bindings[1] , (TextView) bindings[3]);this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.thumbnailView.setTag(null);
        this.selectionFrame.setTag(null);
        this.durationView.setTag(null);
        this.checkView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[6];
        this.labelView.setTag(null);
        this.countView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone stands for a full rebind; each view-writing section tests a mask that
            // includes it.
            mDirtyFlags = 4;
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
    public final void setAlbumItem(GalleryData mediaItem) {
        // The item is not registered as an observable, so edits to its fields show only after this
        // setter runs again.
        this.mediaItem = mediaItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies id 1, the same id that setVariable routes here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(GalleryViewModel viewModel) {
        // Registers the view model as observable slot 0, so its change notifications reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 5 are the only ones this layout accepts; any other returns false.
        if (1 == variableId) {
            setAlbumItem((GalleryData) variable);
        } else if (5 == variableId) {
            setViewModel((GalleryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the view model, even though its handler is named onChangeAlbum.
            case 0 :
                return onChangeAlbum(fieldId);
        }
        return false;
    }
    private boolean onChangeAlbum(int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty. That reruns the selection, count and
            // visibility sections but not the item's duration, image or label.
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
            // Snapshot and clear under the lock, so a change during binding schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryData mediaItem = this.mediaItem;
        GalleryViewModel viewModel = this.viewModel;
        java.lang.String viewModelMediaType = null;
        java.lang.String mediaItemName;
        java.lang.String mediaItemPath;
        int mediaItemDuration;
        boolean mediaItemTypeIsOne;
        boolean mediaItemSelected;
        java.lang.String selectionNumber;
        boolean viewModelMediaTypeIsAlbum;
        int thumbnailViewVisibility;
        int labelViewVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            // Item fields are read only when the item or a full rebind is dirty. On a model-only
            // change they stay null or 0, and the 0x6 write section is skipped, so the views keep
            // their old values.
            if ((dirtyFlags & 0x6L) != 0 && mediaItem != null) {
                mediaItemName = mediaItem.albumName;
                mediaItemPath = mediaItem.photoUri;
                mediaItemDuration = mediaItem.duration;
            } else {
                mediaItemName = null;
                mediaItemPath = null;
                mediaItemDuration = 0;
            }
            // mediaType is read even on a model-only change, because it decides whether the
            // selection frame hides.
            int mediaItemType = mediaItem != null ? mediaItem.mediaType : 0;
            List<GalleryData> selectedItems = viewModel != null ? viewModel.selectedItems : null;
            mediaItemTypeIsOne = mediaItemType == 1;
            if (mediaItemTypeIsOne) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            int selectionIndex;
            if (selectedItems != null) {
                // indexOf gives -1 for an absent item, but contains is then false, so the
                // resulting "0" is never shown. Example: an item at index 2 gives selectionNumber
                // "3".
                selectionIndex = selectedItems.indexOf(mediaItem);
                mediaItemSelected = selectedItems.contains(mediaItem);
            } else {
                mediaItemSelected = false;
                // With no model list the index falls back to 0, but the item counts as unselected,
                // so the count stays hidden.
                selectionIndex = 0;
            }
            if (mediaItemSelected) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            // position in the selection, shown 1-based
            selectionNumber = String.valueOf(selectionIndex + 1);
            // Album mode comes from the model, so it is worked out here only on a model change or
            // a full rebind. The case-insensitive compare also matches "Album".
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelMediaType = viewModel.mediaType;
                }
                if (viewModelMediaType != null) {
                    viewModelMediaTypeIsAlbum = viewModelMediaType.equalsIgnoreCase("album");
                } else {
                    viewModelMediaTypeIsAlbum = false;
                }
                if (viewModelMediaTypeIsAlbum) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000L;
                }
                // An album cell hides the thumbnail and shows the
                // label, and a media cell does the reverse.
                thumbnailViewVisibility = viewModelMediaTypeIsAlbum ? View.GONE : View.VISIBLE;
                labelViewVisibility = viewModelMediaTypeIsAlbum ? View.VISIBLE : View.GONE;
            } else {
                viewModelMediaTypeIsAlbum = false;
                thumbnailViewVisibility = 0;
                labelViewVisibility = 0;
            }
        } else {
            mediaItemName = null;
            mediaItemPath = null;
            selectionNumber = null;
            mediaItemSelected = false;
            viewModelMediaTypeIsAlbum = false;
            thumbnailViewVisibility = 0;
            mediaItemDuration = 0;
            mediaItemTypeIsOne = false;
            labelViewVisibility = 0;
        }
        boolean showSelectionNumber = false;
        // Bit 0x40 means selected and 0x200 means mediaType is not 1. The album flag is read from
        // the model again because an item-only change left it false above, and showSelectionNumber
        // needs the real value.
        if ((dirtyFlags & 0x240L) != 0) {
            if (viewModel != null) {
                viewModelMediaType = viewModel.mediaType;
            }
            if (viewModelMediaType != null) {
                viewModelMediaTypeIsAlbum = viewModelMediaType.equalsIgnoreCase("album");
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelMediaTypeIsAlbum) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // A selected item shows its number only outside album mode.
                showSelectionNumber = !viewModelMediaTypeIsAlbum;
            }
        }
        int selectionFrameVisibility = 0;
        int countViewVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // An unselected item never shows a number, whatever the steps above left.
            if (!mediaItemSelected) {
                showSelectionNumber = false;
            }
            // The frame hides in album mode or when the item's mediaType is 1. Example: a selected
            // item with mediaType 3 at index 0, outside album mode, shows the frame and a count of
            // "1".
            boolean hideSelectionFrame = viewModelMediaTypeIsAlbum || mediaItemTypeIsOne;
            if (showSelectionNumber) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if (hideSelectionFrame) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            countViewVisibility = showSelectionNumber ? View.VISIBLE : View.GONE;
            selectionFrameVisibility = hideSelectionFrame ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mBindingComponent.getBindingAdapters();
            // These come only from the item, so they refresh only when the item is set or on a
            // full rebind; the item's photoUri is loaded into checkView.
            com.bravazo.stories.adapters.BindingAdapters.setDuration(this.durationView, mediaItemDuration);
            this.mBindingComponent.getBindingAdapters().loadThumbnail(this.checkView, mediaItemPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, mediaItemName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.selectionFrame.setVisibility(selectionFrameVisibility);
            this.countView.setVisibility(countViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, selectionNumber);
        }
        // Thumbnail and label visibility depend only on the model's album mode.
        if ((dirtyFlags & 0x5L) != 0) {
            this.thumbnailView.setVisibility(thumbnailViewVisibility);
            this.labelView.setVisibility(labelViewVisibility);
        }
    }
}
