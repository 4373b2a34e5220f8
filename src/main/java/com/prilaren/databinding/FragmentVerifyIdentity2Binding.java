/*
 * Declares typed view fields for the second identity-verification layout and the static factories
 * that inflate or bind it with R.layout.fragment_verify_identity_2. DataBindingUtil's default
 * component fills in when none is passed. The layout mixes view kinds: a TextureView, a
 * SurfaceView, an AppCompatImageView, a ComposeView and two plain Views, all set once in the
 * constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for fragment_verify_identity_2.
 */
public abstract class FragmentVerifyIdentity2Binding extends ViewDataBinding {
  /**
   * A TextureView draws as part of the normal view hierarchy. The SurfaceView in oldCameraView
   * instead renders on its own surface behind the window.
   */
  @NonNull
  public final android.view.TextureView newCameraView;

  @NonNull
  public final android.view.View newCameraViewContainer;

  @NonNull
  public final android.view.SurfaceView oldCameraView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView poseToCopy;

  @NonNull
  public final android.view.View takePicture;

  /**
   * A ComposeView hosts Jetpack Compose content and shows nothing until code calls setContent on
   * it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView verifyBottomSheet;

  /**
   * The six view parameters are stored in the order received; a caller passing mapped views must
   * supply them in this same order.
   */
  protected FragmentVerifyIdentity2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.TextureView newCameraView,
      android.view.View newCameraViewContainer,
      android.view.SurfaceView oldCameraView,
      androidx.appcompat.widget.AppCompatImageView poseToCopy,
      android.view.View takePicture,
      androidx.compose.ui.platform.ComposeView verifyBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newCameraView = newCameraView;
    this.newCameraViewContainer = newCameraViewContainer;
    this.oldCameraView = oldCameraView;
    this.poseToCopy = poseToCopy;
    this.takePicture = takePicture;
    this.verifyBottomSheet = verifyBottomSheet;
  }

  @NonNull
  public static FragmentVerifyIdentity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyIdentity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyIdentity2Binding>inflateInternal(inflater, R.layout.fragment_verify_identity_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyIdentity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyIdentity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyIdentity2Binding>inflateInternal(inflater, R.layout.fragment_verify_identity_2, null, false, component);
  }

  public static FragmentVerifyIdentity2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyIdentity2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVerifyIdentity2Binding)bind(component, view, R.layout.fragment_verify_identity_2);
  }
}
