/*
 * Declares the typed handle for the square's container layout, exposing its ConstraintLayout and
 * four text views: durationLabel, totalBilledLabel, priceEach and saveLabel. The static helpers
 * either inflate that layout or attach to a view already built from it. The shorter overloads
 * supply DataBindingUtil's default component and delegate to the deprecated ones. Those pass the
 * layout id to ViewDataBinding and cast the result.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemPaywallBSubscriptionSquareContainerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView durationLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceEach;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView saveLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView totalBilledLabel;
  /**
   * Each view reference is final and assigned only here, from the slots the subclass has mapped.
   */
  protected ItemPaywallBSubscriptionSquareContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.appcompat.widget.AppCompatTextView durationLabel,
      androidx.appcompat.widget.AppCompatTextView priceEach,
      androidx.appcompat.widget.AppCompatTextView saveLabel,
      androidx.appcompat.widget.AppCompatTextView totalBilledLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.durationLabel = durationLabel;
    this.priceEach = priceEach;
    this.saveLabel = saveLabel;
    this.totalBilledLabel = totalBilledLabel;
  }
  //static methods
  @NonNull
  public static ItemPaywallBSubscriptionSquareContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaywallBSubscriptionSquareContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attach: the returned root stays detached until the caller adds it.
    return (ItemPaywallBSubscriptionSquareContainerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prilaren.R.layout.item_paywall_b_subscription_square_container, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemPaywallBSubscriptionSquareContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaywallBSubscriptionSquareContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters for the new views.
    return (ItemPaywallBSubscriptionSquareContainerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prilaren.R.layout.item_paywall_b_subscription_square_container, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemPaywallBSubscriptionSquareContainerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaywallBSubscriptionSquareContainerBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Fetches or creates the binding for a view inflated from the container layout, cast to this
    // type.
    return (ItemPaywallBSubscriptionSquareContainerBinding)bind(_bindingComponent, view, com.prilaren.R.layout.item_paywall_b_subscription_square_container);
  }
}
