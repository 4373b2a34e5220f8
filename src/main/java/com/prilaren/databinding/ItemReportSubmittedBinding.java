/*
 * Binds the item_report_submitted layout and exposes the view with id done_button as doneButton.
 * Subclasses hand that view to the protected constructor. The static inflate and bind methods
 * build instances from R.layout.item_report_submitted and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Typed holder for item_report_submitted.
 */
public abstract class ItemReportSubmittedBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View doneButton;

  /**
   * doneButton is the view that mapBindings found for done_button in the inflated tree.
   */
  protected ItemReportSubmittedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View doneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
  }

  @NonNull
  public static ItemReportSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportSubmittedBinding>inflateInternal(inflater, R.layout.item_report_submitted, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReportSubmittedBinding>inflateInternal(inflater, R.layout.item_report_submitted, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_report_submitted tree.
   */
  public static ItemReportSubmittedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportSubmittedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportSubmittedBinding)bind(component, view, R.layout.item_report_submitted);
  }
}
