/*
 * Exposes the publish-settings screen's views as typed public fields: a toolbar, a heading, three
 * switch rows (each a switch, its label and a divider) and a publish button. This abstract base
 * only stores the views a subclass passes in. FragmentPublishSettingsBindingImpl finds them in the
 * inflated layout.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPublishSettingsBinding extends ViewDataBinding {
  public final View secondDivider;

  public final TextView secondSwitchText;

  public final View firstDivider;

  public final TextView firstSwitchText;

  public final TextView postToText;

  public final Button publishButton;

  public final View showcaseDivider;

  public final TextView showcaseSwitchText;

  /**
   * The binding sets no values on these three switches, so their checked state is whatever the
   * layout or the code holding this binding sets.
   */
  public final Switch firstSwitch;

  public final Switch secondSwitch;

  public final Switch showcaseSwitch;

  public final Toolbar toolbar;

  /**
   * A subclass must pass the views in this parameter order. FragmentPublishSettingsBindingImpl
   * supplies them by casting array slots, and a slot given at the wrong position fails with a
   * ClassCastException.
   */
  protected FragmentPublishSettingsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      View secondDivider, TextView secondSwitchText, View firstDivider, TextView firstSwitchText,
      TextView postToText, Button publishButton, View showcaseDivider, TextView showcaseSwitchText,
      Switch firstSwitch, Switch secondSwitch, Switch showcaseSwitch, Toolbar toolbar) {
    // The 0 means no observed local fields, matching onFieldChange in the Impl always returning
    // false.
    super(_bindingComponent, _root, 0);
    this.secondDivider = secondDivider;
    this.secondSwitchText = secondSwitchText;
    this.firstDivider = firstDivider;
    this.firstSwitchText = firstSwitchText;
    this.postToText = postToText;
    this.publishButton = publishButton;
    this.showcaseDivider = showcaseDivider;
    this.showcaseSwitchText = showcaseSwitchText;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.showcaseSwitch = showcaseSwitch;
    this.toolbar = toolbar;
  }
}
