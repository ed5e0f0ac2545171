/*
 * Keeps the forgot-password form and an EmailViewModel in step using dirty bits. Setters and
 * field-change callbacks set bits under a lock and request a rebind. executeBindings() takes and
 * clears those bits, pushes the model's email into emailInput, installs the text watcher once and
 * forwards the Resource to the included progress binding. Edits flow back through emailWatcher,
 * which calls setEmail, and through mCallback1, which notifies the view model's callbacks. The
 * included binding shares this binding's invalidation, pending check, lifecycle owner and
 * execution pass.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.binding.AfterTextChanged;
import com.bravazo.stories.splash.factory.EmailViewModel;
import com.bravazo.stories.util.resource.Resource;

/**
 * Binds the forgot-password form: two-way text on the EditText held in emailInput, a click
 * callback, and Resource state forwarded to the included progress binding. Dirty bits are 0x1 for
 * email state, 0x2 for the view model, 0x4 for state and 0x8 for a full refresh.
 */
public final class FragmentForgotPasswordBindingImpl extends com.bravazo.stories.databinding.FragmentForgotPasswordBinding implements AfterTextChanged.Listener {

    /**
     * Tells mapBindings which slot receives the included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that carry no binding expression; slots 3 to
     * 6 feed the toolbar, info text, input layout and button arguments of the super constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * After-text callback with id 1, handed to the text-watcher adapter in executeBindings().
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;

    static {
        // Slot 2 of the bindings array is the included view_progressbar layout. The constructor
        // casts that slot to ViewProgressbarBinding, so the index here must match it.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_progressbar"},
            new int[] {2},
            new int[] {com.bravazo.stories.R.layout.view_progressbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravazo.stories.R.id.toolbar, 3);
        sViewsWithIds.put(com.bravazo.stories.R.id.info_text, 4);
        sViewsWithIds.put(com.bravazo.stories.R.id.input_layout_editemail, 5);
        sViewsWithIds.put(com.bravazo.stories.R.id.change_action, 6);
    }

    /**
     * Seven slots match the highest index used here, 6, plus one.
     */
    public FragmentForgotPasswordBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.bravazo.stories.databinding.ViewProgressbarBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tag mapBindings used to locate this view, leaving the tag free for other
        // uses.
        this.emailInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new AfterTextChanged(this, 1);
        // Runs after the listener is created and after emailWatcher, an instance field
        // initializer, is assigned, so the first pass of executeBindings() never sees either as null.
        invalidateAll();
    }
    /**
     * Assigns rather than ORs 0x8; every mask in executeBindings() includes 0x8, so all branches
     * run on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Also true while the included progress binding has work, so callers wait for both.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * The Resource is not registered for change events, so only a new call to this setter marks it
     * dirty.
     */
    @Override
    public final void setState(@Nullable Resource State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setSplashForm(@Nullable EmailViewModel SplashForm) {
        // Registers local field id 1, so property changes on the model reach onChangeViewModel.
        updateRegistration(1, SplashForm);
        this.mSplashForm = SplashForm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passes the owner to the included binding so its lifecycle-aware bindings follow this one.
     */
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than 2 or 5, telling the caller this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setState((Resource) variable);
        } else if (5 == variableId) {
            setSplashForm((EmailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * localFieldId selects the registration: 0 dirties 0x1 and 1 dirties 0x2; any other id returns
     * false and causes no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmailState(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeEmailState(int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the state dirty; other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Only fieldId 0 counts; _internalCallbackAfterTextChanged notifies with that same id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are copied and cleared under the lock, so a setter that runs during this pass leaves
     * its bit for the next pass instead of losing it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        Resource state = mState;
        EmailViewModel splashForm = mSplashForm;

        // 0xa is view model (0x2) or refresh (0x8); with no model, viewModelEmail stays null and
        // the field is set to null text.
        if ((dirtyFlags & 0xaL) != 0) {



                    if (splashForm != null) {
                        // read viewModel.email
                        viewModelEmail = splashForm.getEmail();
                    }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }
        // The watcher is attached only on a full refresh and stays installed for later passes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, this.mCallback1, emailWatcher);
        }
        // 0xc is state (0x4) or refresh (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBinding.setLoadState(state);
        }
        // Runs the included binding's pending work in the same pass so the progress view updates
        // together with the form.
        executeBindingsOn(this.progressBinding);
    }
    /**
     * callbackId is not read; with a null model, the text change notifies no one.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int callbackId) {
        EmailViewModel splashForm = mSplashForm;
        // splashForm != null
        boolean splashFormJavaLangObjectNull = false;

        splashFormJavaLangObjectNull = (splashForm) != (null);
        if (splashFormJavaLangObjectNull) {
            splashForm.getCallbacks().notifyCallbacks(splashForm, 0, null);
        }
    }
    @NonNull
    private final androidx.databinding.InverseBindingListener emailWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.email
            java.lang.String emailInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            EmailViewModel splashForm = mSplashForm;
            // splashForm != null
            boolean splashFormJavaLangObjectNull = false;



            splashFormJavaLangObjectNull = (splashForm) != (null);
            // With no model attached, typed text is left only in the view.
            if (splashFormJavaLangObjectNull) {




                splashForm.setEmail(emailInputText);
            }
        }
    };

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 sets every bit until the constructor's invalidateAll() call replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
}
