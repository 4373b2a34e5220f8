/*
 * Exposes the out-of-daily-swipes screen layout as a typed handle holding its root
 * ConstraintLayout and the binding of its single included layout. Static inflate and bind
 * factories route to the data binding library with R.layout.fragment_out_of_daily_swipes, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentOutOfDailySwipesBinding extends ViewDataBinding {
  /**
   * This is a binding rather than a view, so the included layout's own views are reached through
   * it.
   */
  @NonNull
  public final ItemOutOfDailySwipesBinding outOfDailySwipesInclude;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Invoked by the concrete subclass after the views are located; _localFieldCount reserves
   * observed slots in the base class.
   */
  protected FragmentOutOfDailySwipesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemOutOfDailySwipesBinding outOfDailySwipesInclude,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outOfDailySwipesInclude = outOfDailySwipesInclude;
    this.root = root;
  }

  @NonNull
  public static FragmentOutOfDailySwipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutOfDailySwipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOutOfDailySwipesBinding>inflateInternal(inflater, R.layout.fragment_out_of_daily_swipes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOutOfDailySwipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutOfDailySwipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree is left detached, so the caller adds getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentOutOfDailySwipesBinding>inflateInternal(inflater, R.layout.fragment_out_of_daily_swipes, null, false, component);
  }

  public static FragmentOutOfDailySwipesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOutOfDailySwipesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout for the cast to hold.
    return (FragmentOutOfDailySwipesBinding)bind(component, view, R.layout.fragment_out_of_daily_swipes);
  }
}
