/*
 * Declares the typed binding for one subscription-square item: the views that show duration, total
 * billed, price per period and a saving, plus two bullet separators, a container and the top
 * ConstraintLayout. The four paywall-A period squares reuse it as an include. Static inflate and
 * bind overloads create instances. Those without a component use DataBindingUtil's default, and
 * all paths pass the item_paywall_a_subscription_square layout id to ViewDataBinding.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemPaywallASubscriptionSquareBinding extends ViewDataBinding {
  @NonNull
  public final View bullet1;

  @NonNull
  public final View bullet2;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView durationLabel;

  @NonNull
  public final AppCompatTextView priceEach;

  /**
   * This field is a ConstraintLayout and is separate from the base class's getRoot(). The
   * implementing class fills it from slot 0, the top view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView saveLabel;

  @NonNull
  public final AppCompatTextView totalBilledLabel;

  /**
   * The views arrive in alphabetical order of their field names, not in layout order. A subclass
   * must pass its slots in this same order.
   */
  protected ItemPaywallASubscriptionSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bullet1, View bullet2, LinearLayout container,
      AppCompatTextView durationLabel, AppCompatTextView priceEach, ConstraintLayout root,
      AppCompatTextView saveLabel, AppCompatTextView totalBilledLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.container = container;
    this.durationLabel = durationLabel;
    this.priceEach = priceEach;
    this.root = root;
    this.saveLabel = saveLabel;
    this.totalBilledLabel = totalBilledLabel;
  }

  @NonNull
  public static ItemPaywallASubscriptionSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params, as LayoutInflater
    // defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaywallASubscriptionSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here picks the concrete binding class used for this item.
    return ViewDataBinding.<ItemPaywallASubscriptionSquareBinding>inflateInternal(inflater, R.layout.item_paywall_a_subscription_square, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaywallASubscriptionSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the item inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaywallASubscriptionSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the square is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ItemPaywallASubscriptionSquareBinding>inflateInternal(inflater, R.layout.item_paywall_a_subscription_square, null, false, component);
  }

  public static ItemPaywallASubscriptionSquareBinding bind(@NonNull View view) {
    // Uses the default component to wrap an already inflated square view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaywallASubscriptionSquareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_paywall_a_subscription_square.
    return (ItemPaywallASubscriptionSquareBinding)bind(component, view, R.layout.item_paywall_a_subscription_square);
  }
}
