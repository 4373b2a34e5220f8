/*
 * Gives typed access to the final delete-account screen and offers two ways to obtain it. inflate
 * builds R.layout.activity_delete_account_final_screen, and bind wraps a view already inflated
 * from that layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one. As
 * a result, every inflation goes through inflateInternal and every bind goes through
 * ViewDataBinding.bind.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Holds the views of R.layout.activity_delete_account_final_screen: the delete button and the toolbar. Each field is assigned once in the constructor.
 */
public abstract class ActivityDeleteAccountFinalScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deleteMyAccount;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityDeleteAccountFinalScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView deleteMyAccount, Toolbar toolbar) {
    // _localFieldCount is how many observable fields the binding tracks; the implementing class in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteMyAccount = deleteMyAccount;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDeleteAccountFinalScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new layout to root, while false uses root
    // only to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountFinalScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityDeleteAccountFinalScreenBinding>inflateInternal(inflater, R.layout.activity_delete_account_final_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountFinalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountFinalScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view stays detached and the caller has
    // to place it.
    return ViewDataBinding.<ActivityDeleteAccountFinalScreenBinding>inflateInternal(inflater, R.layout.activity_delete_account_final_screen, null, false, component);
  }

  @NonNull
  public static ActivityDeleteAccountFinalScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountFinalScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from
    // activity_delete_account_final_screen.
    return (ActivityDeleteAccountFinalScreenBinding)bind(component, view, R.layout.activity_delete_account_final_screen);
  }
}
