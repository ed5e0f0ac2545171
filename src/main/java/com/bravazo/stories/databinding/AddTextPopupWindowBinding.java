/*
 * Holds the add-text popup's views as non-null final fields, filled once by the subclass
 * constructor. It declares no variables and passes zero observable slots, so it only keeps view
 * references, while the subclass applies the fixed title icon. The views cover a text input, a
 * colour picker list inside its container, a vertical seek bar in its wrapper, a label and a done
 * text.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

/**
 * Unlike the other bindings here, the root ConstraintLayout is a public field, taken from slot 0.
 */
public abstract class AddTextPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout colorPickerContainer;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final VerticalSeekBar seekBar;

  /**
   * The subclass takes this from slot 0 of the bindings array, so it is the same view as the
   * binding's root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final VerticalSeekBarWrapper seekBarWrapper;

  /**
   * Subclasses must pass the views in exactly this order. Several share a type, so a swap would
   * still compile.
   */
  protected AddTextPopupWindowBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, RelativeLayout colorPickerContainer,
      TextView doneText, EditText inputEditText, TextView labelText,
      VerticalSeekBar seekBar, ConstraintLayout rootLayout,
      VerticalSeekBarWrapper seekBarWrapper) {
    // No observable fields are registered, so rebinds come only through invalidateAll.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.colorPickerContainer = colorPickerContainer;
    this.doneText = doneText;
    this.inputEditText = inputEditText;
    this.labelText = labelText;
    this.seekBar = seekBar;
    this.rootLayout = rootLayout;
    this.seekBarWrapper = seekBarWrapper;
  }
}
