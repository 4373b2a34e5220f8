/*
 * Entry points for the fat image cell layout: inflate it with or without a parent, or bind a view
 * already inflated from it. The binding exposes no view fields, so callers reach its views through
 * the root. Overloads without a component pass DataBindingUtil's default component on, and the
 * component-taking ones give ViewDataBinding the layout id to build the binding.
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
 * Typed holder for list_item_common_component_image_cell_fat.
 */
public abstract class ListItemCommonComponentImageCellFatBinding extends ViewDataBinding {
  protected ListItemCommonComponentImageCellFatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemCommonComponentImageCellFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommonComponentImageCellFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCommonComponentImageCellFatBinding>inflateInternal(inflater, R.layout.list_item_common_component_image_cell_fat, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCommonComponentImageCellFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommonComponentImageCellFatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemCommonComponentImageCellFatBinding>inflateInternal(inflater, R.layout.list_item_common_component_image_cell_fat, null, false, component);
  }

  public static ListItemCommonComponentImageCellFatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCommonComponentImageCellFatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_common_component_image_cell_fat, or the binding found for
    // that layout will not be of this type.
    return (ListItemCommonComponentImageCellFatBinding)bind(component, view, R.layout.list_item_common_component_image_cell_fat);
  }
}
