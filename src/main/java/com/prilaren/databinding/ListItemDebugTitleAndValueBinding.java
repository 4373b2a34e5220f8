/*
 * Typed handle for the list_item_debug_title_and_value layout, exposing a read-only title text
 * view and an editable AppCompatEditText for the value as final fields set in the constructor.
 * Static inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, both with this layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Typed holder for list_item_debug_title_and_value.
 */
public abstract class ListItemDebugTitleAndValueBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView debugTitleLabel;

  /**
   * Despite the "Label" suffix this is an AppCompatEditText, so the user can change its text and
   * reads must go through getText().
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText debugValueLabel;

  /**
   * Parameter order title then value must match the order in which a subclass casts its slots.
   */
  protected ListItemDebugTitleAndValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView debugTitleLabel,
      androidx.appcompat.widget.AppCompatEditText debugValueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugTitleLabel = debugTitleLabel;
    this.debugValueLabel = debugValueLabel;
  }

  @NonNull
  public static ListItemDebugTitleAndValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDebugTitleAndValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; when false, root only lends
    // layout params.
    return ViewDataBinding.<ListItemDebugTitleAndValueBinding>inflateInternal(inflater, R.layout.list_item_debug_title_and_value, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDebugTitleAndValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDebugTitleAndValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view gets no parent layout params and stays detached.
    return ViewDataBinding.<ListItemDebugTitleAndValueBinding>inflateInternal(inflater, R.layout.list_item_debug_title_and_value, null, false, component);
  }

  public static ListItemDebugTitleAndValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDebugTitleAndValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ListItemDebugTitleAndValueBinding)bind(component, view, R.layout.list_item_debug_title_and_value);
  }
}
