/*
 * Typed holder for item_admirers_oop_premium_inner_wrapper that exposes no view fields, only
 * static factories, with the root kept by the base class. The inflate overloads without a
 * component use the default component and pass it to deprecated overloads that call
 * inflateInternal with this layout id. bind wraps a view already inflated from that layout.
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
 * Typed holder for item_admirers_oop_premium_inner_wrapper.
 */
public abstract class ItemAdmirersOopPremiumInnerWrapperBinding extends ViewDataBinding {
  protected ItemAdmirersOopPremiumInnerWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count comes from the subclass, and this class adds no state of its own.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAdmirersOopPremiumInnerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdmirersOopPremiumInnerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root.
    return ViewDataBinding.<ItemAdmirersOopPremiumInnerWrapperBinding>inflateInternal(inflater, R.layout.item_admirers_oop_premium_inner_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdmirersOopPremiumInnerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdmirersOopPremiumInnerWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view unattached.
    return ViewDataBinding.<ItemAdmirersOopPremiumInnerWrapperBinding>inflateInternal(inflater, R.layout.item_admirers_oop_premium_inner_wrapper, null, false, component);
  }

  public static ItemAdmirersOopPremiumInnerWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdmirersOopPremiumInnerWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the layout id to select this binding type.
    return (ItemAdmirersOopPremiumInnerWrapperBinding)bind(component, view, R.layout.item_admirers_oop_premium_inner_wrapper);
  }
}
