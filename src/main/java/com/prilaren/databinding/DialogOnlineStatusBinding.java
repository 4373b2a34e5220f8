/*
 * Declares the bindable surface of the dialog_online_status layout: its root ConstraintLayout and
 * the binding of an included item_online_status layout, both as final fields. Every static inflate
 * and bind overload resolves to ViewDataBinding.inflateInternal or bind with this one layout id.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the field values through the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class DialogOnlineStatusBinding extends ViewDataBinding {
  /**
   * This holds a binding, not a plain view, so callers reach the included layout's views through
   * its own fields.
   */
  @NonNull
  public final ItemOnlineStatusBinding onlineStatusContainerViewInclude;

  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount is how many observables the subclass tracks; the views are stored as given.
   */
  protected DialogOnlineStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemOnlineStatusBinding onlineStatusContainerViewInclude, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineStatusContainerViewInclude = onlineStatusContainerViewInclude;
    this.root = root;
  }

  @NonNull
  public static DialogOnlineStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOnlineStatusBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
    // A null parent with attachToRoot false returns the inflated view unattached, so the caller
    // must add it to a window or container.
    return ViewDataBinding.<DialogOnlineStatusBinding>inflateInternal(inflater, R.layout.dialog_online_status, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogOnlineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOnlineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.<DialogOnlineStatusBinding>inflateInternal(inflater, R.layout.dialog_online_status, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogOnlineStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOnlineStatusBinding bind(@NonNull View view, Object _bindingComponent) {
    // The cast assumes the view was inflated from dialog_online_status, since the binding built is
    // chosen by the layout id given here.
    return (DialogOnlineStatusBinding)bind(_bindingComponent, view, R.layout.dialog_online_status);
  }
}
