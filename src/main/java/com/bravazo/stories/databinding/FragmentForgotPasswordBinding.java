/*
 * Declares the forgot-password screen binding with public handles to the email field and its
 * layout, the info text, the submit button, the toolbar and the nested progress bar binding. It
 * also holds the email form view model and load state for a subclass to bind. The setters are
 * abstract, and the getters return the last value the subclass stored.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bravazo.stories.splash.factory.EmailViewModel;
import com.bravazo.stories.util.resource.Resource;

public abstract class  FragmentForgotPasswordBinding extends ViewDataBinding {
    public final Button changeAction;
    public final EditText emailInput;
    public final TextInputLayout emailLayout;
    public final ViewProgressbarBinding progressBinding;
    public final TextView infoText;
    public final Toolbar toolbar;
    protected EmailViewModel mSplashForm;
    protected Resource mState;

    protected FragmentForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root,  Button changeAction,
        EditText emailInput, TextView infoText,
         TextInputLayout emailLayout,  ViewProgressbarBinding progressBinding,
        Toolbar toolbar) {
        // Reserves two observable slots for the subclass; the included progress bar binding is
        // then given this binding as its parent.
        super(_bindingComponent, _root, 2);
        this.changeAction = changeAction;
        this.emailInput = emailInput;
        this.infoText = infoText;
        this.emailLayout = emailLayout;
        this.progressBinding = progressBinding;
        setContainedBinding(this.progressBinding);
        this.toolbar = toolbar;
    }
    public abstract void setSplashForm(EmailViewModel splashForm);
    public EmailViewModel getSplashForm() { return mSplashForm; }
    public abstract void setState(Resource state);
    public Resource getState() { return mState; }
}
