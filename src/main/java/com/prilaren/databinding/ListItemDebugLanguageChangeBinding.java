/*
 * Typed handle for the list_item_debug_language_change layout, exposing no child views, only
 * static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
 * Typed holder for list_item_debug_language_change.
 */
public abstract class ListItemDebugLanguageChangeBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields a subclass watches; the shown subclass
   * passes 0.
   */
  protected ListItemDebugLanguageChangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemDebugLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDebugLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; when false, root only lends
    // layout params.
    return ViewDataBinding.<ListItemDebugLanguageChangeBinding>inflateInternal(inflater, R.layout.list_item_debug_language_change, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDebugLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDebugLanguageChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view gets no parent layout params and stays detached.
    return ViewDataBinding.<ListItemDebugLanguageChangeBinding>inflateInternal(inflater, R.layout.list_item_debug_language_change, null, false, component);
  }

  public static ListItemDebugLanguageChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDebugLanguageChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ListItemDebugLanguageChangeBinding)bind(component, view, R.layout.list_item_debug_language_change);
  }
}
