/*
 * Typed holder for item_admirers_oop_premium_outer_wrapper with no named views, since only the
 * root is held by the base class. The inflate overloads without a component fetch the default
 * component and defer to deprecated ones that call inflateInternal with this layout id. bind wraps
 * an existing view.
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
 * Typed holder for item_admirers_oop_premium_outer_wrapper.
 */
public abstract class ItemAdmirersOopPremiumOuterWrapperBinding extends ViewDataBinding {
  protected ItemAdmirersOopPremiumOuterWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view fields are passed, because this layout names no child views to bind.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAdmirersOopPremiumOuterWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdmirersOopPremiumOuterWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdmirersOopPremiumOuterWrapperBinding>inflateInternal(inflater, R.layout.item_admirers_oop_premium_outer_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdmirersOopPremiumOuterWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves the same as passing a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdmirersOopPremiumOuterWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAdmirersOopPremiumOuterWrapperBinding>inflateInternal(inflater, R.layout.item_admirers_oop_premium_outer_wrapper, null, false, component);
  }

  public static ItemAdmirersOopPremiumOuterWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdmirersOopPremiumOuterWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is made, and the cast assumes it is this type.
    return (ItemAdmirersOopPremiumOuterWrapperBinding)bind(component, view, R.layout.item_admirers_oop_premium_outer_wrapper);
  }
}
