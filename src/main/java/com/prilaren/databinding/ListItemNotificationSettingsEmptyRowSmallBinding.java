/*
 * Declares the typed holder for list_item_notification_settings_empty_row_small. It has no view
 * fields, so the tree is reached only through getRoot(). The static inflate overloads inflate
 * R.layout.list_item_notification_settings_empty_row_small via ViewDataBinding.inflateInternal.
 * The bind overloads wrap an existing tree. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take a component.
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
 * Typed holder for list_item_notification_settings_empty_row_small.
 */
public abstract class ListItemNotificationSettingsEmptyRowSmallBinding extends ViewDataBinding {
  /**
   * The constructor receives only the component, the root and the field count, because no child
   * views are bound.
   */
  protected ListItemNotificationSettingsEmptyRowSmallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemNotificationSettingsEmptyRowSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the row is added to root; when it is false, root only sets layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationSettingsEmptyRowSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The small empty-row layout id chooses what is inflated.
    return ViewDataBinding.<ListItemNotificationSettingsEmptyRowSmallBinding>inflateInternal(inflater, R.layout.list_item_notification_settings_empty_row_small, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotificationSettingsEmptyRowSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationSettingsEmptyRowSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemNotificationSettingsEmptyRowSmallBinding>inflateInternal(inflater, R.layout.list_item_notification_settings_empty_row_small, null, false, component);
  }

  public static ListItemNotificationSettingsEmptyRowSmallBinding bind(@NonNull View view) {
    // For a view already inflated from the small empty-row layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationSettingsEmptyRowSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the layout id, and the result is cast to this type.
    return (ListItemNotificationSettingsEmptyRowSmallBinding)bind(component, view, R.layout.list_item_notification_settings_empty_row_small);
  }
}
