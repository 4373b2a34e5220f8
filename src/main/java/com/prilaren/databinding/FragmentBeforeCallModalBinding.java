/*
 * Declares the typed view holder for fragment_before_call_modal, exposing its
 * chatInfoCancelImageButton and chatInfoStartCallButton views once the constructor has run. Static
 * inflate overloads inflate the layout into a new binding, and bind overloads wrap a view that is
 * already inflated. The overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated ones, which pass R.layout.fragment_before_call_modal to
 * ViewDataBinding.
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
 * Typed holder for fragment_before_call_modal.
 */
public abstract class FragmentBeforeCallModalBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View chatInfoCancelImageButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chatInfoStartCallButton;

  /**
   * A subclass passes the cancel view first and the start-call view second.
   */
  protected FragmentBeforeCallModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View chatInfoCancelImageButton,
      androidx.appcompat.widget.AppCompatTextView chatInfoStartCallButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatInfoCancelImageButton = chatInfoCancelImageButton;
    this.chatInfoStartCallButton = chatInfoStartCallButton;
  }

  @NonNull
  public static FragmentBeforeCallModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeforeCallModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBeforeCallModalBinding>inflateInternal(inflater, R.layout.fragment_before_call_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBeforeCallModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeforeCallModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentBeforeCallModalBinding>inflateInternal(inflater, R.layout.fragment_before_call_modal, null, false, component);
  }

  public static FragmentBeforeCallModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeforeCallModalBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_before_call_modal, since the result is cast
    // straight to this type.
    return (FragmentBeforeCallModalBinding)bind(component, view, R.layout.fragment_before_call_modal);
  }
}
