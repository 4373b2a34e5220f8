/*
 * Holds a typed reference to the one view of dialog_ward_hop_alert exposed by id, typed only as
 * View. The concrete subclass finds it and passes it to the protected constructor, which stores it
 * once. Static factories inflate the layout or attach to an existing root, always with this layout
 * id, and those without a component use DataBindingUtil.getDefaultComponent().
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
 * Typed holder for dialog_ward_hop_alert.
 */
public abstract class DialogWardHopAlertBinding extends ViewDataBinding {
  /**
   * A plain View, so any widget with this id fits; View methods such as click listeners work
   * without a cast.
   */
  @NonNull
  public final android.view.View close;

  /**
   * The subclass passes slot 1 of its mapped array here.
   */
  protected DialogWardHopAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  /**
   * root, when given, supplies layout parameters, and with attachToRoot true the inflated tree is
   * added to it.
   */
  @NonNull
  public static DialogWardHopAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWardHopAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent, the type the concrete constructor takes.
    return ViewDataBinding.<DialogWardHopAlertBinding>inflateInternal(inflater, R.layout.dialog_ward_hop_alert, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogWardHopAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWardHopAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWardHopAlertBinding>inflateInternal(inflater, R.layout.dialog_ward_hop_alert, null, false, component);
  }

  /**
   * Only a root inflated from this layout can be wrapped.
   */
  public static DialogWardHopAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If the view already carries a binding, that same instance is returned.
   */
  @Deprecated
  public static DialogWardHopAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWardHopAlertBinding)bind(component, view, R.layout.dialog_ward_hop_alert);
  }
}
