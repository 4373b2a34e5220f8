/*
 * Declares the typed binding for the item_paywall_a_2022 layout, whose four public fields are the
 * included subscription-square bindings, one per billing period. Static inflate and bind overloads
 * build instances. The overloads without a component fall back to DataBindingUtil's default
 * component, and every path ends in ViewDataBinding.inflateInternal or bind with the same layout
 * id. The data binding library's mapper supplies the concrete subclass, which decides which
 * include fills which field.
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

public abstract class ItemPaywallA2022Binding extends ViewDataBinding {
  @NonNull
  public final ItemPaywallASubscriptionSquareBinding oneMonth;

  @NonNull
  public final ItemPaywallASubscriptionSquareBinding oneWeek;

  @NonNull
  public final ItemPaywallASubscriptionSquareBinding sixMonth;

  @NonNull
  public final ItemPaywallASubscriptionSquareBinding threeMonth;

  /**
   * Each include binding is assigned once here. _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected ItemPaywallA2022Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPaywallASubscriptionSquareBinding oneMonth, ItemPaywallASubscriptionSquareBinding oneWeek,
      ItemPaywallASubscriptionSquareBinding sixMonth,
      ItemPaywallASubscriptionSquareBinding threeMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneMonth = oneMonth;
    this.oneWeek = oneWeek;
    this.sixMonth = sixMonth;
    this.threeMonth = threeMonth;
  }

  @NonNull
  public static ItemPaywallA2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, a non-null root with attachToRoot false supplies layout
    // params only, and the returned binding's root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaywallA2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal along with the layout id, which selects the concrete
    // binding class.
    return ViewDataBinding.<ItemPaywallA2022Binding>inflateInternal(inflater, R.layout.item_paywall_a_2022, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaywallA2022Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaywallA2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left detached and gets no
    // parent layout params.
    return ViewDataBinding.<ItemPaywallA2022Binding>inflateInternal(inflater, R.layout.item_paywall_a_2022, null, false, component);
  }

  public static ItemPaywallA2022Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaywallA2022Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_paywall_a_2022. The layout id is passed so the
    // matching binding class is chosen.
    return (ItemPaywallA2022Binding)bind(component, view, R.layout.item_paywall_a_2022);
  }
}
