/*
 * Base for the loading footer row binding: it exposes a Lottie loading animation and a
 * MaterialButton and holds the LoadState that decides which of them shows.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.bravazo.stories.util.resource.LoadState;

public abstract class ListItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final MaterialButton actionButton;

  protected LoadState state;

  protected ListItemLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      LottieAnimationView loadingAnimation,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.loadingAnimation = loadingAnimation;
    this.actionButton = actionButton;
  }

  /** Sets the load state the animation and the button follow (the story strip's footer sets it). */
  public void setState(LoadState state) {
    // Calls invalidateAll, so every state change triggers a full rebind rather than a per-variable
    // one.
    this.state = state;
    invalidateAll();
  }
}
