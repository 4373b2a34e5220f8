/*
 * Holds the views of item_experiences_main_no_dates as final fields and provides static factories
 * that either inflate that layout or bind to a view already inflated from it. Each factory funnels
 * into ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a
 * component argument supply DataBindingUtil's default one, and
 * ItemExperiencesMainNoDatesBindingImpl supplies the views through the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemExperiencesMainNoDatesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView locationPickerButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Fields are final and set only here, so a binding keeps the same view objects for its lifetime.
   */
  protected ItemExperiencesMainNoDatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView desc, ImageView icon,
      AppCompatTextView locationPickerButton, ConstraintLayout root, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.icon = icon;
    this.locationPickerButton = locationPickerButton;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ItemExperiencesMainNoDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The tree joins root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperiencesMainNoDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExperiencesMainNoDatesBinding>inflateInternal(inflater, R.layout.item_experiences_main_no_dates, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperiencesMainNoDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperiencesMainNoDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExperiencesMainNoDatesBinding>inflateInternal(inflater, R.layout.item_experiences_main_no_dates, null, false, component);
  }

  public static ItemExperiencesMainNoDatesBinding bind(@NonNull View view) {
    // Use with the root view of an already inflated item_experiences_main_no_dates tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperiencesMainNoDatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemExperiencesMainNoDatesBinding)bind(component, view, R.layout.item_experiences_main_no_dates);
  }
}
