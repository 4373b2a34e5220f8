/*
 * Declares the typed binding for the item_paywall_b_2022 layout. Its four public fields are
 * included B subscription-square bindings, one each for week, one month, three months and six
 * months. Static inflate and bind overloads create instances. Those without a component fall back
 * to DataBindingUtil's default component, and every path hands the item_paywall_b_2022 layout id
 * to ViewDataBinding.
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

public abstract class ItemPaywallB2022Binding extends ViewDataBinding {
  @NonNull
  public final ItemPaywallBSubscriptionSquareBinding oneMonth;

  @NonNull
  public final ItemPaywallBSubscriptionSquareBinding oneWeek;

  @NonNull
  public final ItemPaywallBSubscriptionSquareBinding sixMonth;

  @NonNull
  public final ItemPaywallBSubscriptionSquareBinding threeMonth;

  /**
   * Each square binding is assigned once. _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected ItemPaywallB2022Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPaywallBSubscriptionSquareBinding oneMonth, ItemPaywallBSubscriptionSquareBinding oneWeek,
      ItemPaywallBSubscriptionSquareBinding sixMonth,
      ItemPaywallBSubscriptionSquareBinding threeMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneMonth = oneMonth;
    this.oneWeek = oneWeek;
    this.sixMonth = sixMonth;
    this.threeMonth = threeMonth;
  }

  @NonNull
  public static ItemPaywallB2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, the root supplies layout params only unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaywallB2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding class inflateInternal builds.
    return ViewDataBinding.<ItemPaywallB2022Binding>inflateInternal(inflater, R.layout.item_paywall_b_2022, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaywallB2022Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaywallB2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is left detached.
    return ViewDataBinding.<ItemPaywallB2022Binding>inflateInternal(inflater, R.layout.item_paywall_b_2022, null, false, component);
  }

  public static ItemPaywallB2022Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaywallB2022Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being item_paywall_b_2022.
    return (ItemPaywallB2022Binding)bind(component, view, R.layout.item_paywall_b_2022);
  }
}
