/*
 * Pushes a CameraViewModel's isWorking and isRecording flags into the camera screen's views.
 * Setting a model through setViewModel, or a change notice from the model, marks dirty bits under
 * the object lock and schedules a rebind. executeBindings then takes and clears those bits, reads
 * both flags once, and writes every view's visibility plus the info icon's glyph. Three other
 * icons get fixed glyphs only on a full rebind. The constructor needs a DataBindingComponent that
 * supplies IconBindings, because every icon write goes through it.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.R;
import com.bravazo.stories.adapters.IconBindings;
import com.bravazo.stories.camera.factory.CameraViewModel;
import com.wonderkiln.camerakit.CameraView;

/**
 * Binds the camera screen's overlay, icons and progress bar to the isWorking and isRecording flags of
 * CameraViewModel. Dirty bits: 0x1 is the model and 0x2 is a full rebind.
 */
public final class ActivityCameraBindingImpl extends ActivityCameraBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions: camera and capture go to slots 10 and 11 of the
     * binding array, and the constructor casts them to CameraView and Button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.camera, 10);
        sViewsWithIds.put(R.id.capture, 11);
    }

    private final CoordinatorLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the
     * full-rebind bit before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the layout once and collects 12 views into an array indexed by binding slot, with
        // the CoordinatorLayout root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fails at once when no binding component is given, since executeBindings calls
        // mBindingComponent.getIconBindings() on each pass that sets an icon.
        super(bindingComponent, root, (View) bindings[2] , (CameraView) bindings[10] , (Button) bindings[11] , (TextView) bindings[8] , (View) bindings[9] , (TextView) bindings[1] , (TextView) bindings[3] , (View) bindings[4] , (TextView) bindings[5] , (View) bindings[6] , (ProgressBar) bindings[7]);this.ensureBindingComponentIsNotNull(IconBindings.class);
        // The tags that mapBindings used to find each view are cleared now that the views are held
        // in fields.
        this.overlay.setTag(null);
        this.switchCameraText.setTag(null);
        this.switchCameraButton.setTag(null);
        this.galleryText.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retakeText.setTag(null);
        this.galleryButton.setTag(null);
        this.infoText.setTag(null);
        this.retakeButton.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Queues the first full bind, so the fixed icons are set even if no model is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because the full bit 0x2 reruns every
            // section that bit 0x1 does.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the time between construction and the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void setViewModel(CameraViewModel ObservableModel) {
        // Moves the observer in slot 0 from the old model to the new one, so only the current
        // model's changes reach onFieldChange.
        this.updateRegistration(0, ObservableModel);
        this.mViewModel = ObservableModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable id 5 changed; setVariable routes the same
        // id to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so a caller that sets variables generically can tell this
        // layout does not have it.
        if (5 == variableId) {
            setViewModel((CameraViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            // Only a notice with field id 0 marks the model dirty. Any other id returns false and
            // triggers no rebind, so the views follow the flags only when the model reports with
            // id 0.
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
            // Snapshot and clear under the lock: a change that arrives while the views are being
            // written sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTextGlyph = null;
        CameraViewModel viewModel = this.mViewModel;
        boolean viewModelIsRecordingBoolean0 = false;
        int viewModelIsWorkingViewVISIBLEViewGONE = 0;
        int viewModelIsWorkingViewGONEViewVISIBLE = 0;
        boolean viewModelIsWorkingBoolean0 = false;

        // Runs on a model change (0x1) or a full rebind (0x2), and both flags are re-read either
        // way.
        if (((dirtyFlags & 0x3L) != 0)) {

                    // A null model counts as not working and not recording. The overlay and icons then
                    // show and the progress bar is hidden.
                    if (viewModel != null) {
                        // read viewModel.isWorking
                        viewModelIsWorkingBoolean0 = viewModel.isWorking();
                        // read viewModel.isRecording
                        viewModelIsRecordingBoolean0 = viewModel.isRecording();
                        }
            if((dirtyFlags & 0x3L) != 0) {
                                if(viewModelIsWorkingBoolean0) {
                                                    dirtyFlags |= 0x20L;
                                                    dirtyFlags |= 0x80L;
                                }
                                else {
                                                    dirtyFlags |= 0x10L;
                                                    dirtyFlags |= 0x40L;
                                }
                            }
                if ((dirtyFlags & 0x3L) != 0) {
                            if(viewModelIsRecordingBoolean0) {
                                                    dirtyFlags |= 0x8L;
                                }
                                else {
                                                    dirtyFlags |= 0x4L;
                                }
                            }
            // While working, the overlay and all icon views hide and the
            // progress bar shows. Otherwise it is the reverse.
            viewModelIsWorkingViewGONEViewVISIBLE = viewModelIsWorkingBoolean0 ? View.GONE : View.VISIBLE;
            viewModelIsWorkingViewVISIBLEViewGONE = viewModelIsWorkingBoolean0 ? View.VISIBLE : View.GONE;
            // The toggle icon glyph switches with isRecording.
            infoTextGlyph = viewModelIsRecordingBoolean0 ? "\ue834" : "\ue835";
                }
        // These three glyphs never depend on the model, so they are written only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            // The result is discarded because setIcon is static; the call only goes through the
            // component that the constructor checked.
            this.mBindingComponent.getIconBindings();
            com.bravazo.stories.adapters.IconBindings.setIcon(this.switchCameraText, "\ue818");
            this.mBindingComponent.getIconBindings();
            com.bravazo.stories.adapters.IconBindings.setIcon(this.galleryText, "\ue823");
            this.mBindingComponent.getIconBindings();
            com.bravazo.stories.adapters.IconBindings.setIcon(this.retakeText, "\ue822");
            }
        // Example: with isWorking false and isRecording true, the overlay, buttons and labels
        // become VISIBLE, the progress bar GONE, and infoText gets the first of its two glyphs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.overlay.setVisibility(viewModelIsWorkingViewGONEViewVISIBLE);
            this.switchCameraText.setVisibility(viewModelIsWorkingViewGONEViewVISIBLE);
            this.switchCameraButton.setVisibility(viewModelIsWorkingViewGONEViewVISIBLE);
            this.galleryText.setVisibility(viewModelIsWorkingViewGONEViewVISIBLE);
            this.retakeText.setVisibility(viewModelIsWorkingViewGONEViewVISIBLE);
            this.galleryButton.setVisibility(viewModelIsWorkingViewGONEViewVISIBLE);
            this.mBindingComponent.getIconBindings();
            // Unlike the three fixed icons, infoText's glyph is rewritten on every model change.
            com.bravazo.stories.adapters.IconBindings.setIcon(this.infoText, infoTextGlyph);
            this.infoText.setVisibility(viewModelIsWorkingViewGONEViewVISIBLE);
            this.retakeButton.setVisibility(viewModelIsWorkingViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelIsWorkingViewVISIBLEViewGONE);
        }
    }
}
