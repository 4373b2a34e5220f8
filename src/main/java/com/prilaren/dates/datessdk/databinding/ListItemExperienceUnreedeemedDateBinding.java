/*
 * Provides typed inflate and bind entry points for the list_item_experience_unreedeemed_date
 * layout. Each overload without a component argument takes DataBindingUtil's default component and
 * calls its deprecated counterpart. That counterpart hands
 * R.layout.list_item_experience_unreedeemed_date to ViewDataBinding.inflateInternal or bind and
 * casts the result to this type. No widget fields are declared, so an instance exposes only its
 * root view.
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
 * Typed holder for list_item_experience_unreedeemed_date.
 */
public abstract class ListItemExperienceUnreedeemedDateBinding extends ViewDataBinding {
  /**
   * Passes the base arguments straight through; ListItemExperienceUnreedeemedDateBindingImpl
   * supplies 0 local fields and no widgets.
   */
  protected ListItemExperienceUnreedeemedDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemExperienceUnreedeemedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceUnreedeemedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view becomes a child of root; when root is non-null
    // and attachToRoot is false, root only provides layout params.
    return ViewDataBinding.<ListItemExperienceUnreedeemedDateBinding>inflateInternal(inflater, R.layout.list_item_experience_unreedeemed_date, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperienceUnreedeemedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceUnreedeemedDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the view it gets
    // back.
    return ViewDataBinding.<ListItemExperienceUnreedeemedDateBinding>inflateInternal(inflater, R.layout.list_item_experience_unreedeemed_date, null, false, component);
  }

  public static ListItemExperienceUnreedeemedDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperienceUnreedeemedDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemExperienceUnreedeemedDateBinding)bind(component, view, R.layout.list_item_experience_unreedeemed_date);
  }
}
