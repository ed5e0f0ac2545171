package com.bravazo.stories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.binding.ItemClickListener;
import com.bravazo.stories.splash.factory.EmailViewModel;
import com.bravazo.stories.util.state.Resource;

/**
 * Binds the change-email form: two-way text on the EditText held in passwordInput, a click
 * callback, and Resource state forwarded to the included progress binding. Dirty bits are 0x1 for
 * email state, 0x2 for the view model, 0x4 for state and 0x8 for a full refresh.
 */
public final class ChangeEmailBinding extends com.bravazo.stories.databinding.SplashFormBinding implements ItemClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.b_2 sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.databinding.a.b_2.a_2 changeActionListener;

    static {
        // Slot 2 of the bindings array is the included view_progressbar layout. The constructor
        // casts that slot to ProgressBarBaseBinding, so the index here must match it.
        sIncludes = new ViewDataBinding.b_2(7);
        sIncludes.a(
            new String[] {"view_progressbar"},
            new int[] {2},
            new int[] {com.bravazo.stories.R.layout.view_progressbar});
        // Slots 3 to 6 come from these view ids. Together with slots 0 to 2 they fill the 7-entry
        // array the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravazo.stories.R.id.toolbar, 3);
        sViewsWithIds.put(com.bravazo.stories.R.id.info_text, 4);
        sViewsWithIds.put(com.bravazo.stories.R.id.input_layout_editemail, 5);
        sViewsWithIds.put(com.bravazo.stories.R.id.change_action, 6);
    }

    public ChangeEmailBinding(@NonNull androidx.databinding.f bindingComponent, @NonNull View root) {
        // 7 must cover the highest slot read below, which is 6.
        this(bindingComponent, root, a(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChangeEmailBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.bravazo.stories.databinding.ProgressBarBaseBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.passwordInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        // listeners
        changeActionListener = new ItemClickListener(this, 1);
        // Runs after the listener is created and after emailWatcher, an instance field
        // initializer, is assigned, so the first pass of b() never sees either as null.
        c();
    }
    @Override
    public final void c() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        progressBinding.c();
        f();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.d()) {
            return true;
        }
        return false;
    }
    @Override
    public final void setState(@Nullable Resource State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(2);
        super.f();
    }
    @Override
    public final void setSplashForm(@Nullable EmailViewModel SplashForm) {
        a(1, SplashForm);
        this.mSplashForm = SplashForm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(5);
        super.f();
    }

    @Override
    public final void a(@Nullable androidx.lifecycle.k lifecycleOwner) {
        super.a(lifecycleOwner);
        progressBinding.a(lifecycleOwner);
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmailState(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeEmailState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit set while this pass runs is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        Resource state = mState;
        EmailViewModel splashForm = mSplashForm;

        // 0xa is 0x2 | 0x8, so the email is pushed into the field when the view model changes or
        // on a full refresh. With no view model, null is written.
        if ((dirtyFlags & 0xaL) != 0) {



                    if (splashForm != null) {
                        // read viewModel.email
                        viewModelEmail = splashForm.email;
                    }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.a.b_2.a(this.passwordInput, viewModelEmail);
        }
        // The click listener and the text watcher are attached only on a full refresh, not on
        // every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.a.b_2.a(this.passwordInput, this.changeActionListener, emailWatcher);
        }
        // 0xc is 0x4 | 0x8, so state reaches the progress binding when it changes or on a full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBinding.setState(state);
        }
        a(this.progressBinding);
    }
    @Override
    public final void onItemClick(int callbackId) {
        EmailViewModel splashForm = mSplashForm;
        // splashForm != null
        boolean splashFormJavaLangObjectNull = false;

        splashFormJavaLangObjectNull = (splashForm) != (null);
        if (splashFormJavaLangObjectNull) {
            splashForm.getRegistry().a(splashForm, 0);
        }
    }
    @NonNull
    private final androidx.databinding.h emailWatcher = new androidx.databinding.h() {
        @Override
        public final void a() {
            // Inverse of viewModel.email
            java.lang.String passwordInput1 = androidx.databinding.a.b_2.a(passwordInput);
            EmailViewModel splashForm = mSplashForm;
            // splashForm != null
            boolean splashFormJavaLangObjectNull = false;



            splashFormJavaLangObjectNull = (splashForm) != (null);
            if (splashFormJavaLangObjectNull) {




                splashForm.email = ((java.lang.String) passwordInput1);
            }
        }
    };

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 sets every bit until the constructor's c() call replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
}
