/*
 * Gives typed access to list_item_experiences_area. The constructor stores the check mark image,
 * the location name text and the root ConstraintLayout as public final fields. Static inflate and
 * bind overloads build an instance from a LayoutInflater or an existing view. Overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated ones, which
 * pass this layout id to ViewDataBinding.inflateInternal or bind and cast the result.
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
 * Typed holder for list_item_experiences_area.
 */
public abstract class ListItemExperiencesAreaBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView checkMark;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView locationName;

  /**
   * This root is the layout's own top ConstraintLayout, unlike the ViewGroup parameter named root
   * in the inflate overloads, which is the parent.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  protected ListItemExperiencesAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView checkMark,
      androidx.appcompat.widget.AppCompatTextView locationName,
      androidx.constraintlayout.widget.ConstraintLayout root) {
    // The base constructor runs first; each final field is then assigned here and nowhere else.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMark = checkMark;
    this.locationName = locationName;
    this.root = root;
  }

  @NonNull
  public static ListItemExperiencesAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperiencesAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root given and false, root
    // only supplies layout params.
    return ViewDataBinding.<ListItemExperiencesAreaBinding>inflateInternal(inflater, R.layout.list_item_experiences_area, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperiencesAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperiencesAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned view is not yet in any hierarchy.
    return ViewDataBinding.<ListItemExperiencesAreaBinding>inflateInternal(inflater, R.layout.list_item_experiences_area, null, false, component);
  }

  public static ListItemExperiencesAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperiencesAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemExperiencesAreaBinding)bind(component, view, R.layout.list_item_experiences_area);
  }
}
