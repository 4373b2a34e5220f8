/*
 * Holds typed references to four views of the activity_zero_lat_lng layout and offers static entry
 * points that inflate that layout or bind an existing view tree to it. Every inflate overload ends
 * in inflateInternal with the layout id, and every bind overload ends in ViewDataBinding.bind with
 * the same id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass passes the found views to the protected constructor, which stores them in
 * final fields that callers read directly.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.R;

public abstract class ActivityZeroLatLngBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout changeCurrentLocationButton;

  @NonNull
  public final AppCompatTextView locationLabel;

  @NonNull
  public final RelativeLayout navBar;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The four views are assigned to fields in
   * argument order, so a subclass must pass them in exactly this order.
   */
  protected ActivityZeroLatLngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout changeCurrentLocationButton, AppCompatTextView locationLabel,
      RelativeLayout navBar, AppCompatTextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeCurrentLocationButton = changeCurrentLocationButton;
    this.locationLabel = locationLabel;
    this.navBar = navBar;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static ActivityZeroLatLngBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent. In either case parent
    // supplies the root's layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_zero_lat_lng, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityZeroLatLngBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityZeroLatLngBinding>inflateInternal(inflater, R.layout.activity_zero_lat_lng, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityZeroLatLngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_zero_lat_lng, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityZeroLatLngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container until the caller adds it to one.
    return ViewDataBinding.<ActivityZeroLatLngBinding>inflateInternal(inflater, R.layout.activity_zero_lat_lng, null, false, component);
  }

  public static ActivityZeroLatLngBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityZeroLatLngBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view tree was built from activity_zero_lat_lng, the layout id
    // passed here.
    return (ActivityZeroLatLngBinding)bind(component, view, R.layout.activity_zero_lat_lng);
  }
}
