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
 * Typed holder for list_item_experience_expired_date.
 */
public abstract class ListItemExperienceExpiredDateBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because this type exposes no views as fields.
   */
  protected ListItemExperienceExpiredDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemExperienceExpiredDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceExpiredDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to the given parent; otherwise the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ListItemExperienceExpiredDateBinding>inflateInternal(inflater, R.layout.list_item_experience_expired_date, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperienceExpiredDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceExpiredDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so nothing is attached and the caller places the root itself.
    return ViewDataBinding.<ListItemExperienceExpiredDateBinding>inflateInternal(inflater, R.layout.list_item_experience_expired_date, null, false, component);
  }

  public static ListItemExperienceExpiredDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperienceExpiredDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by this layout's id; the result is cast to this type.
    return (ListItemExperienceExpiredDateBinding)bind(component, view, R.layout.list_item_experience_expired_date);
  }
}
