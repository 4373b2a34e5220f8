/*
 * Typed holder for the more_options_popup layout, which has no view fields of its own; the root is
 * reached only through the base class. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call inflateInternal with
 * R.layout.more_options_popup. bind goes through the base bind with that layout id and casts the
 * result.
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
 * Typed holder for more_options_popup.
 */
public abstract class MoreOptionsPopupBinding extends ViewDataBinding {
  /**
   * Stores nothing beyond what the base class keeps, since there are no view fields to assign.
   */
  protected MoreOptionsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MoreOptionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreOptionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreOptionsPopupBinding>inflateInternal(inflater, R.layout.more_options_popup, root, attachToRoot, component);
  }

  @NonNull
  public static MoreOptionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreOptionsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller must add to a
    // container.
    return ViewDataBinding.<MoreOptionsPopupBinding>inflateInternal(inflater, R.layout.more_options_popup, null, false, component);
  }

  public static MoreOptionsPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreOptionsPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreOptionsPopupBinding)bind(component, view, R.layout.more_options_popup);
  }
}
