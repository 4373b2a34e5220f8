/*
 * Holds typed references into the item_account_suspended layout: six nested include bindings and
 * the root ConstraintLayout. The includes come as three top/bottom pairs, named frozen,
 * take-action and pending-review. Callers get an instance from the inflate overloads or attach one
 * to an existing view through bind. Each non-deprecated overload supplies DataBindingUtil's
 * default component and forwards to its deprecated twin, which works against
 * R.layout.item_account_suspended. Every field is final and set once in the protected constructor,
 * so a subclass must hand over all seven references when it is built.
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

public abstract class ItemAccountSuspendedBinding extends ViewDataBinding {
  @NonNull
  public final ItemSuspendedFrozenBottomContentBinding frozenBottomContentInclude;

  @NonNull
  public final ItemSuspendedFrozenTopContentBinding frozenTopContentInclude;

  @NonNull
  public final ItemSuspendedPendingReviewBottomContentBinding pendingReviewBottomContentInclude;

  @NonNull
  public final ItemSuspendedPendingReviewTopContentBinding pendingReviewTopContentInclude;

  /**
   * Holds the layout's top ConstraintLayout; it is unrelated to the ViewGroup parameter that the
   * inflate overloads also call root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemSuspendedTakeActionBottomContentBinding takeActionBottomContentInclude;

  @NonNull
  public final ItemSuspendedTakeActionTopContentBinding takeActionTopContentInclude;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 6, one slot per
   * observed include.
   */
  protected ItemAccountSuspendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSuspendedFrozenBottomContentBinding frozenBottomContentInclude,
      ItemSuspendedFrozenTopContentBinding frozenTopContentInclude,
      ItemSuspendedPendingReviewBottomContentBinding pendingReviewBottomContentInclude,
      ItemSuspendedPendingReviewTopContentBinding pendingReviewTopContentInclude,
      ConstraintLayout root,
      ItemSuspendedTakeActionBottomContentBinding takeActionBottomContentInclude,
      ItemSuspendedTakeActionTopContentBinding takeActionTopContentInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frozenBottomContentInclude = frozenBottomContentInclude;
    this.frozenTopContentInclude = frozenTopContentInclude;
    this.pendingReviewBottomContentInclude = pendingReviewBottomContentInclude;
    this.pendingReviewTopContentInclude = pendingReviewTopContentInclude;
    this.root = root;
    this.takeActionBottomContentInclude = takeActionBottomContentInclude;
    this.takeActionTopContentInclude = takeActionTopContentInclude;
  }

  /**
   * The root argument is the intended parent: with attachToRoot true the inflated view is added to
   * it, with false it only supplies layout parameters.
   */
  @NonNull
  public static ItemAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding built for it, typed
    // here as this abstract class.
    return ViewDataBinding.<ItemAccountSuspendedBinding>inflateInternal(inflater, R.layout.item_account_suspended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the returned view
    // starts detached.
    return ViewDataBinding.<ItemAccountSuspendedBinding>inflateInternal(inflater, R.layout.item_account_suspended, null, false, component);
  }

  public static ItemAccountSuspendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemAccountSuspendedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_account_suspended.
    return (ItemAccountSuspendedBinding)bind(component, view, R.layout.item_account_suspended);
  }
}
