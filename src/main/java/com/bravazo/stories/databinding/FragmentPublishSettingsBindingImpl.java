/*
 * Maps the publish-settings layout's views into a 13-slot array and passes each slot to the
 * matching base field. Because the layout has no variables, no observed fields and no bound
 * expressions, a rebind only clears the dirty flag. The class therefore serves just to find the
 * views once and to answer the framework's rebind calls.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.R;

public final class FragmentPublishSettingsBindingImpl extends FragmentPublishSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its array slot, 1 to 12. Slot 0 is left for the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.post_to_tv, 2);
      sViewsWithIds.put(R.id.iimjobs_switch_tv, 3);
      sViewsWithIds.put(R.id.switch1, 4);
      sViewsWithIds.put(R.id.iimjobs_divider, 5);
      sViewsWithIds.put(R.id.hirist_switch_tv, 6);
      sViewsWithIds.put(R.id.switch2, 7);
      sViewsWithIds.put(R.id.hirist_divider, 8);
      sViewsWithIds.put(R.id.showcase_switch_tv, 9);
      sViewsWithIds.put(R.id.switch3, 10);
      sViewsWithIds.put(R.id.showcase_divider, 11);
      sViewsWithIds.put(R.id.publish, 12);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1l;

  public FragmentPublishSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The 13 covers slots 0 to 12, with 12 used by the publish button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentPublishSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not in field order. For example, slot 8 becomes secondDivider and slot 1 becomes
    // toolbar, following the id map above.
    super(bindingComponent, root
            , (View) bindings[8], (TextView) bindings[6], (View) bindings[5], (TextView) bindings[3]
            , (TextView) bindings[2], (Button) bindings[12], (View) bindings[11]
            , (TextView) bindings[9], (Switch) bindings[4], (Switch) bindings[7], (Switch) bindings[10]
            , (Toolbar) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This only sets the flag and requests a pass. That pass has nothing to write, so it only
    // clears the flag.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // No values are bound, so a pass only clears the flags. hasPendingBindings() then reports false until invalidateAll() runs
    // again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every variable id is rejected.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields registered, there is no change to react to.
      return false;
  }

}
