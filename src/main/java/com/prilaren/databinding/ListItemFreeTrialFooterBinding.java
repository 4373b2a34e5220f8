/*
 * Declares the typed view handles for the free trial footer row, and the factory methods that
 * inflate or bind its list_item_free_trial_footer layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which call the library with the
 * layout id. The row exposes the included modal binding and its root layout, both set once by the
 * subclass constructor.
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

public abstract class ListItemFreeTrialFooterBinding extends ViewDataBinding {
  /**
   * This is the binding of the included modal layout, not a view. Its own fields give access to
   * the views inside it.
   */
  @NonNull
  public final ItemFreeTrialModalBinding freeTrialModal;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The order, modal first and then root, must match the subclass super call, which takes them
   * from bindings[1] and bindings[0].
   */
  protected ListItemFreeTrialFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemFreeTrialModalBinding freeTrialModal, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeTrialModal = freeTrialModal;
    this.root = root;
  }

  @NonNull
  public static ListItemFreeTrialFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the library builds; the type argument only fixes the
    // return type.
    return ViewDataBinding.<ListItemFreeTrialFooterBinding>inflateInternal(inflater, R.layout.list_item_free_trial_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFreeTrialFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and the caller adds it.
    return ViewDataBinding.<ListItemFreeTrialFooterBinding>inflateInternal(inflater, R.layout.list_item_free_trial_footer, null, false, component);
  }

  @NonNull
  public static ListItemFreeTrialFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root inflated from list_item_free_trial_footer, or the cast to this type
    // does not hold.
    return (ListItemFreeTrialFooterBinding)bind(component, view, R.layout.list_item_free_trial_footer);
  }
}
