/*
 * Base for the progress bar binding: it exposes the ProgressBar and holds a Resource whose state
 * field decides the bar's visibility, leaving setLoadState to the subclass, which schedules the
 * rebind.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.util.resource.Resource;

public abstract class ViewProgressbarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected Resource loadState;

  protected ViewProgressbarBinding(DataBindingComponent _bindingComponent, View _root,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
  }

  public abstract void setLoadState(@Nullable Resource loadState);
  public Resource getLoadState() { return loadState; }
}
