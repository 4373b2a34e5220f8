/*
 * Declares the typed binding for item_admirers_oop_free_outer_wrapper. It holds a
 * RoundedCornerLayout named whiteBorder and the nested binding of an included inner wrapper
 * layout, both final and set once by the protected constructor. The inflate and bind overloads
 * resolve the binding for R.layout.item_admirers_oop_free_outer_wrapper. Their non-deprecated
 * forms add DataBindingUtil's default component before delegating.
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
import com.prilaren.helper.mutualcommonandnetworking.ui.RoundedCornerLayout;

public abstract class ItemAdmirersOopFreeOuterWrapperBinding extends ViewDataBinding {
  /**
   * Holds a nested binding rather than a view, so the inner layout's views are reached through it,
   * for example admirersOopFreeInnerWrapperInclude.upgradeButton.
   */
  @NonNull
  public final ItemAdmirersOopFreeInnerWrapperBinding admirersOopFreeInnerWrapperInclude;

  /**
   * Typed as the app's own RoundedCornerLayout rather than a platform view class.
   */
  @NonNull
  public final RoundedCornerLayout whiteBorder;

  protected ItemAdmirersOopFreeOuterWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemAdmirersOopFreeInnerWrapperBinding admirersOopFreeInnerWrapperInclude,
      RoundedCornerLayout whiteBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admirersOopFreeInnerWrapperInclude = admirersOopFreeInnerWrapperInclude;
    this.whiteBorder = whiteBorder;
  }

  @NonNull
  public static ItemAdmirersOopFreeOuterWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument is the parent ViewGroup that supplies layout parameters; attachToRoot
    // decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemAdmirersOopFreeOuterWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdmirersOopFreeOuterWrapperBinding>inflateInternal(inflater, R.layout.item_admirers_oop_free_outer_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdmirersOopFreeOuterWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemAdmirersOopFreeOuterWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<ItemAdmirersOopFreeOuterWrapperBinding>inflateInternal(inflater, R.layout.item_admirers_oop_free_outer_wrapper, null, false, component);
  }

  public static ItemAdmirersOopFreeOuterWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemAdmirersOopFreeOuterWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from the outer wrapper layout.
    return (ItemAdmirersOopFreeOuterWrapperBinding)bind(component, view, R.layout.item_admirers_oop_free_outer_wrapper);
  }
}
