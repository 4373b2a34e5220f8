/*
 * Exposes one view of item_suspended_pending_review_top_content as a public final field, set once
 * by the protected constructor that the concrete binding calls. Its static inflate and bind
 * overloads route to ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout's
 * id; the overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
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
 * Typed holder for item_suspended_pending_review_top_content.
 */
public abstract class ItemSuspendedPendingReviewTopContentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View suspendedPendingReviewTopContent;

  protected ItemSuspendedPendingReviewTopContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View suspendedPendingReviewTopContent) {
    // The local field count goes straight to the base class; the concrete subclass passes 0, as it
    // tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.suspendedPendingReviewTopContent = suspendedPendingReviewTopContent;
  }

  @NonNull
  public static ItemSuspendedPendingReviewTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes attachToRoot irrelevant; a non-null root with false still lends its layout
    // parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedPendingReviewTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuspendedPendingReviewTopContentBinding>inflateInternal(inflater, R.layout.item_suspended_pending_review_top_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuspendedPendingReviewTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedPendingReviewTopContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSuspendedPendingReviewTopContentBinding>inflateInternal(inflater, R.layout.item_suspended_pending_review_top_content, null, false, component);
  }

  public static ItemSuspendedPendingReviewTopContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuspendedPendingReviewTopContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base method choose which binding class to create for the given view.
    return (ItemSuspendedPendingReviewTopContentBinding)bind(component, view, R.layout.item_suspended_pending_review_top_content);
  }
}
