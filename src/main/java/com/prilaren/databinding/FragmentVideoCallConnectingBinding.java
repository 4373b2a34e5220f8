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
  public final android.view.View cancelCallButton;

  protected FragmentVideoCallConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cancelCallButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelCallButton = cancelCallButton;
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
    return ViewDataBinding.<FragmentVideoCallConnectingBinding>inflateInternal(inflater, R.layout.fragment_video_call_connecting, null, false, component);
  }

  public static FragmentVideoCallConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCallConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoCallConnectingBinding)bind(component, view, R.layout.fragment_video_call_connecting);
  }
}
