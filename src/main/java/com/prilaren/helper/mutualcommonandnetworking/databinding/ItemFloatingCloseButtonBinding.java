/*
 * Typed binding for item_floating_close_button. It has no view fields, so it serves only to
 * inflate the layout or to bind a view already inflated from it. Overloads without a component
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
 * Typed holder for item_floating_close_button.
 */
public abstract class ItemFloatingCloseButtonBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the implementing subclass watches.
   */
  protected ItemFloatingCloseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFloatingCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view takes layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFloatingCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFloatingCloseButtonBinding>inflateInternal(inflater, R.layout.item_floating_close_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFloatingCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFloatingCloseButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false give an unattached view with no layout params from a
    // parent.
    return ViewDataBinding.<ItemFloatingCloseButtonBinding>inflateInternal(inflater, R.layout.item_floating_close_button, null, false, component);
  }

  public static ItemFloatingCloseButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFloatingCloseButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against this layout's id, and the result is cast to this type.
    return (ItemFloatingCloseButtonBinding)bind(component, view, R.layout.item_floating_close_button);
  }
}
