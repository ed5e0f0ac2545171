/*
 * Declares the password-change screen binding with public handles to the three password fields,
 * their TextInputLayouts, the submit button, the toolbar and the nested progress bar binding. It
 * also holds the form view model and load state that a concrete subclass binds. The setters are
 * abstract, so the subclass can record dirty bits and rebind. The getters return the last value
 * that the subclass stored.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bravazo.stories.settings.viewmodel.PasswordChangeViewModel;
import com.bravazo.stories.util.resource.Resource;

public abstract class  FragmentChangePasswordBinding extends ViewDataBinding {
    protected Resource mState;
    protected PasswordChangeViewModel mPasswordForm;
    public final Button changeAction;
    public final EditText confirmInput;
    public final EditText newPasswordInput;
    public final EditText originalInput;
    public final ViewProgressbarBinding progressBinding;
    public final Toolbar toolbar;
    public final TextInputLayout confirmLayout;
    public final TextInputLayout newPasswordLayout;
    public final TextInputLayout originalLayout;

    protected FragmentChangePasswordBinding(DataBindingComponent _bindingComponent, View _root, Button changeAction,
        EditText confirmInput, EditText newPasswordInput, EditText originalInput,
        ViewProgressbarBinding progressBinding, Toolbar toolbar, TextInputLayout confirmLayout,
        TextInputLayout newPasswordLayout, TextInputLayout originalLayout) {
        // 2 reserves two observable slots, matching the subclass's updateRegistration slots 0 and
        // 1.
        super(_bindingComponent, _root, 2);
        this.changeAction = changeAction;
        this.confirmInput = confirmInput;
        this.newPasswordInput = newPasswordInput;
        this.originalInput = originalInput;
        this.progressBinding = progressBinding;
        // Makes this binding the parent of the included progress bar binding.
        setContainedBinding(this.progressBinding);
        this.toolbar = toolbar;
        this.confirmLayout = confirmLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.originalLayout = originalLayout;
    }
    public abstract void setPasswordForm(PasswordChangeViewModel passwordForm);
    public PasswordChangeViewModel getPasswordForm() { return mPasswordForm; }
    public abstract void setState(Resource state);
    public Resource getState() { return mState; }
}
