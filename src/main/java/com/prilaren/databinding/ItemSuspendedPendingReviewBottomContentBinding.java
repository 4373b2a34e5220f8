/*
 * Exposes two views of item_suspended_pending_review_bottom_content as public final fields, set
 * once by the protected constructor that the concrete binding calls. Every inflate overload ends
 * in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with
 * this layout's id; the overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent().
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
 * Typed holder for item_suspended_pending_review_bottom_content.
 */
public abstract class ItemSuspendedPendingReviewBottomContentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View contactSupportButton;

  @NonNull
  public final android.view.View suspendedPendingReviewBottomContent;

  protected ItemSuspendedPendingReviewBottomContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View contactSupportButton,
      android.view.View suspendedPendingReviewBottomContent) {
    // The local field count goes straight to the base class; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSupportButton = contactSupportButton;
    this.suspendedPendingReviewBottomContent = suspendedPendingReviewBottomContent;
  }

  @NonNull
  public static ItemSuspendedPendingReviewBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never set one get whatever DataBindingUtil holds
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedPendingReviewBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view comes back unattached; with a
    // root and attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<ItemSuspendedPendingReviewBottomContentBinding>inflateInternal(inflater, R.layout.item_suspended_pending_review_bottom_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuspendedPendingReviewBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedPendingReviewBottomContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent and no layout parameters
    // from one.
    return ViewDataBinding.<ItemSuspendedPendingReviewBottomContentBinding>inflateInternal(inflater, R.layout.item_suspended_pending_review_bottom_content, null, false, component);
  }

  public static ItemSuspendedPendingReviewBottomContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuspendedPendingReviewBottomContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base method which binding class to build for the view.
    return (ItemSuspendedPendingReviewBottomContentBinding)bind(component, view, R.layout.item_suspended_pending_review_bottom_content);
  }
}
