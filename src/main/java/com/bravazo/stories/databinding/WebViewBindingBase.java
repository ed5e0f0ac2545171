package com.bravazo.stories.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.util.resource.Resource;

public abstract class WebViewBindingBase extends ViewDataBinding {
  public final ProgressBarBaseBinding progressBarBinding;

  public final Toolbar toolbar;

  public final WebView webView;

  /**
   * Read in WebViewBindingImpl.executeBindings() and handed to the progress bar binding. It holds null until
   * assigned.
   */
  protected Resource viewModel;

  protected WebViewBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ProgressBarBaseBinding progressBarBinding, Toolbar toolbar, WebView webView) {
    // One local field slot, handled as localFieldId 0 in WebViewBindingImpl.onFieldChange.
    super(_bindingComponent, _root, 1);
    this.progressBarBinding = progressBarBinding;
    setContainedBinding(this.progressBarBinding);
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
