package com.bravazo.stories.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.util.resource.Resource;

public abstract class FragmentPostBinding extends ViewDataBinding {
  public final ViewProgressbarBinding progressBarBinding;

  public final Toolbar toolbar;

  public final WebView webView;

  /**
   * Read in FragmentPostBindingImpl.executeBindings() and handed to the progress bar binding. It holds null until
   * assigned.
   */
  protected Resource viewModel;

  protected FragmentPostBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ViewProgressbarBinding progressBarBinding, Toolbar toolbar, WebView webView) {
    // One local field slot, handled as localFieldId 0 in FragmentPostBindingImpl.onFieldChange.
    super(_bindingComponent, _root, 1);
    this.progressBarBinding = progressBarBinding;
    setContainedBinding(this.progressBarBinding);
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
