/*
 * Declares the typed view holder for the no-camera pose picker layout: the included nav bar
 * binding plus three views, stored once by the constructor. The static inflate and bind methods
 * all resolve through ViewDataBinding with R.layout.activity_verify_profile_pose_picker_no_camera.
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
 * Typed holder for activity_verify_profile_pose_picker_no_camera.
 */
public abstract class ActivityVerifyProfilePosePickerNoCameraBinding extends ViewDataBinding {
  /**
   * Holds the nav bar include as its binding, so the bar's own views and setters are reached
   * through it.
   */
  @NonNull
  public final com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding header;

  @NonNull
  public final android.view.View posePicker;

  @NonNull
  public final android.view.View posePickerPageIndicator;

  @NonNull
  public final android.view.View selectPose;

  /**
   * The subclass must pass the views in this parameter order. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityVerifyProfilePosePickerNoCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding header,
      android.view.View posePicker,
      android.view.View posePickerPageIndicator,
      android.view.View selectPose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.posePicker = posePicker;
    this.posePickerPageIndicator = posePickerPageIndicator;
    this.selectPose = selectPose;
  }

  @NonNull
  public static ActivityVerifyProfilePosePickerNoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyProfilePosePickerNoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ActivityVerifyProfilePosePickerNoCameraBinding>inflateInternal(inflater, R.layout.activity_verify_profile_pose_picker_no_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyProfilePosePickerNoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyProfilePosePickerNoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment give an inflated root with no parent layout params.
    return ViewDataBinding.<ActivityVerifyProfilePosePickerNoCameraBinding>inflateInternal(inflater, R.layout.activity_verify_profile_pose_picker_no_camera, null, false, component);
  }

  public static ActivityVerifyProfilePosePickerNoCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyProfilePosePickerNoCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the pose picker layout, or the resulting binding will not be
    // this type.
    return (ActivityVerifyProfilePosePickerNoCameraBinding)bind(component, view, R.layout.activity_verify_profile_pose_picker_no_camera);
  }
}
