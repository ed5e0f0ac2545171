/*
 * Connects the login layout to its binding. The constructor maps the inflated views into an
 * 11-slot array, hands each slot to the base fields, and then marks everything dirty. When
 * executeBindings() later runs, it consumes the dirty flag and writes a fixed icon string into the
 * mail and password icon views through BindingAdapters. No variables or observable fields are
 * bound, so the only data that flows is that constant icon text.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.R;
import com.bravazo.stories.util.viewUtils.AspectRatioImageView;

public final class FragmentLoginBindingImpl extends FragmentLoginBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots. Slots 0, 1 and 2 are not listed: they hold the root and the two
   * icon text views, and the constructor clears the tags on those views after mapping.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.logo, 3);
      sViewsWithIds.put(R.id.et_mail, 4);
      sViewsWithIds.put(R.id.view_mail, 5);
      sViewsWithIds.put(R.id.et_password, 6);
      sViewsWithIds.put(R.id.view_password, 7);
      sViewsWithIds.put(R.id.bt_login, 8);
      sViewsWithIds.put(R.id.tv_forgot_password, 9);
      sViewsWithIds.put(R.id.iv_place_holder, 10);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
   */
  private long mDirtyFlags = -1l;

  public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The 11 must be one more than the highest slot in use, which is 10 for the placeholder image.
    // A lower size would leave no room for that slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (Button) bindings[8], (EditText) bindings[4], (EditText) bindings[6]
            , (TextView) bindings[1], (TextView) bindings[2], (AspectRatioImageView) bindings[10]
            , (ImageView) bindings[3], (TextView) bindings[9], (View) bindings[5]
            , (View) bindings[7]);
    // Fails at construction when no binding component supplies BindingAdapters. executeBindings()
    // dereferences mBindingComponent, so a missing component would otherwise fail later, during a
    // rebind.
    ensureBindingComponentIsNotNull(com.bravazo.stories.adapters.BindingAdapters.class);
    this.mailIconText.setTag(null);
    this.passwordIconText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This runs last, after every field is assigned, so the first scheduled pass can write to both
    // icon views.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding tests. Setting it makes the next executeBindings() write both icon
        // texts.
        mDirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and cleared together under the lock. A invalidateAll() racing with this pass
        // therefore sets them again for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1l) != 0) {
      mBindingComponent.getBindingAdapters();
      // setIconText is called statically with a literal, so every pass writes the same text. A
      // second pass changes nothing visible.
      com.bravazo.stories.adapters.BindingAdapters.setIconText(this.mailIconText, "\ue83a");
      mBindingComponent.getBindingAdapters();
      com.bravazo.stories.adapters.BindingAdapters.setIconText(this.passwordIconText, "\ue81e");
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every variable id is rejected.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

}
