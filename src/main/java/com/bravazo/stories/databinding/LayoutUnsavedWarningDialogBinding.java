/*
 * Holds the views of the unsaved-changes warning dialog: a title, a subhead, keep and discard
 * texts, and two dividers; it binds no variables.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutUnsavedWarningDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView discardText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView keepText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView subheadText;

  /**
   * Parameter order differs from field order: discard, the two dividers, keep, subhead, then
   * title; a caller must pass the views in this order.
   */
  protected LayoutUnsavedWarningDialogBinding(DataBindingComponent _bindingComponent, View _root,
      TextView discardText, View firstDivider,View secondDivider,
      TextView keepText, TextView subheadText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.discardText = discardText;
    this.firstDivider = firstDivider;
    this.keepText = keepText;
    this.titleText = titleText;
    this.secondDivider = secondDivider;
    this.subheadText = subheadText;
  }
}
