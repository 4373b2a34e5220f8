/*
 * Binds the item_suspended_frozen_top_content layout and exposes three child views: two
 * AppCompatTextView fields, suspendedFrozenMessage and suspendedTimeRemaining, and one plain View,
 * suspendedFrozenTopContent. Subclasses supply them through the protected constructor. The static
 * factories either inflate R.layout.item_suspended_frozen_top_content or bind an existing tree,
 * and they use DataBindingUtil.getDefaultComponent() when no component is passed.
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
 * Typed holder for item_suspended_frozen_top_content.
 */
public abstract class ItemSuspendedFrozenTopContentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView suspendedFrozenMessage;

  /**
   * Only a plain View is exposed here; callers cast it for anything more specific.
   */
  @NonNull
  public final android.view.View suspendedFrozenTopContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView suspendedTimeRemaining;

  /**
   * Both text views share a type, so passing them in swapped order still compiles. The expected
   * order is message, top content, time remaining.
   */
  protected ItemSuspendedFrozenTopContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView suspendedFrozenMessage,
      android.view.View suspendedFrozenTopContent,
      androidx.appcompat.widget.AppCompatTextView suspendedTimeRemaining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suspendedFrozenMessage = suspendedFrozenMessage;
    this.suspendedFrozenTopContent = suspendedFrozenTopContent;
    this.suspendedTimeRemaining = suspendedTimeRemaining;
  }

  /**
   * When attachToRoot is true the new view is added to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemSuspendedFrozenTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedFrozenTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuspendedFrozenTopContentBinding>inflateInternal(inflater, R.layout.item_suspended_frozen_top_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuspendedFrozenTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedFrozenTopContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSuspendedFrozenTopContentBinding>inflateInternal(inflater, R.layout.item_suspended_frozen_top_content, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_suspended_frozen_top_content tree; the result is
   * cast to this type.
   */
  public static ItemSuspendedFrozenTopContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuspendedFrozenTopContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuspendedFrozenTopContentBinding)bind(component, view, R.layout.item_suspended_frozen_top_content);
  }
}
