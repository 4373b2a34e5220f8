/*
 * Declares the typed handle for the subscription-square layout, exposing its included container
 * binding and its root ConstraintLayout. Static helpers either inflate that layout or attach to an
 * existing view built from it. Each two- or three-argument helper fills in DataBindingUtil's
 * default component and forwards to its deprecated overload. That overload passes the layout id to
 * ViewDataBinding and casts the result to this type.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemPaywallBSubscriptionSquareBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.prilaren.databinding.ItemPaywallBSubscriptionSquareContainerBinding paywallBSquareInclude;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  /**
   * Subclasses pass in the already-mapped children here; both fields are final and assigned only
   * in this constructor.
   */
  protected ItemPaywallBSubscriptionSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.prilaren.databinding.ItemPaywallBSubscriptionSquareContainerBinding paywallBSquareInclude,
      androidx.constraintlayout.widget.ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paywallBSquareInclude = paywallBSquareInclude;
    this.root = root;
  }
  //static methods
  @NonNull
  public static ItemPaywallBSubscriptionSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaywallBSubscriptionSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return (ItemPaywallBSubscriptionSquareBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prilaren.R.layout.item_paywall_b_subscription_square, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemPaywallBSubscriptionSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaywallBSubscriptionSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the new views
    // are added to root.
    return (ItemPaywallBSubscriptionSquareBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prilaren.R.layout.item_paywall_b_subscription_square, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemPaywallBSubscriptionSquareBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaywallBSubscriptionSquareBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Looks up the binding for a view inflated from this layout; the cast assumes the lookup
    // returns this layout's binding type.
    return (ItemPaywallBSubscriptionSquareBinding)bind(_bindingComponent, view, com.prilaren.R.layout.item_paywall_b_subscription_square);
  }
}
