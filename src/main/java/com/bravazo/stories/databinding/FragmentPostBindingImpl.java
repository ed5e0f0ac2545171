/*
 * Binds the post screen: a toolbar, a WebView and an included progress-bar layout whose binding is
 * nested inside this one. Each rebind hands the current viewModel to the nested binding's
 * setLoadState and then runs that binding's pending work in the same pass. Invalidation, pending
 * checks and the lifecycle owner are all passed down to the nested binding, so the two stay in
 * step.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.R;
import com.bravazo.stories.util.resource.Resource;

public final class FragmentPostBindingImpl extends FragmentPostBinding {
  /**
   * The 4 is the total slot count. Slot 0 is the root, and it includes view_progressbar, whose
   * binding goes into slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  private static final SparseIntArray sViewsWithIds;

  static {
      sIncludes.setIncludes(0, new String[] {"view_progressbar"}
      , new int[] {1}
      , new int[] {R.layout.view_progressbar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolbar, 2);
      sViewsWithIds.put(R.id.webView, 3);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1l;

  public FragmentPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Slots: 0 is the root layout, 1 the progress-bar binding, 2 the toolbar and 3 the WebView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ViewProgressbarBinding) bindings[1]
            , (Toolbar) bindings[2], (WebView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind. executeBindings() picks it up through its 0x6 mask.
        mDirtyFlags = 0x4l;
    }
    // Also invalidates the nested binding, so a full rebind refreshes the progress bar as well.
    progressBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when the included binding has some, even if this binding's own flags
    // are clear.
    if (progressBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the included binding observes on the same lifecycle.
    progressBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id, so viewModel cannot be set through this generic entry point.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel(fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 stands for a change to the object as a whole. Returning true tells ViewDataBinding
   * to schedule a rebind, while any other field id is ignored.
   */
  private boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1l;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Resource viewModel = this.viewModel;
    // Bits 0x2 and 0x4 trigger setLoadState. Because invalidateAll() sets 0x4, the first pass always passes
    // viewModel on, even when it is null.
    if ((dirtyFlags & 0x6l) != 0) {
        progressBarBinding.setLoadState(viewModel);
    }
    // Runs after setLoadState so the nested binding applies the new value during this same pass
    // instead of waiting for a later frame.
    executeBindingsOn(progressBarBinding);
  }
}
