/*
 * Declares typed handles for the birthday spinner layout, a DatePicker inside a ConstraintLayout,
 * and the static entry points that inflate that layout or attach to an inflated one. Each entry
 * point without a component argument fills in DataBindingUtil's default component and calls its
 * deprecated twin, which passes the layout id to ViewDataBinding so the matching concrete binding
 * is built.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemBirthdaySpinnerBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Called by the concrete binding with views taken from its mapped array; _localFieldCount is how
   * many observable fields that subclass tracks.
   */
  protected ItemBirthdaySpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.root = root;
  }

  @NonNull
  public static ItemBirthdaySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBirthdaySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBirthdaySpinnerBinding>inflateInternal(inflater, R.layout.item_birthday_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBirthdaySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBirthdaySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and the layout_ attributes on its XML
    // root are not applied.
    return ViewDataBinding.<ItemBirthdaySpinnerBinding>inflateInternal(inflater, R.layout.item_birthday_spinner, null, false, component);
  }

  public static ItemBirthdaySpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBirthdaySpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_birthday_spinner layout; the lookup by layout
    // id picks the binding class and the cast assumes it is this one.
    return (ItemBirthdaySpinnerBinding)bind(component, view, R.layout.item_birthday_spinner);
  }
}
