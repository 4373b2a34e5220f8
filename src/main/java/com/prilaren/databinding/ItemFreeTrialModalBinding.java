/*
 * Gives typed inflate and bind entry points for the free-trial modal item, which exposes no child
 * view fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_free_trial_modal. Each bind overload ends in ViewDataBinding.bind with the same
 * id, cast to this type. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(), and the one-argument inflate passes a null parent and
 * does not attach.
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
 * Typed holder for item_free_trial_modal.
 */
public abstract class ItemFreeTrialModalBinding extends ViewDataBinding {
  /**
   * The implementation passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemFreeTrialModalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFreeTrialModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeTrialModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the binding class to build; attachToRoot decides whether the new view
    // joins root.
    return ViewDataBinding.<ItemFreeTrialModalBinding>inflateInternal(inflater, R.layout.item_free_trial_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFreeTrialModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeTrialModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the returned root view.
    return ViewDataBinding.<ItemFreeTrialModalBinding>inflateInternal(inflater, R.layout.item_free_trial_modal, null, false, component);
  }

  public static ItemFreeTrialModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFreeTrialModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from item_free_trial_modal, because bind selects the binding
    // class by layout id.
    return (ItemFreeTrialModalBinding)bind(component, view, R.layout.item_free_trial_modal);
  }
}
