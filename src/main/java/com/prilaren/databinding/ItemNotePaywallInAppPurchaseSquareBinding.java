/*
 * Declares the typed holder for item_note_paywall_in_app_purchase_square, exposing two text views,
 * noteCountLabel and priceEach, as final fields. It has no bindable variables, so callers set
 * those views' text directly. The inflate overloads create a new tree, and the bind overloads wrap
 * one already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those end in
 * ViewDataBinding with this layout id.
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
 * Typed holder for item_note_paywall_in_app_purchase_square.
 */
public abstract class ItemNotePaywallInAppPurchaseSquareBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView noteCountLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceEach;

  protected ItemNotePaywallInAppPurchaseSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView noteCountLabel,
      androidx.appcompat.widget.AppCompatTextView priceEach) {
    // The base constructor runs first, so the two view fields are still unset while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.noteCountLabel = noteCountLabel;
    this.priceEach = priceEach;
  }

  @NonNull
  public static ItemNotePaywallInAppPurchaseSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotePaywallInAppPurchaseSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Example: inflate(inflater, parent, false) yields a binding whose root has parent's layout
    // params but is not yet a child of parent.
    return ViewDataBinding.<ItemNotePaywallInAppPurchaseSquareBinding>inflateInternal(inflater, R.layout.item_note_paywall_in_app_purchase_square, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotePaywallInAppPurchaseSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotePaywallInAppPurchaseSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the returned root is free to be added to any container.
    return ViewDataBinding.<ItemNotePaywallInAppPurchaseSquareBinding>inflateInternal(inflater, R.layout.item_note_paywall_in_app_purchase_square, null, false, component);
  }

  public static ItemNotePaywallInAppPurchaseSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotePaywallInAppPurchaseSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from this layout; given the root of another layout, the lookup by
    // this layout id yields no binding of this type.
    return (ItemNotePaywallInAppPurchaseSquareBinding)bind(component, view, R.layout.item_note_paywall_in_app_purchase_square);
  }
}
