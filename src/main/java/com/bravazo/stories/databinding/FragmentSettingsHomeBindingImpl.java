/*
 * Binds the settings home layout to a ProfileViewModel and a load-state Resource. The company
 * name, mail and logo come from the view model's profile, a fixed set of icon glyphs is applied on
 * a full refresh, and the Resource is forwarded to the included progress layout. Setters and
 * change callbacks only set bits in dirtyFlags and request a rebind: 0x2 for the view model, 0x4
 * for the Resource, 0x8 for a full refresh and 0x1 for a change on local field 0. executeBindings
 * then takes and clears those bits under the object lock and updates just the views they select.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.bravazo.stories.R;
import com.bravazo.stories.settings.viewmodel.ProfileViewModel;
import com.bravazo.stories.splash.api.Profile;
import com.bravazo.stories.util.resource.Resource;

public final class FragmentSettingsHomeBindingImpl extends FragmentSettingsHomeBinding  {

  /**
   * Index 0, the root, includes view_progressbar as binding slot 11; the size 21 matches the slot
   * count passed to mapBindings.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes.setIncludes(0, 
        new java.lang.String[] {"view_progressbar"}
        , new int[] {11}
        , new int[] {com.bravazo.stories.R.layout.view_progressbar});
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 12);
    viewsWithIds.put(R.id.clickEdit, 13);
    viewsWithIds.put(R.id.divider_header, 14);
    viewsWithIds.put(R.id.divider_password, 15);
    viewsWithIds.put(R.id.changePassword, 16);
    viewsWithIds.put(R.id.divider_publish, 17);
    viewsWithIds.put(R.id.publishSettings, 18);
    viewsWithIds.put(R.id.divider_logout, 19);
    viewsWithIds.put(R.id.logout, 20);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentSettingsHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and returns 21 slots, filled from the include table and
    // id map above, which the private constructor casts in the order the base class expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
  }
  private FragmentSettingsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.view.View) bindings[20]
        , (ViewProgressbarBinding) bindings[11]
        , (android.view.View) bindings[18]
        , (androidx.appcompat.widget.Toolbar) bindings[12]
        );
    // Fails early if the DataBindingComponent cannot supply the BindingAdapters used for the logo
    // image in executeBindings.
    this.ensureBindingComponentIsNotNull(com.bravazo.stories.adapters.BindingAdapters.class);
    // Clearing the tags removes the markers mapBindings used to find these bound views.
    this.emailText.setTag(null);
    this.nameText.setTag(null);
    this.changePasswordIcon.setTag(null);
    this.passwordIcon.setTag(null);
    this.publishIcon.setTag(null);
    this.logoutIcon.setTag(null);
    this.accountIcon.setTag(null);
    this.phoneIcon.setTag(null);
    this.securityIcon.setTag(null);
    this.logoImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Schedules the first full bind, so every bound view is filled once before any variable is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x8 alone selects every block in executeBindings because the
      // masks 0xa, 0xc and 0x8 all contain it, and it also replaces the all-ones start value.
      dirtyFlags = 0x8L;
    }
    progressBinding.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included progress layout counts even when this binding's own flags are
    // clear.
    if (progressBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setItemModel(Resource itemModel) {
    // The Resource is not registered for observation, so only a new call here, not a change inside
    // it, triggers a rebind.
    super.itemModel = itemModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setSettings(ProfileViewModel settings) {
    // Slot 1 routes later change notices from this view model to onSettingsFieldChanged and
    // replaces any earlier registration in that slot.
    this.updateRegistration(1, settings);
    super.viewModel = settings;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progressBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 2 and 5 are this layout's only variables; false tells the caller any other id does not
    // belong here.
    if (2 == variableId) {
      setItemModel((Resource) variable);
    } else if (5 == variableId) {
      setSettings((ProfileViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onUserFieldChanged(fieldId);
      case 1 :
        return onSettingsFieldChanged(fieldId);
    }
    return false;
  }
  private boolean onUserFieldChanged(int fieldId) {
    switch (fieldId) {
      // Only field id 0 is handled; any other id returns false, so no rebind is requested for it.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSettingsFieldChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a change arriving during this pass sets
    // fresh bits and is bound on the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Resource itemModel = super.itemModel;
    ProfileViewModel viewModel = super.viewModel;

    String viewModelProfileCompanyName = null;
    String viewModelProfileLogo = null;
    String viewModelProfileCompanyMail = null;
    // Example: after setSettings alone the flags are 0x2, so 0x2 & 0xa is nonzero and the texts
    // and logo are rebound, while 0x2 & 0x8 and 0x2 & 0xc are zero, leaving the icons and progress
    // state untouched. A null view model or profile binds null texts and a null logo path.
    if ((dirtyFlags & 0xaL) != 0) {
        Profile viewModelProfile = null;

    if (viewModel != null) {
      viewModelProfile= viewModel.getProfile();
    }

        if (viewModelProfile != null) {
          // read profile.companyName
         viewModelProfileCompanyName = viewModelProfile.getCompanyName();
          // read profile.logo
         viewModelProfileLogo = viewModelProfile.getLogo();
          // read profile.companyMail
         viewModelProfileCompanyMail = viewModelProfile.getCompanyMail();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelProfileCompanyMail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelProfileCompanyName);
      this.mBindingComponent.getBindingAdapters().loadImage(this.logoImage, viewModelProfileLogo);
    }
    // These glyphs never change, so they are written only on a full refresh.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mBindingComponent.getBindingAdapters();
      com.bravazo.stories.adapters.BindingAdapters.setIcon(this.changePasswordIcon, "\ue81b");
      this.mBindingComponent.getBindingAdapters();
      com.bravazo.stories.adapters.BindingAdapters.setIcon(this.passwordIcon, "\ue80b");
      this.mBindingComponent.getBindingAdapters();
      com.bravazo.stories.adapters.BindingAdapters.setIcon(this.publishIcon, "\ue819");
      this.mBindingComponent.getBindingAdapters();
      com.bravazo.stories.adapters.BindingAdapters.setIcon(this.logoutIcon, "\ue831");
      this.mBindingComponent.getBindingAdapters();
      com.bravazo.stories.adapters.BindingAdapters.setIcon(this.accountIcon, "\ue819");
      this.mBindingComponent.getBindingAdapters();
      com.bravazo.stories.adapters.BindingAdapters.setIcon(this.phoneIcon, "\ue819");
      this.mBindingComponent.getBindingAdapters();
      com.bravazo.stories.adapters.BindingAdapters.setIcon(this.securityIcon, "\ue837");
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.progressBinding.setLoadState(itemModel);
    }
    // Runs the included progress binding's pending work in the same pass, after its load state may
    // have been set above.
    executeBindingsOn(progressBinding);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
