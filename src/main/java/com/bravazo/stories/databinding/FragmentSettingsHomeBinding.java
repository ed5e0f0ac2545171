/*
 * Holds typed references to the settings home layout's views and the two variables the subclass
 * binds into them. FragmentSettingsHomeBindingImpl passes the views by position from its
 * mapBindings array, and setSettings and setItemModel then store viewModel and itemModel and
 * request a rebind. Each pass reads the profile for the name, email and logo, and forwards
 * itemModel to the included progress binding.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.settings.viewmodel.ProfileViewModel;
import com.bravazo.stories.util.resource.Resource;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the settings home binding: the profile header, the three setting rows with their
 * glyphs, the included progress layout, and the view model and load state it shows.
 */
public abstract class FragmentSettingsHomeBinding extends ViewDataBinding {
  /**
   * The rows and dividers carry no bound data; they are exposed only so other code can reach them.
   */
  public final View changePassword;
  public final View clickEdit;
  public final TextView emailText;
  public final TextView nameText;
  public final View dividerHeader;
  public final View dividerLogout;
  public final View dividerPassword;
  public final View dividerPublish;
  /**
   * The seven glyph views, from changePasswordIcon to securityIcon, get constant icon strings only
   * on a full rebind, never from the view model.
   */
  public final TextView changePasswordIcon;
  public final TextView passwordIcon;
  public final TextView publishIcon;
  public final TextView logoutIcon;
  public final TextView accountIcon;
  public final TextView phoneIcon;
  public final TextView securityIcon;
  public final CircleImageView logoImage;
  public final View logout;
  /**
   * This included layout binding is invalidated together with this one, and the subclass hands it
   * itemModel as its load state.
   */
  public final ViewProgressbarBinding progressBinding;
  public final View publishSettings;
  public final Toolbar toolbar;

  /**
   * Stored by setSettings; a null model or profile binds a null name, email and logo.
   */
  protected ProfileViewModel viewModel;
  protected Resource itemModel;

  /**
   * Arguments arrive in declaration order from the subclass's cast array entries, so any reordered
   * parameter must be matched there.
   */
  protected FragmentSettingsHomeBinding(DataBindingComponent _bindingComponent, View _root,
      View changePassword, View clickEdit, TextView emailText, TextView nameText,
      View dividerHeader, View dividerLogout, View dividerPassword, View dividerPublish,
      TextView changePasswordIcon, TextView passwordIcon, TextView publishIcon,
      TextView logoutIcon, TextView accountIcon, TextView phoneIcon, TextView securityIcon,
      CircleImageView logoImage, View logout, ViewProgressbarBinding progressBinding,
      View publishSettings, Toolbar toolbar) {
    // Two observed slots: 0 for the user, 1 for the view model.
    super(_bindingComponent, _root, 2);
    this.changePassword = changePassword;
    this.clickEdit = clickEdit;
    this.emailText = emailText;
    this.nameText = nameText;
    this.dividerHeader = dividerHeader;
    this.dividerLogout = dividerLogout;
    this.dividerPassword = dividerPassword;
    this.dividerPublish = dividerPublish;
    this.changePasswordIcon = changePasswordIcon;
    this.passwordIcon = passwordIcon;
    this.publishIcon = publishIcon;
    this.logoutIcon = logoutIcon;
    this.accountIcon = accountIcon;
    this.phoneIcon = phoneIcon;
    this.securityIcon = securityIcon;
    this.logoImage = logoImage;
    this.logout = logout;
    this.progressBinding = progressBinding;
    setContainedBinding(this.progressBinding);
    this.publishSettings = publishSettings;
    this.toolbar = toolbar;
  }

  public abstract void setSettings(@Nullable ProfileViewModel settings);

  public abstract void setItemModel(@Nullable Resource itemModel);
}
