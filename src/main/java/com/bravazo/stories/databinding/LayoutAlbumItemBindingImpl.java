/*
 * Binds one gallery grid cell to its GalleryData item and the AlbumViewModel. The item drives the
 * thumbnail, the media-type icon and the frame, which is hidden when the item is selected, while
 * the view model's selectedItems list drives the one-based pick index label. Bit 0x2 marks the
 * item, 0x1 the view model (set by setViewModel and its change notices) and 0x4 a full refresh;
 * executeBindings takes and clears them under the lock. Item views are rewritten only for 0x2 or
 * 0x4, while the index label is rewritten for any of the three bits.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravazo.stories.R;
import com.bravazo.stories.gallery_picker.data.GalleryData;
import com.bravazo.stories.gallery_picker.viewmodel.AlbumViewModel;

import java.util.List;

public final class LayoutAlbumItemBindingImpl extends LayoutAlbumItemBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.gridrl, 5);
    viewsWithIds.put(R.id.checkbox, 6);
  }

  public LayoutAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 slots: 0 is the cell root, 1 to 4 the bound views, and 5 and 6 the id-only overlay and
    // checkbox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private LayoutAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.bravazo.stories.util.viewUtils.SquareLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.ensureBindingComponentIsNotNull(com.bravazo.stories.adapters.BindingAdapters.class);
    this.frame.setTag(null);
    this.iconText.setTag(null);
    this.itemLayout.setTag(null);
    this.image.setTag(null);
    this.indexText.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setImage(GalleryData image) {
    // The item is not registered for observation, so a change inside it shows only after setImage
    // or another rebind trigger.
    super.mImage = image;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(AlbumViewModel viewModel) {
    // Slot 0 routes this model's change notices to onGalleryFieldChanged, which marks bit 0x1 so
    // the index label is recomputed.
    this.updateRegistration(0, viewModel);
    super.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (1 == variableId) {
      setImage((GalleryData) variable);
    } else if (5 == variableId) {
      setViewModel((AlbumViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onGalleryFieldChanged(fieldId);
    }
    return false;
  }
  private boolean onGalleryFieldChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so changes made during this pass are kept for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GalleryData mImage = super.mImage;
    AlbumViewModel mViewModel = super.mViewModel;

    int indexVisibility;
    String imagePath;
    int imageIcon;
    int frameVisibility;
    String indexString;
    if ((dirtyFlags & 0x7L) != 0) {
      indexVisibility = View.GONE;
      // Example: when only the view model changed the flags are 0x1, so imageFlags is 0 and the
      // item values fall to defaults, but they are never written because the later 0x6 check
      // fails.
      long imageFlags = dirtyFlags & 0x6L;
      if (imageFlags != 0) {
        int imageSelected;
        if (mImage != null) {
          imagePath = mImage.photoUri;
          imageIcon = mImage.mediaType;
          imageSelected = mImage.isSelected ? 1 : 0;
        } else {
          // Without an item the icon binds type 0, the thumbnail gets a null path and the frame
          // stays visible.
          imagePath = null;
          imageIcon = 0;
          imageSelected = 0;
        }
        boolean selected = imageSelected == 1;
        if (imageFlags != 0) {
          if (selected) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
        // imageSelected == 1 ? View.GONE : View.VISIBLE
        frameVisibility = selected ? View.GONE : View.VISIBLE;
      } else {
        imagePath = null;
        imageIcon = 0;
        frameVisibility = 0;
      }
      List<GalleryData> viewModelSelectedItems;
      if (mViewModel != null) {
        viewModelSelectedItems = mViewModel.selectedItems;
      } else {
        viewModelSelectedItems = null;
      }
      int itemIndex;
      boolean itemPicked;
      if (viewModelSelectedItems != null) {
        // Both lookups use equals and each scans the list. An item at list index 2 shows "3". When
        // selectedItems is null, the label stays hidden.
        itemIndex = viewModelSelectedItems.indexOf(mImage);
        itemPicked = viewModelSelectedItems.contains(mImage);
      } else {
        itemPicked = false;
        itemIndex = 0;
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (itemPicked) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // the index label is one-based and only shown for picked items
      itemIndex++;
      // An item absent from the list gets indexOf -1, so the string becomes "0", but the label
      // stays GONE because itemPicked is false.
      if (itemPicked) {
        indexVisibility = View.VISIBLE;
      }
      indexString = String.valueOf(itemIndex);
    } else {
      imagePath = null;
      imageIcon = 0;
      indexString = null;
      frameVisibility = 0;
      indexVisibility = 0;
    }
    // Frame, media icon and thumbnail depend only on the item, so they are skipped when just the
    // view model changed.
    if ((dirtyFlags & 0x6L) != 0) {
      this.frame.setVisibility(frameVisibility);
      this.mBindingComponent.getBindingAdapters();
      com.bravazo.stories.adapters.BindingAdapters.setMediaIcon(this.iconText, imageIcon);
      this.mBindingComponent.getBindingAdapters().loadThumbnail(this.image, imagePath);
    }
    // The index label depends on both variables and is rewritten for any pending bit.
    if ((dirtyFlags & 0x7L) != 0) {
      this.indexText.setVisibility(indexVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexText, indexString);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
