/*
 * Gives typed access to the three views of the delete-account reason screen. The binding is
 * created either by inflating R.layout.activity_delete_account_reason or by binding an existing
 * view of that layout. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 * The actual work is done by inflateInternal or ViewDataBinding.bind.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Holds the views of R.layout.activity_delete_account_reason: the frame the reason screen goes in, the delete button and the toolbar. Each field is assigned once in the constructor.
 */
public abstract class ActivityDeleteAccountReasonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ratherDeleteAccount;

  @NonNull
  public final FrameLayout reasonFrame;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityDeleteAccountReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView ratherDeleteAccount, FrameLayout reasonFrame, Toolbar toolbar) {
    // The superclass records the root and the tracked-field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ratherDeleteAccount = ratherDeleteAccount;
    this.reasonFrame = reasonFrame;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent root and attachToRoot pass straight through; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type by the
    // explicit type argument.
    return ViewDataBinding.<ActivityDeleteAccountReasonBinding>inflateInternal(inflater, R.layout.activity_delete_account_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the new root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityDeleteAccountReasonBinding>inflateInternal(inflater, R.layout.activity_delete_account_reason, null, false, component);
  }

  @NonNull
  public static ActivityDeleteAccountReasonBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant only for a view of activity_delete_account_reason, because the result is cast to this
    // type.
    return (ActivityDeleteAccountReasonBinding)bind(component, view, R.layout.activity_delete_account_reason);
  }
}
