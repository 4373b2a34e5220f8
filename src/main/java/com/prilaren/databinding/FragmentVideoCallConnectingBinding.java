/*
 * Declares the typed views of the video-call connecting layout and the static factories that
 * inflate or bind R.layout.fragment_video_call_connecting, filling in DataBindingUtil's default
 * component when none is passed. Every field has a concrete widget type: three ImageViews, a
 * TextView and a ConstraintLayout Group. Fields are final and are assigned once, by the
 * constructor, in the order received.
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
 * Typed holder for fragment_video_call_connecting.
 */
public abstract class FragmentVideoCallConnectingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cancelCallButton;

  @NonNull
  public final android.widget.ImageView profileImage;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies to
   * every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group tipGroup;

  @NonNull
  public final android.widget.TextView videoChatConnectingInfo;

  @NonNull
  public final android.widget.ImageView videoConnectingBackgroundImage;

  /**
   * The five view parameters arrive in alphabetical field order and are stored unchanged, so a
   * constructor caller must pass them in that order.
   */
  protected FragmentVideoCallConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cancelCallButton, android.widget.ImageView profileImage,
      androidx.constraintlayout.widget.Group tipGroup, android.widget.TextView videoChatConnectingInfo,
      android.widget.ImageView videoConnectingBackgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelCallButton = cancelCallButton;
    this.profileImage = profileImage;
    this.tipGroup = tipGroup;
    this.videoChatConnectingInfo = videoChatConnectingInfo;
    this.videoConnectingBackgroundImage = videoConnectingBackgroundImage;
  }

  @NonNull
  public static FragmentVideoCallConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCallConnectingBinding>inflateInternal(inflater, R.layout.fragment_video_call_connecting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCallConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: null parent and attachToRoot false.
    return ViewDataBinding.<FragmentVideoCallConnectingBinding>inflateInternal(inflater, R.layout.fragment_video_call_connecting, null, false, component);
  }

  public static FragmentVideoCallConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCallConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_video_call_connecting layout.
    return (FragmentVideoCallConnectingBinding)bind(component, view, R.layout.fragment_video_call_connecting);
  }
}
