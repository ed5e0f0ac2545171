/*
 * Holds final references to the camera screen's views and a protected camera view model field, all
 * filled in by a concrete subclass through the constructor. setViewModel is left to that subclass,
 * while getViewModel returns whatever has been stored in mViewModel.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.camera.factory.CameraViewModel;

public abstract class ActivityCameraBinding extends ViewDataBinding {

  public final View overlay;
  public final com.wonderkiln.camerakit.CameraView cameraView;
  public final Button captureButton;
  public final TextView switchCameraText;
  public final View switchCameraButton;
  public final TextView galleryText;
  public final View galleryButton;
  public final TextView retakeText;
  public final TextView infoText;
  public final View retakeButton;
  public final ProgressBar progressBar;

  /**
   * Null until assigned; getViewModel returns it as is.
   */
  protected CameraViewModel mViewModel;

  protected ActivityCameraBinding(final DataBindingComponent bindingComponent, final View root,
      final View overlay, final com.wonderkiln.camerakit.CameraView cameraView,
      final Button captureButton, final TextView switchCameraText, final View switchCameraButton,
      final TextView galleryText, final TextView retakeText, final View galleryButton, final TextView infoText,
      final View retakeButton, final ProgressBar progressBar) {
    // The count 1 tells the base class to track one observed local field slot.
    super(bindingComponent, root, 1);
    this.overlay = overlay;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.switchCameraText = switchCameraText;
    this.switchCameraButton = switchCameraButton;
    this.galleryText = galleryText;
    this.galleryButton = galleryButton;
    this.retakeText = retakeText;
    this.infoText = infoText;
    this.retakeButton = retakeButton;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(final CameraViewModel viewModel);
  public CameraViewModel getViewModel() { return mViewModel; }

}
