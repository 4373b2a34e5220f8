/*
 * Holds the single upgradeButton view of the item_upgrade_button layout, typed only as a plain
 * View, and supplies static inflate and bind factories for that layout. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.item_upgrade_button, while bind wraps a view that
 * is already inflated. Each factory without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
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
 * Typed holder for item_upgrade_button.
 */
public abstract class ItemUpgradeButtonBinding extends ViewDataBinding {
  /**
   * Typed as View, so callers need their own cast to reach any API of a View subclass.
   */
  @NonNull
  public final android.view.View upgradeButton;

  protected ItemUpgradeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View upgradeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeButton = upgradeButton;
  }

  @NonNull
  public static ItemUpgradeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters for the inflated view, and attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpgradeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpgradeButtonBinding>inflateInternal(inflater, R.layout.item_upgrade_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpgradeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpgradeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpgradeButtonBinding>inflateInternal(inflater, R.layout.item_upgrade_button, null, false, component);
  }

  public static ItemUpgradeButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpgradeButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the base bind result narrows it to this type; it fits only when the view came from
    // item_upgrade_button.
    return (ItemUpgradeButtonBinding)bind(component, view, R.layout.item_upgrade_button);
  }
}
