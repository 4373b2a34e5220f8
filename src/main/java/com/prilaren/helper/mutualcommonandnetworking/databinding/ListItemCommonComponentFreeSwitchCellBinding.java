/*
 * Typed binding for list_item_common_component_free_switch_cell. It has no view fields, so it only
 * inflates the layout or binds a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept one.
 * Each path goes through ViewDataBinding with this layout's resource id.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.R;

/**
 * Typed holder for list_item_common_component_free_switch_cell.
 */
public abstract class ListItemCommonComponentFreeSwitchCellBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the implementing subclass watches.
   */
  protected ListItemCommonComponentFreeSwitchCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemCommonComponentFreeSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view takes layout params from root but is not added to it; with
    // true it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommonComponentFreeSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCommonComponentFreeSwitchCellBinding>inflateInternal(inflater, R.layout.list_item_common_component_free_switch_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCommonComponentFreeSwitchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommonComponentFreeSwitchCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root leaves the view unattached, with no layout params from a parent.
    return ViewDataBinding.<ListItemCommonComponentFreeSwitchCellBinding>inflateInternal(inflater, R.layout.list_item_common_component_free_switch_cell, null, false, component);
  }

  public static ListItemCommonComponentFreeSwitchCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCommonComponentFreeSwitchCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (ListItemCommonComponentFreeSwitchCellBinding)bind(component, view, R.layout.list_item_common_component_free_switch_cell);
  }
}
