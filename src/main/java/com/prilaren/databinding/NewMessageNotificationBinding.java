/*
 * Typed holder for the new_message_notification layout, with no view fields; the root is reached
 * only through the base class. The inflate overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call inflateInternal with
 * R.layout.new_message_notification. bind goes through the base bind with that layout id and casts
 * the result.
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
 * Typed holder for new_message_notification.
 */
public abstract class NewMessageNotificationBinding extends ViewDataBinding {
  protected NewMessageNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null; otherwise the tree is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewMessageNotificationBinding>inflateInternal(inflater, R.layout.new_message_notification, root, attachToRoot, component);
  }

  @NonNull
  public static NewMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMessageNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewMessageNotificationBinding>inflateInternal(inflater, R.layout.new_message_notification, null, false, component);
  }

  public static NewMessageNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewMessageNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind choosing the binding class from the layout id, so view must
    // be the root of this layout.
    return (NewMessageNotificationBinding)bind(component, view, R.layout.new_message_notification);
  }
}
