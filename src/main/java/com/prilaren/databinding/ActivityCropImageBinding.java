/*
 * Holds typed references to the views of the crop-image layout and provides static factories that
 * inflate that layout or attach a binding to an existing view tree. The abstract class only stores
 * the eleven view fields its constructor receives; the subclass in ActivityCropImageBindingImpl
 * looks the views up and passes them in. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_crop_image. Every bind overload ends in
 * ViewDataBinding.bind with the same layout id. The overloads that take no component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.takusemba.cropme.CropLayout;

public abstract class ActivityCropImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView badScaling;

  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final CropLayout cropView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ComposeView photoFeedbackBottomSheet;

  @NonNull
  public final Group rotateButtons;

  @NonNull
  public final ImageButton rotateCCW;

  @NonNull
  public final ImageButton rotateCW;

  @NonNull
  public final AppCompatTextView save;

  /**
   * The fields are final and assigned only here, so the views a binding exposes are fixed for its
   * whole life; _localFieldCount tells the base class how many observed local fields to track.
   */
  protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView badScaling, AppCompatImageView blurImage, AppCompatTextView cancel,
      CropLayout cropView, View headerBackground, FrameLayout loader,
      ComposeView photoFeedbackBottomSheet, Group rotateButtons, ImageButton rotateCCW,
      ImageButton rotateCW, AppCompatTextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badScaling = badScaling;
    this.blurImage = blurImage;
    this.cancel = cancel;
    this.cropView = cropView;
    this.headerBackground = headerBackground;
    this.loader = loader;
    this.photoFeedbackBottomSheet = photoFeedbackBottomSheet;
    this.rotateButtons = rotateButtons;
    this.rotateCCW = rotateCCW;
    this.rotateCW = rotateCW;
    this.save = save;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_crop_image under root, attaching it only when attachToRoot is true; the
    // cast relies on the binding built for this layout being an ActivityCropImageBinding.
    return (ActivityCropImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the result is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add getRoot() to a hierarchy
    // itself.
    return (ActivityCropImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_crop_image, null, false, component);
  }

  public static ActivityCropImageBinding bind(@NonNull View view) {
    // Reuses the default component, as the parentless inflate overload does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ActivityCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed should be the root of an inflated activity_crop_image layout, since the
    // layout id given here decides which binding class is built.
    return (ActivityCropImageBinding)bind(component, view, R.layout.activity_crop_image);
  }
}
