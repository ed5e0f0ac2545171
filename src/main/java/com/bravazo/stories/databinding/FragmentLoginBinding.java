/*
 * Exposes the login screen's views as typed public fields, so callers reach the button, inputs,
 * icons and dividers directly rather than looking them up by id. This abstract base only stores
 * the views a subclass passes in. FragmentLoginBindingImpl finds them in the inflated layout and
 * does the rebinding.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.util.viewUtils.AspectRatioImageView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final Button loginButton;

  public final EditText mailEditText;

  public final EditText passwordEditText;

  /**
   * The two icon text views are the only views the binding writes to. Every full rebind sets an
   * icon glyph in each of them.
   */
  public final TextView mailIconText;

  public final TextView passwordIconText;

  public final AspectRatioImageView placeHolderImage;

  public final ImageView logoImage;

  public final TextView forgotPasswordText;

  public final View mailDivider;

  public final View passwordDivider;

  /**
   * A subclass must pass the views in this exact parameter order. FragmentLoginBindingImpl casts
   * each array slot to the matching parameter type, so a swapped slot fails with a
   * ClassCastException.
   */
  protected FragmentLoginBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Button loginButton, EditText mailEditText, EditText passwordEditText, TextView mailIconText,
      TextView passwordIconText, AspectRatioImageView placeHolderImage, ImageView logoImage,
      TextView forgotPasswordText, View mailDivider, View passwordDivider) {
    // The 0 passed up means no observed local fields. Accordingly, onFieldChange in FragmentLoginBindingImpl
    // always returns false.
    super(_bindingComponent, _root, 0);
    this.loginButton = loginButton;
    this.mailEditText = mailEditText;
    this.passwordEditText = passwordEditText;
    this.mailIconText = mailIconText;
    this.passwordIconText = passwordIconText;
    this.placeHolderImage = placeHolderImage;
    this.logoImage = logoImage;
    this.forgotPasswordText = forgotPasswordText;
    this.mailDivider = mailDivider;
    this.passwordDivider = passwordDivider;
  }
}
