/*
 * Typed holder for mutualup_settings_screen that exposes its RecyclerView and the binding of the
 * included top bar. The top bar uses a plain view binding, so its views are reached through
 * topBarInclude's own fields. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with R.layout.mutualup_settings_screen. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
 * Typed holder for mutualup_settings_screen.
 */
public abstract class MutualupSettingsScreenBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mutualupSettingsRv;

  /**
   * This field holds a binding, not a view; call getRoot() on it to reach the top bar layout
   * itself.
   */
  @NonNull
  public final com.prilaren.databinding.MutualupTopbarSettingsBinding topBarInclude;

  protected MutualupSettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mutualupSettingsRv,
      com.prilaren.databinding.MutualupTopbarSettingsBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mutualupSettingsRv = mutualupSettingsRv;
    this.topBarInclude = topBarInclude;
  }

  @NonNull
  public static MutualupSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MutualupSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets the parent supply layout parameters for
    // the inflated root.
    return ViewDataBinding.<MutualupSettingsScreenBinding>inflateInternal(inflater, R.layout.mutualup_settings_screen, root, attachToRoot, component);
  }

  @NonNull
  public static MutualupSettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MutualupSettingsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MutualupSettingsScreenBinding>inflateInternal(inflater, R.layout.mutualup_settings_screen, null, false, component);
  }

  public static MutualupSettingsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MutualupSettingsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the base bind picks the binding class from
    // the layout id before the cast.
    return (MutualupSettingsScreenBinding)bind(component, view, R.layout.mutualup_settings_screen);
  }
}
