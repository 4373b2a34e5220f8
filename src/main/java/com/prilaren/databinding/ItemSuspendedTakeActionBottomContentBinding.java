/*
 * Exposes two views of item_suspended_take_action_bottom_content as public final fields that the
 * protected constructor sets once. Inflation goes through ViewDataBinding.inflateInternal and
 * binding an existing view through ViewDataBinding.bind, both with this layout's id; the overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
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
 * Typed holder for item_suspended_take_action_bottom_content.
 */
public abstract class ItemSuspendedTakeActionBottomContentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View suspendedTakeActionBottomContent;

  @NonNull
  public final android.view.View takeActionButton;

  protected ItemSuspendedTakeActionBottomContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View suspendedTakeActionBottomContent,
      android.view.View takeActionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suspendedTakeActionBottomContent = suspendedTakeActionBottomContent;
    this.takeActionButton = takeActionButton;
  }

  @NonNull
  public static ItemSuspendedTakeActionBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only provides layout parameters; with
    // attachToRoot true the view is added to it; with a null root the flag is ignored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedTakeActionBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuspendedTakeActionBottomContentBinding>inflateInternal(inflater, R.layout.item_suspended_take_action_bottom_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuspendedTakeActionBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout parameters taken from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedTakeActionBottomContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSuspendedTakeActionBottomContentBinding>inflateInternal(inflater, R.layout.item_suspended_take_action_bottom_content, null, false, component);
  }

  public static ItemSuspendedTakeActionBottomContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuspendedTakeActionBottomContentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id, and the result is cast to
    // this holder type.
    return (ItemSuspendedTakeActionBottomContentBinding)bind(component, view, R.layout.item_suspended_take_action_bottom_content);
  }
}
