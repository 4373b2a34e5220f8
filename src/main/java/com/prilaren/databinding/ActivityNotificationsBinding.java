/*
 * Declares the typed view holder for the notifications layout, whose views are stored in final
 * fields that the constructor sets once. Its static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_notifications.
 * That base code builds the concrete subclass, which hands the located views to the constructor
 * here.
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
 * Typed holder for activity_notifications.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  /**
   * The included nav bar appears as its binding object rather than a plain View, so callers reach
   * its views and setters through it.
   */
  @NonNull
  public final com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding header;

  @NonNull
  public final android.view.View loader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView newNotificationsList;

  @NonNull
  public final android.view.View notificationDetailFragmentContainer;

  @NonNull
  public final android.view.View notificationNewHeader;

  @NonNull
  public final android.view.View notificationViewedHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView viewedNotificationsList;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks and goes
   * straight to ViewDataBinding. The other arguments are stored by parameter position, so a
   * subclass must pass the views in exactly this order.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding header,
      android.view.View loader,
      androidx.recyclerview.widget.RecyclerView newNotificationsList,
      android.view.View notificationDetailFragmentContainer,
      android.view.View notificationNewHeader,
      android.view.View notificationViewedHeader,
      androidx.recyclerview.widget.RecyclerView viewedNotificationsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.loader = loader;
    this.newNotificationsList = newNotificationsList;
    this.notificationDetailFragmentContainer = notificationDetailFragmentContainer;
    this.notificationNewHeader = notificationNewHeader;
    this.notificationViewedHeader = notificationViewedHeader;
    this.viewedNotificationsList = viewedNotificationsList;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it. With true, the view is added to root.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root gets no parent layout params and is attached
    // nowhere.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_notifications layout. The cast depends on the base
    // bind producing this layout's binding type.
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
