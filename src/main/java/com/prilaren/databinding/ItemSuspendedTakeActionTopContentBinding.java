/*
 * Exposes three views of item_suspended_take_action_top_content as public final fields with their
 * concrete widget types: a SwitchCompat, an AppCompatTextView and a plain View. The protected
 * constructor sets them once from the concrete binding; the static inflate and bind overloads
 * reach ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout's id, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Typed holder for item_suspended_take_action_top_content.
 */
public abstract class ItemSuspendedTakeActionTopContentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkBox;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView suspendedTakeActionMessage;

  @NonNull
  public final android.view.View suspendedTakeActionTopContent;

  protected ItemSuspendedTakeActionTopContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat checkBox,
      androidx.appcompat.widget.AppCompatTextView suspendedTakeActionMessage,
      android.view.View suspendedTakeActionTopContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.suspendedTakeActionMessage = suspendedTakeActionMessage;
    this.suspendedTakeActionTopContent = suspendedTakeActionTopContent;
  }

  @NonNull
  public static ItemSuspendedTakeActionTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through; a null parent makes the flag irrelevant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedTakeActionTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuspendedTakeActionTopContentBinding>inflateInternal(inflater, R.layout.item_suspended_take_action_top_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuspendedTakeActionTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedTakeActionTopContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemSuspendedTakeActionTopContentBinding>inflateInternal(inflater, R.layout.item_suspended_take_action_top_content, null, false, component);
  }

  public static ItemSuspendedTakeActionTopContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuspendedTakeActionTopContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base method which binding to build, and the cast expects that
    // binding to be of this holder's type.
    return (ItemSuspendedTakeActionTopContentBinding)bind(component, view, R.layout.item_suspended_take_action_top_content);
  }
}
