/*
 * Serves as the typed binding for the item_verifying_purchase_dialog layout. It declares no view
 * fields of its own, so its use lies in the static inflate and bind entry points. Inflation routes
 * through ViewDataBinding.inflateInternal with R.layout.item_verifying_purchase_dialog, and
 * binding casts the result of the base bind for a view already inflated from that layout. The
 * short overloads use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones
 * that take a component.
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
 * Typed holder for item_verifying_purchase_dialog.
 */
public abstract class ItemVerifyingPurchaseDialogBinding extends ViewDataBinding {
  protected ItemVerifyingPurchaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVerifyingPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerifyingPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerifyingPurchaseDialogBinding>inflateInternal(inflater, R.layout.item_verifying_purchase_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerifyingPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerifyingPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVerifyingPurchaseDialogBinding>inflateInternal(inflater, R.layout.item_verifying_purchase_dialog, null, false, component);
  }

  public static ItemVerifyingPurchaseDialogBinding bind(@NonNull View view) {
    // The default component is fetched at each call rather than held by this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerifyingPurchaseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVerifyingPurchaseDialogBinding)bind(component, view, R.layout.item_verifying_purchase_dialog);
  }
}
