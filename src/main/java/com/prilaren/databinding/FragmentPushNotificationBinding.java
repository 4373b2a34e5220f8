/*
 * Gives typed access to the allow button, skip button and loader of the push-notification layout,
 * each held as a plain View. Instances come from inflating R.layout.fragment_push_notification or
 * from binding a view already inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to those that call into ViewDataBinding with
 * the layout id.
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
 * Typed holder for fragment_push_notification.
 */
public abstract class FragmentPushNotificationBinding extends ViewDataBinding {
  /**
   * Typed only as View: listeners and visibility work directly, anything more specific needs a
   * cast.
   */
  @NonNull
  public final android.view.View allowButton;

  @NonNull
  public final android.view.View loader;

  @NonNull
  public final android.view.View skipButton;

  /**
   * Parameters follow the order allow, loader, skip; the subclass passes slots 1, 2 and 3 in that
   * order.
   */
  protected FragmentPushNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View allowButton,
      android.view.View loader,
      android.view.View skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowButton = allowButton;
    this.loader = loader;
    this.skipButton = skipButton;
  }

  @NonNull
  public static FragmentPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPushNotificationBinding>inflateInternal(inflater, R.layout.fragment_push_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<FragmentPushNotificationBinding>inflateInternal(inflater, R.layout.fragment_push_notification, null, false, component);
  }

  public static FragmentPushNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPushNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_push_notification.
    return (FragmentPushNotificationBinding)bind(component, view, R.layout.fragment_push_notification);
  }
}
