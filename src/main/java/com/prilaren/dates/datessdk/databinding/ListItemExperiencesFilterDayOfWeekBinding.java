/*
 * Gives typed access to list_item_experiences_filter_day_of_week. The constructor stores two
 * AppCompatTextView widgets, dayOfWeekIcon and dayOfWeekTextView, and the root LinearLayout as
 * public final fields. The static inflate and bind overloads turn a LayoutInflater or an existing
 * view into an instance. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated ones, which pass this layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

/**
 * Typed holder for list_item_experiences_filter_day_of_week.
 */
public abstract class ListItemExperiencesFilterDayOfWeekBinding extends ViewDataBinding {
  /**
   * dayOfWeekIcon is a text view like the label beside it, so it is set through the TextView API
   * rather than as an image.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dayOfWeekIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dayOfWeekTextView;

  /**
   * This is the layout's own top LinearLayout; the root parameter of the inflate overloads is a
   * different thing, the parent ViewGroup.
   */
  @NonNull
  public final android.widget.LinearLayout root;

  protected ListItemExperiencesFilterDayOfWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView dayOfWeekIcon,
      androidx.appcompat.widget.AppCompatTextView dayOfWeekTextView,
      android.widget.LinearLayout root) {
    // The base constructor runs first, then each final widget field is assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.dayOfWeekIcon = dayOfWeekIcon;
    this.dayOfWeekTextView = dayOfWeekTextView;
    this.root = root;
  }

  @NonNull
  public static ListItemExperiencesFilterDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperiencesFilterDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root non-null and false,
    // root only lends its layout params.
    return ViewDataBinding.<ListItemExperiencesFilterDayOfWeekBinding>inflateInternal(inflater, R.layout.list_item_experiences_filter_day_of_week, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperiencesFilterDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperiencesFilterDayOfWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so placing the view is left to the caller.
    return ViewDataBinding.<ListItemExperiencesFilterDayOfWeekBinding>inflateInternal(inflater, R.layout.list_item_experiences_filter_day_of_week, null, false, component);
  }

  public static ListItemExperiencesFilterDayOfWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperiencesFilterDayOfWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemExperiencesFilterDayOfWeekBinding)bind(component, view, R.layout.list_item_experiences_filter_day_of_week);
  }
}
