/*
 * Binds the album picker screen: the load state switches between a loading animation and the list,
 * and the view model's selected items drive a count label and a title icon that hide when nothing
 * is selected. Each setter records a dirty bit (0x1 for the view model, 0x2 for the state) and
 * requests a rebind. invalidateAll uses 0x4 to force every binding, including the icon, which is
 * written only then. executeBindings takes a copy of the bits under the lock and updates only the
 * views whose inputs changed. The view model is also observed in slot 0, so its notifications set
 * 0x1 through onFieldChange.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravazo.stories.R;
import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.gallery_picker.data.GalleryData;
import com.bravazo.stories.gallery_picker.viewmodel.AlbumViewModel;
import com.bravazo.stories.util.resource.LoadState;

import java.util.List;

public final class FragmentAlbumBindingImpl extends FragmentAlbumBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Views with no binding expression are found by id; the toolbar goes to slot 5 of the six-slot
     * array, while slots 0 to 4 come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;

    public FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the six views, indexed as in the
        // casts of the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (LottieAnimationView) bindings[3]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[5]
            );
        // Fails early when no DataBindingComponent was supplied, because executeBindings calls
        // mBindingComponent.getBindingAdapters().
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        // Clears the tags that mapBindings used to find each bound view; setRootTag then tags the
        // root with this binding.
        this.titleText.setTag(null);
        this.loadingAnimation.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets 0x4 so that the first pass sets the icon and both visibility groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone falls inside every mask that
                // executeBindings tests (0x4, 0x5 and 0x6), so the next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter, a field change or invalidateAll means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(LoadState State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 7 is the id that setVariable maps to the state, so property listeners on this binding
        // see the change under that id.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AlbumViewModel viewModel) {
        // Slot 0 now observes this view model in place of any earlier one, which is why
        // onFieldChange treats localFieldId 0 as the view model.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids: 7 is the LoadState and 5 the AlbumViewModel. Any other id returns false, meaning
        // this layout has no such variable. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setState((LoadState) variable);
        } else if (5 == variableId) {
            setViewModel((AlbumViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangePickerState(fieldId);
    }
    private boolean onChangePickerState(int fieldId) {
        // Only fieldId 0 marks the view model dirty; any other field id returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs during this pass leaves its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadState state = this.state;
        AlbumViewModel viewModel = this.mViewModel;
        int viewModelSelectedItemsSizeInt0ViewGONEViewVISIBLE = 0;
        int stateEnumLOADINGViewVISIBLEViewGONE;
        int stateEnumLOADINGViewGONEViewVISIBLE;

        // 0x6 means the state was set or everything was invalidated. A null state is not LOADING,
        // so it shows the list and hides the animation.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean stateEnumLOADING = state == LoadState.LOADING;
            if((dirtyFlags & 0x6L) != 0) {
                if(stateEnumLOADING) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // loading animation is shown while loading, the list otherwise
            stateEnumLOADINGViewVISIBLEViewGONE = ((stateEnumLOADING) ? View.VISIBLE : View.GONE);
            stateEnumLOADINGViewGONEViewVISIBLE = ((stateEnumLOADING) ? View.GONE : View.VISIBLE);
        } else {
            // These zeros are never applied, because the setVisibility calls that read them also
            // require 0x6.
            stateEnumLOADINGViewGONEViewVISIBLE = 0;
            stateEnumLOADINGViewVISIBLEViewGONE = 0;
        }

        List<GalleryData> viewModelSelectedItems = null;
        String viewModelSelectedItemsSize = null;
        // 0x5 means the view model was set or notified, or everything was invalidated. A null view
        // model or a null list counts as zero items.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedItems
                    viewModelSelectedItems = viewModel.selectedItems;
                }

                int viewModelSelectedItemsSizeInt0 = 0;
                if (viewModelSelectedItems != null) {
                    // read viewModel.selectedItems.size()
                    viewModelSelectedItemsSizeInt0 = viewModelSelectedItems.size();
                }
            // For example, 3 items give "3 Selected" and 0 give "0 Selected"; the text is written
            // even though the label is hidden at zero.
            viewModelSelectedItemsSize = (viewModelSelectedItemsSizeInt0) + (" Selected");

                // read viewModel.selectedItems.size() > 0
                boolean viewModelSelectedItemsSizeInt0Int0 = (viewModelSelectedItemsSizeInt0) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelSelectedItemsSizeInt0Int0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // With zero items, the title and the count label are both GONE. Otherwise they
            // stay VISIBLE.
            if (!viewModelSelectedItemsSizeInt0Int0) {
                viewModelSelectedItemsSizeInt0ViewGONEViewVISIBLE = View.GONE;
            }
        }

        // Runs only on full invalidation, since the icon depends on no variable.
        if ((dirtyFlags & 0x4L) != 0) {
            // the component getter is evaluated before the static adapter call
            mBindingComponent.getBindingAdapters();
            BindingAdapters.setIcon(this.titleText, "\ue830");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The value starts at 0, which is View.VISIBLE, and becomes GONE only when the count
            // is zero.
            this.titleText.setVisibility(viewModelSelectedItemsSizeInt0ViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelSelectedItemsSizeInt0ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedItemsSize);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingAnimation.setVisibility(stateEnumLOADINGViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(stateEnumLOADINGViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
