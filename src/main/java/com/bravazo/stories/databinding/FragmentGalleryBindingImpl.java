/*
 * Drives the gallery picker screen from a GalleryViewModel and a LoadState. Setters and the
 * model's change callback set dirty bits under a lock. executeBindings() snapshots those bits,
 * works out loading visibility, tab selection, icon glyphs, colors and the selection count, then
 * writes only the view groups whose bits are dirty. Temporary high bits on the local copy record
 * which side of each condition was taken. loadingMore is read only on the path where the state is
 * not LOADING. A full refresh sets 0x4, which satisfies every mask, so all views are written.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravazo.stories.R;
import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.gallery_picker.data.GalleryData;
import com.bravazo.stories.gallery_picker.viewmodel.GalleryViewModel;
import com.bravazo.stories.util.resource.LoadState;

import java.util.List;

/**
 * Dirty bits are 0x1 for the view model, 0x2 for load state and 0x4 for a full refresh. Masks
 * combine them: 0x5 means view model or refresh, 0x6 means load state or refresh, and 0x7 means
 * any. Higher bits are set only on the local copy inside executeBindings() to record which branch was taken.
 */
public final class FragmentGalleryBindingImpl extends FragmentGalleryBinding  {

    /**
     * No included layouts; mapBindings is given null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll() replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These labels are private, since only executeBindings() writes them; the public fields come
     * from the base class.
     */
    @NonNull
    private final TextView albumsLabel;
    @NonNull
    private final TextView selectedCountText;
    @NonNull
    private final TextView photosLabel;
    @NonNull
    private final TextView videosLabel;
    static {
        sIncludes = null;
        // Slots 11 to 15 come from these ids. Slots 0 to 10 are the root and the views written by
        // executeBindings().
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravazo.stories.R.id.toolbar, 11);
        sViewsWithIds.put(com.bravazo.stories.R.id.cardView, 12);
        sViewsWithIds.put(com.bravazo.stories.R.id.photos, 13);
        sViewsWithIds.put(com.bravazo.stories.R.id.videos, 14);
        sViewsWithIds.put(com.bravazo.stories.R.id.albums, 15);
    }
    /**
     * Sixteen slots cover indexes 0 to 15 used by the constructor.
     */
    public FragmentGalleryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[9]
            , (LinearLayout) bindings[15]
            , (CardView) bindings[12]
            , (TextView) bindings[1]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[11]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[14]
            );
        // Fails at construction if no binding component was supplied, rather than failing later
        // when executeBindings() calls mBindingComponent.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.albumsIcon.setTag(null);
        this.selectedIcon.setTag(null);
        this.loadingAnimation.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.albumsLabel = (TextView) bindings[10];
        this.albumsLabel.setTag(null);
        this.selectedCountText = (TextView) bindings[2];
        this.selectedCountText.setTag(null);
        this.photosLabel = (TextView) bindings[6];
        this.photosLabel.setTag(null);
        this.videosLabel = (TextView) bindings[8];
        this.videosLabel.setTag(null);
        this.photosIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.videosIcon.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass finds none of them
        // null.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing, since 0x4 alone triggers every write.
     */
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
    public final void setLoadState(@Nullable LoadState LoadState) {
        // Stored before the bit is set, so executeBindings() reads the new value.
        this.loadState = LoadState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setGalleryViewModel(@Nullable GalleryViewModel GalleryViewModel) {
        // Registers local field id 0; a property change on the model then reaches
        // onChangeGalleryViewModel and dirties 0x1.
        updateRegistration(0, GalleryViewModel);
        this.galleryViewModel = GalleryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the load state and id 5 the view model; any other id returns false.
        if (7 == variableId) {
            setLoadState((LoadState) variable);
        } else if (5 == variableId) {
            setGalleryViewModel((GalleryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryViewModel(int fieldId) {
        // Only fieldId 0, the whole-object notification, dirties the view model bit, so every
        // derived view is recomputed from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock; bits set by a setter during this pass survive
     * for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadState loadState = this.loadState;
        GalleryViewModel galleryViewModel = this.galleryViewModel;
        // Starts true, so a LOADING state shows the animation without reading loadingMore.
        boolean loadingAnimationShown = true;
        boolean loadStateEnumLOADINGLoadState = false;
        int recyclerViewVisibility = 0;
        // A null loadState compares false, so it is treated as not loading and the list is shown.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read loadState == LoadState.LOADING
                    loadStateEnumLOADINGLoadState = (loadState) == (LoadState.LOADING);
            if((dirtyFlags & 0x6L) != 0) {
                if(loadStateEnumLOADINGLoadState) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(loadStateEnumLOADINGLoadState) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Example: LOADING gives GONE for the list, and any other or null state gives VISIBLE.
            if((dirtyFlags & 0x6L) != 0) {
                // read loadState == LoadState.LOADING ? View.GONE : View.VISIBLE
                recyclerViewVisibility = ((loadStateEnumLOADINGLoadState) ? (View.GONE) : (View.VISIBLE));
            }
        }
        List<GalleryData> galleryViewModelSelectedItems = null;
        String selectedCountString = null;
        int photosLabelColor = 0;
        int photosIconColor = 0;
        String photosIconText = null;
        String albumsIconText = null;
        int videosIconColor = 0;
        String videosIconText = null;
        int selectedVisibility = 0;
        int albumsIconColor = 0;
        int albumsLabelColor = 0;
        int videosLabelColor = 0;
        // Tab and selection values are recomputed on a model change or a refresh; with a null
        // model, the list and tab stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            String galleryViewModelSelectedTab = null;
            if (galleryViewModel != null) {
                // read galleryViewModel.selectedItems
                galleryViewModelSelectedItems = galleryViewModel.selectedItems;
                // read galleryViewModel.mediaType
                galleryViewModelSelectedTab = galleryViewModel.mediaType;
            }
            int selectedItemsSize = 0;
            // A null list counts as zero items.
            if (galleryViewModelSelectedItems != null) {
                selectedItemsSize = galleryViewModelSelectedItems.size();
            }
            boolean videoTabSelected = false;
            boolean imageTabSelected = false;
            boolean albumTabSelected = false;
            // mediaType is matched without regard to case, for example "Video" selects the video
            // tab; null or an unmatched value leaves all three tabs unselected.
            if (galleryViewModelSelectedTab != null) {
                videoTabSelected = galleryViewModelSelectedTab.equalsIgnoreCase("video");
                imageTabSelected = galleryViewModelSelectedTab.equalsIgnoreCase("image");
                albumTabSelected = galleryViewModelSelectedTab.equalsIgnoreCase("album");
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(videoTabSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(imageTabSelected) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(albumTabSelected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // Example: three items give "3 Selected" and hasSelection true; zero items give "0
            // Selected" and hide both the count and the selected icon.
            selectedCountString = selectedItemsSize + " Selected";
            boolean hasSelection = selectedItemsSize > 0;
            // Each tab's icon and label are black when that tab is selected and personal_header
            // otherwise.
            videosIconColor = (videoTabSelected) ? (getColorFromResource(this.videosIcon, R.color.black)) : (getColorFromResource(this.videosIcon, R.color.personal_header));
            videosLabelColor = (videoTabSelected) ? (getColorFromResource(this.videosLabel, R.color.black)) : (getColorFromResource(this.videosLabel, R.color.personal_header));
            // Each tab icon switches between two fixed glyph strings, and BindingAdapters.setIcon
            // applies the chosen string below.
            videosIconText = (videoTabSelected) ? ("\ue803") : ("\ue81f");
            photosLabelColor = (imageTabSelected) ? (getColorFromResource(this.photosLabel, R.color.black)) : (getColorFromResource(this.photosLabel, R.color.personal_header));
            photosIconColor = (imageTabSelected) ? (getColorFromResource(this.photosIcon, R.color.black)) : (getColorFromResource(this.photosIcon, R.color.personal_header));
            photosIconText = (imageTabSelected) ? ("\ue832") : ("\ue833");
            albumsIconText = (albumTabSelected) ? ("\ue821") : ("\ue820");
            albumsLabelColor = (albumTabSelected) ? (getColorFromResource(this.albumsLabel, R.color.black)) : (getColorFromResource(this.albumsLabel, R.color.personal_header));
            albumsIconColor = (albumTabSelected) ? (getColorFromResource(this.albumsIcon, R.color.black)) : (getColorFromResource(this.albumsIcon, R.color.personal_header));
            if((dirtyFlags & 0x5L) != 0) {
                if(hasSelection) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            selectedVisibility = (hasSelection) ? (View.VISIBLE) : (View.GONE);
        }
        boolean galleryViewModelLoadingMore = false;
        // Bit 0x80000 is set only when a 0x7 bit is dirty and the state is not LOADING, so
        // loadingMore is read only when its value decides visibility.
        if ((dirtyFlags & 0x80000L) != 0 && galleryViewModel != null) {
            // read galleryViewModel.loadingMore
            galleryViewModelLoadingMore = galleryViewModel.loadingMore;
        }
        int loadingAnimationVisibility = 0;
        // Example: LOADING shows the animation whatever loadingMore is; otherwise it is shown only
        // while loadingMore is true, and a null model hides it.
        if ((dirtyFlags & 0x7L) != 0) {
            // shown while loading, otherwise while more data is loading
            if (!loadStateEnumLOADINGLoadState) {
                loadingAnimationShown = galleryViewModelLoadingMore;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(loadingAnimationShown) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            loadingAnimationVisibility = (loadingAnimationShown) ? (View.VISIBLE) : (View.GONE);
        }
        // Written on a model change or a refresh, matching the mask that computed these values.
        if ((dirtyFlags & 0x5L) != 0) {

            this.albumsIcon.setTextColor(albumsIconColor);
            mBindingComponent.getBindingAdapters();
            BindingAdapters.setIcon(this.albumsIcon, albumsIconText);
            this.selectedIcon.setVisibility(selectedVisibility);
            this.albumsLabel.setTextColor(albumsLabelColor);
            this.selectedCountText.setVisibility(selectedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCountText, selectedCountString);
            this.photosLabel.setTextColor(photosLabelColor);
            this.videosLabel.setTextColor(videosLabelColor);
            this.photosIcon.setTextColor(photosIconColor);
            mBindingComponent.getBindingAdapters();
            BindingAdapters.setIcon(this.photosIcon, photosIconText);
            this.videosIcon.setTextColor(videosIconColor);
            mBindingComponent.getBindingAdapters();
            BindingAdapters.setIcon(this.videosIcon, videosIconText);
        }
        // The selected icon glyph is fixed, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            mBindingComponent.getBindingAdapters();
            BindingAdapters.setIcon(this.selectedIcon, "\ue830");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingAnimation.setVisibility(loadingAnimationVisibility);
        }
        // List visibility depends only on the load state, so a model change alone leaves it
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
}
