/*
 * Exposes the views of the activity_video_call layout as typed final fields and offers static ways
 * to get an instance: inflate builds the layout and its binding, while bind wraps a view tree that
 * is already inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which reaches
 * ViewDataBinding with the layout id. The class is abstract; the data binding runtime picks a
 * concrete subclass by that layout id, and the subclass supplies the views through the protected
 * constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class ActivityVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityVideoChatView;

  @NonNull
  public final ImageButton btnEndCall;

  @NonNull
  public final ImageButton btnMute;

  /**
   * Typed as AppCompatImageView rather than ImageButton like the other call controls, so code that
   * needs ImageButton methods cannot use it as is.
   */
  @NonNull
  public final AppCompatImageView btnSwitchCamera;

  @NonNull
  public final ImageButton btnTurnOffCamera;

  @NonNull
  public final FrameLayout connectingFragment;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final LinearLayout reportButton;

  @NonNull
  public final CoordinatorLayout reportContainer;

  @NonNull
  public final NestedScrollView reportScroll;

  @NonNull
  public final AppCompatImageView videoDisplayDarkShadow;

  /**
   * Views arrive in alphabetical field order, not layout order. Several arguments share a type, so
   * a swapped position would still compile. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected ActivityVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityVideoChatView, ImageButton btnEndCall, ImageButton btnMute,
      AppCompatImageView btnSwitchCamera, ImageButton btnTurnOffCamera,
      FrameLayout connectingFragment, FrameLayout localVideoViewContainer,
      LottieAnimationView lottieLoader, FrameLayout remoteVideoViewContainer,
      LinearLayout reportButton, CoordinatorLayout reportContainer, NestedScrollView reportScroll,
      AppCompatImageView videoDisplayDarkShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVideoChatView = activityVideoChatView;
    this.btnEndCall = btnEndCall;
    this.btnMute = btnMute;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnTurnOffCamera = btnTurnOffCamera;
    this.connectingFragment = connectingFragment;
    this.localVideoViewContainer = localVideoViewContainer;
    this.lottieLoader = lottieLoader;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.reportButton = reportButton;
    this.reportContainer = reportContainer;
    this.reportScroll = reportScroll;
    this.videoDisplayDarkShadow = videoDisplayDarkShadow;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout params unless attachToRoot is true, in which case the inflated layout
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; the component is passed on unchanged and may be null.
    return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, R.layout.activity_video_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the four-argument form with a null root and attachToRoot false, so the views come
    // back detached and the caller must add getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, R.layout.activity_video_call, null, false, component);
  }

  public static ActivityVideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_video_call layout id, so view should be the root of that
    // layout; the result is then cast to this type.
    return (ActivityVideoCallBinding)bind(component, view, R.layout.activity_video_call);
  }
}
