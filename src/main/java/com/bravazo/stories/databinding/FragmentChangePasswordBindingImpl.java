/*
 * Dirty bits record what changed: 0x1 is a notification in observable slot 0, 0x2 is the form (set
 * or notified in slot 1), 0x4 is the state and 0x8 is full invalidation, which also installs the
 * text watchers. executeBindings copies these bits and then ORs in derived bits as it goes, so
 * each later check runs only when an earlier result calls for it. Typing flows the other way: each
 * field's inverse listener writes its text into the form's request, and its after-text callback
 * calls notifyChange on the form, which is observed in slot 1. The included progress bar is
 * invalidated, checked, given the lifecycle owner and executed along with this binding.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.bravazo.stories.R;
import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.binding.AfterTextChanged;
import com.bravazo.stories.settings.model.PasswordChangeRequest;
import com.bravazo.stories.settings.viewmodel.PasswordChangeViewModel;
import com.bravazo.stories.util.resource.Resource;

/**
 * Binds the password-change screen. It provides two-way text for the old, new and confirm
 * passwords, field errors that appear only while the form is invalid, and the state passed to the included
 * progress bar.
 */
public final class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements AfterTextChanged.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The progressbar include sits inside the root (slot 0), and its binding fills slot 7 of
        // the ten-slot array.
        sIncludes.setIncludes(0, new String[]{"view_progressbar"}, new int[]{7}, new int[]{R.layout.view_progressbar});
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the change button have no expressions, so they are found by id in slots
        // 8 and 9.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.change_action, 9);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener confirmWatcher = new InverseBindingListener() {
        // Runs when the confirm field's text changes and copies it into request.confirmPassword.
        // It does nothing while the form or its request is null.
        @Override
        public void onChange() {
            // Inverse of mPasswordForm.request.confirmPassword
            String confirmInputGetValue = TextViewBindingAdapter.getTextString(confirmInput);
            PasswordChangeViewModel passwordForm = mPasswordForm;
            if (passwordForm != null) {
                PasswordChangeRequest passwordFormRequest = passwordForm.getRequest();
                if (passwordFormRequest != null) {
                    passwordFormRequest.setConfirmPassword(confirmInputGetValue);
                }
            }
        }
    };
    private InverseBindingListener newWatcher = new InverseBindingListener() {
        // Same as the confirm listener, but copies the new-password field into
        // request.newPassword.
        @Override
        public void onChange() {
            // Inverse of mPasswordForm.request.newPassword
            String newInputGetValue = TextViewBindingAdapter.getTextString(newPasswordInput);
            PasswordChangeViewModel passwordForm = mPasswordForm;
            if (passwordForm != null) {
                PasswordChangeRequest passwordFormRequest = passwordForm.getRequest();
                if (passwordFormRequest != null) {
                    passwordFormRequest.setNewPassword(newInputGetValue);
                }
            }
        }
    };
    private InverseBindingListener originalWatcher = new InverseBindingListener() {
        // Same as the confirm listener, but copies the old-password field into
        // request.oldPassword.
        @Override
        public void onChange() {
            // Inverse of mPasswordForm.request.oldPassword
            String originalInputGetValue = TextViewBindingAdapter.getTextString(originalInput);
            PasswordChangeViewModel passwordForm = mPasswordForm;
            if (passwordForm != null) {
                PasswordChangeRequest passwordFormRequest = passwordForm.getRequest();
                if (passwordFormRequest != null) {
                    passwordFormRequest.setOldPassword(originalInputGetValue);
                }
            }
        }
    };
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final TextViewBindingAdapter.AfterTextChanged mCallback1;
    private final TextViewBindingAdapter.AfterTextChanged mCallback2;
    private final TextViewBindingAdapter.AfterTextChanged mCallback3;

    public FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the root, 1 to 6 are the tagged layouts and fields, 7 is the include, 8
        // the toolbar and 9 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[9]
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (ViewProgressbarBinding) bindings[7]
            , (Toolbar) bindings[8]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[1]
            );
        // Fails early without a DataBindingComponent, because every setError call below is
        // preceded by mBindingComponent.getBindingAdapters().
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.confirmInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.originalInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmLayout.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.originalLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new AfterTextChanged(this, 1);
        // The source ids steer _internalCallbackAfterTextChanged: 1 is attached to the
        // old-password field, 3 to confirm and 2 to new password, as wired in executeBindings.
        mCallback2 = new AfterTextChanged(this, 3);
        mCallback3 = new AfterTextChanged(this, 2);
        // Sets 0x8 so the first pass installs the watchers, writes the text and errors, and passes
        // the state to the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone falls inside the masks 0x8, 0xa and 0xc, so every group runs; the
                // validation bits are then derived from the current values.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately.
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the include counts as pending for the whole screen.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setState(Resource State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 2 is the id that setVariable maps to the state.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPasswordForm(PasswordChangeViewModel PasswordForm) {
        // Observes the form in slot 1; its notifications arrive at onChangePasswordForm and set
        // 0x2.
        updateRegistration(1, PasswordForm);
        this.mPasswordForm = PasswordForm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include uses the same lifecycle owner as this binding.
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids: 2 is the Resource state and 5 the PasswordChangeViewModel; any other id returns
        // false.
        if (2 == variableId) {
            setState((Resource) variable);
        } else if (5 == variableId) {
            setPasswordForm((PasswordChangeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to onChangeState and slot 1 to onChangePasswordForm. Only fieldId 0 from
        // either one marks anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeState(fieldId);
            case 1 :
                return onChangePasswordForm(fieldId);
        }
        return false;
    }
    private boolean onChangeState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangePasswordForm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource state = this.mState;
        PasswordChangeViewModel passwordForm = this.mPasswordForm;
        String passwordFormRequestNewPassword = null;
        String confirmPasswordError;
        String originalPasswordError;
        String newPasswordError;
        boolean passwordFormIsInvalid;
        PasswordChangeRequest passwordFormRequest;
        String passwordFormRequestOldPassword;
        String passwordFormRequestConfirmPassword;

        // 0xa means the form changed or everything was invalidated. Each validateField call gets a
        // label string taken from the resources of the matching layout. A null form leaves the
        // errors and the request null and treats the form as valid.
        if ((dirtyFlags & 0xaL) != 0) {
                if (passwordForm != null) {
                    confirmPasswordError = passwordForm.validateField(confirmLayout.getResources().getString(R.string.confirm_password));
                    originalPasswordError = passwordForm.validateField(originalLayout.getResources().getString(R.string.original_pass_lbl));
                    newPasswordError = passwordForm.validateField(newPasswordLayout.getResources().getString(R.string.new_pass_lbl));
                    // read passwordForm.isInvalid
                    passwordFormIsInvalid = passwordForm.isInvalid();
                    // read passwordForm.request
                    passwordFormRequest = passwordForm.getRequest();
                } else {
                    passwordFormRequest = null;
                    originalPasswordError = null;
                    newPasswordError = null;
                    confirmPasswordError = null;
                    passwordFormIsInvalid = false;
                }
            // An invalid form sets 0x800, 0x2000 and 0x8000. These turn on the old, new and confirm checks
            // below, so the checks run only while the form is invalid.
            if((dirtyFlags & 0xaL) != 0) {
                if(passwordFormIsInvalid) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // Caches the three values for the text writes at the end. With a null request,
            // newPassword stays null from its declaration.
            if (passwordFormRequest != null) {
                passwordFormRequestNewPassword = passwordFormRequest.getNewPassword();
                passwordFormRequestOldPassword = passwordFormRequest.getOldPassword();
                passwordFormRequestConfirmPassword = passwordFormRequest.getConfirmPassword();
            } else {
                passwordFormRequestConfirmPassword = null;
                passwordFormRequestOldPassword = null;
            }
        } else {
            passwordFormRequest = null;
            originalPasswordError = null;
            newPasswordError = null;
            confirmPasswordError = null;
            passwordFormRequestConfirmPassword = null;
            passwordFormRequestOldPassword = null;
            passwordFormIsInvalid = false;
        }

        boolean passwordFormRequestNewPasswordNull;
        boolean passwordFormRequestOldPasswordNull;
        boolean passwordFormRequestConfirmPasswordNull;

        // 0xa800 is the union of the three invalid-form bits, and the request is re-read for the checks.
        if ((dirtyFlags & 0xa800L) != 0) {

                if (passwordForm != null) {
                    // read passwordForm.request
                    passwordFormRequest = passwordForm.getRequest();
                }

            // For each invalid-form bit, a non-null value sets a further bit: 0x20000 for the new
            // password, 0x80 for the old and 0x20 for confirm. A null value sets 0x10000, 0x40 or
            // 0x10 instead.
            if((dirtyFlags & 0x2000L) != 0) {

                        if (passwordFormRequest != null) {
                            // read passwordForm.request.newPassword
                            passwordFormRequestNewPassword = passwordFormRequest.getNewPassword();
                        }

                        // read passwordForm.request.newPassword != null
                        passwordFormRequestNewPasswordNull = (passwordFormRequestNewPassword) != (null);
                if((dirtyFlags & 0x2000L) != 0) {
                    if(passwordFormRequestNewPasswordNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                passwordFormRequestNewPasswordNull = false;
            }
            if((dirtyFlags & 0x800L) != 0) {

                        if (passwordFormRequest != null) {
                            // read passwordForm.request.oldPassword
                            passwordFormRequestOldPassword = passwordFormRequest.getOldPassword();
                        }

                        // read passwordForm.request.oldPassword != null
                        passwordFormRequestOldPasswordNull = (passwordFormRequestOldPassword) != (null);
                if((dirtyFlags & 0x800L) != 0) {
                    if(passwordFormRequestOldPasswordNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            } else {
                passwordFormRequestOldPasswordNull = false;
            }
            if((dirtyFlags & 0x8000L) != 0) {

                        if (passwordFormRequest != null) {
                            // read passwordForm.request.confirmPassword
                            passwordFormRequestConfirmPassword = passwordFormRequest.getConfirmPassword();
                        }

                        // read passwordForm.request.confirmPassword != null
                        passwordFormRequestConfirmPasswordNull = (passwordFormRequestConfirmPassword) != (null);
                if((dirtyFlags & 0x8000L) != 0) {
                    if(passwordFormRequestConfirmPasswordNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            } else {
                passwordFormRequestConfirmPasswordNull = false;
            }
        } else {
            passwordFormRequestNewPasswordNull = false;
            passwordFormRequestOldPasswordNull = false;
            passwordFormRequestConfirmPasswordNull = false;
        }

        // read passwordForm.request.confirmPassword.length() >= 6
        boolean confirmPasswordLongEnough = (dirtyFlags & 0x20L) != 0
                ? (passwordFormRequestConfirmPassword != null ? passwordFormRequestConfirmPassword.length() : 0) >= 6
                : false;
        boolean newPasswordLongEnough;
        // Re-reads newPassword from the request before the length test. Null counts as length 0
        // and fails the test of at least 6 characters.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (passwordFormRequest != null) {
                passwordFormRequestNewPassword = passwordFormRequest.getNewPassword();
            }
            // read passwordForm.request.newPassword.length() >= 6
            newPasswordLongEnough = (passwordFormRequestNewPassword != null ? passwordFormRequestNewPassword.length() : 0) >= 6;
        } else {
            newPasswordLongEnough = false;
        }
        // read passwordForm.request.oldPassword.length() >= 6
        boolean oldPasswordLongEnough = (dirtyFlags & 0x80L) != 0
                ? (passwordFormRequestOldPassword != null ? passwordFormRequestOldPassword.length() : 0) >= 6
                : false;
        // Confirm must be non-null and at least 6 characters long to set 0x200, which enables the
        // match check. A shorter or null value sets 0x100.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (!passwordFormRequestConfirmPasswordNull) {
                confirmPasswordLongEnough = false;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (confirmPasswordLongEnough) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            confirmPasswordLongEnough = false;
        }
        // Starts true and is cleared only when confirm is long enough and matches the new
        // password; when 0x8000 is clear it is set false below.
        boolean confirmPasswordInvalid = true;
        // For example, oldPassword "abc" is non-null but 3 < 6, so the result is true (invalid),
        // while "abcdef" passes. A null old password also gives true.
        boolean originalPasswordInvalid = (dirtyFlags & 0x800L) != 0
                ? !(passwordFormRequestOldPasswordNull && oldPasswordLongEnough)
                : false;
        boolean newPasswordInvalid = (dirtyFlags & 0x2000L) != 0
                ? !(passwordFormRequestNewPasswordNull && newPasswordLongEnough)
                : false;
        // errors are only shown while passwordForm.isInvalid is set
        if ((dirtyFlags & 0xaL) != 0) {
            if (!passwordFormIsInvalid) {
                originalPasswordInvalid = false;
            }
            if (!passwordFormIsInvalid) {
                newPasswordInvalid = false;
            }
        } else {
            originalPasswordInvalid = false;
            newPasswordInvalid = false;
        }
        boolean passwordsMatch;
        // Reached only through 0x200, that is, with an invalid form and a confirm of at least 6
        // characters. With new "secret1" and confirm "secret1" the passwords match and the confirm
        // error clears; confirm "secret2" keeps it.
        if ((dirtyFlags & 0x200L) != 0) {
            if (passwordFormRequest != null) {
                passwordFormRequestNewPassword = passwordFormRequest.getNewPassword();
            }
            // read passwordForm.request.confirmPassword.equals(passwordForm.request.newPassword), case-sensitive as the fragment checks
            passwordsMatch = passwordFormRequestConfirmPassword != null
                    ? passwordFormRequestConfirmPassword.equals(passwordFormRequestNewPassword)
                    : false;
        } else {
            passwordsMatch = false;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (confirmPasswordLongEnough && passwordsMatch) {
                confirmPasswordInvalid = false;
            }
        } else {
            confirmPasswordInvalid = false;
        }
        // The confirm error is shown only while the form is invalid.
        boolean confirmPasswordShowError = (dirtyFlags & 0xaL) != 0
                ? (passwordFormIsInvalid ? confirmPasswordInvalid : false)
                : false;

        // Writes the field text, the validateField messages and their show flags together,
        // whenever the form changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, passwordFormRequestConfirmPassword);
            TextViewBindingAdapter.setText(this.newPasswordInput, passwordFormRequestNewPassword);
            TextViewBindingAdapter.setText(this.originalInput, passwordFormRequestOldPassword);
            mBindingComponent.getBindingAdapters();
            BindingAdapters.setError(this.confirmLayout, confirmPasswordError, confirmPasswordShowError);
            mBindingComponent.getBindingAdapters();
            BindingAdapters.setError(this.newPasswordLayout, newPasswordError, newPasswordInvalid);
            mBindingComponent.getBindingAdapters();
            BindingAdapters.setError(this.originalLayout, originalPasswordError, originalPasswordInvalid);
        }
        // Watchers are attached only on full invalidation (0x8), so they stay in place across
        // ordinary rebinds. Each one pairs an after-text callback with the inverse listener that
        // writes the text back.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, mCallback2, confirmWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, mCallback3, newWatcher);
            TextViewBindingAdapter.setTextWatcher(this.originalInput, null, null, mCallback1, originalWatcher);
        }
        // 0xc means the state was set or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressBinding.setLoadState(state);
        }
        // Runs the include's pending bindings in the same pass, after its state was set above.
        executeBindingsOn(this.progressBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId) {
        // All three sources call notifyChange. Case 2 breaks instead of returning, which has the
        // same effect.
        switch (sourceId) {
            // Source 1 is the old-password field, 2 the new-password field and 3 the confirm
            // field. A null form makes each case do nothing.
            case 1: {
                PasswordChangeViewModel passwordForm = mPasswordForm;
                if (passwordForm != null) {
                    passwordForm.notifyChange();
                    return;
                }
                break;
            }
            case 2: {
                PasswordChangeViewModel passwordForm = mPasswordForm;
                if (passwordForm != null) {
                    passwordForm.notifyChange();
                }
                break;
            }
            case 3: {
                PasswordChangeViewModel passwordForm = mPasswordForm;
                if (passwordForm != null) {
                    passwordForm.notifyChange();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
