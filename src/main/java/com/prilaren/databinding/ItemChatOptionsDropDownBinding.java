/*
 * Abstract binding for the chat options drop-down layout, exposing its three row views as public
 * final fields that a subclass constructor sets once. Every static inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.item_chat_options_drop_down, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemChatOptionsDropDownBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout report;

  @NonNull
  public final LinearLayout unmatch;

  @NonNull
  public final LinearLayout viewProfile;

  /**
   * The rows arrive already resolved from the inflated layout. _localFieldCount is forwarded so
   * the base class can size its observable-field tracking.
   */
  protected ItemChatOptionsDropDownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout report, LinearLayout unmatch, LinearLayout viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.report = report;
    this.unmatch = unmatch;
    this.viewProfile = viewProfile;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemChatOptionsDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatOptionsDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatOptionsDropDownBinding>inflateInternal(inflater, R.layout.item_chat_options_drop_down, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemChatOptionsDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatOptionsDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatOptionsDropDownBinding>inflateInternal(inflater, R.layout.item_chat_options_drop_down, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ItemChatOptionsDropDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatOptionsDropDownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatOptionsDropDownBinding)bind(component, view, R.layout.item_chat_options_drop_down);
  }
}
