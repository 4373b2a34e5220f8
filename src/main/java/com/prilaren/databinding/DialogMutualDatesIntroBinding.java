/*
 * Factories inflate R.layout.dialog_mutual_dates_intro or wrap a view already inflated from it,
 * each ending in a ViewDataBinding helper with that layout id, so the subclass built is the one
 * registered for this layout. That subclass finds the three views by id and passes them to the
 * protected constructor, which stores them; the class keeps no other state. Overloads without a
 * component fill it from DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Holds the views of R.layout.dialog_mutual_dates_intro: close, the card and the button that opens dates. Each field is assigned once in the constructor.
 */
public abstract class DialogMutualDatesIntroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView openDates;

  /**
   * Stores by position: close, containerView, openDates, which the concrete subclass supplies from
   * array slots 1, 2 and 3 in that order.
   */
  protected DialogMutualDatesIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView close, ConstraintLayout containerView, AppCompatTextView openDates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.containerView = containerView;
    this.openDates = openDates;
  }

  /**
   * root, when given, supplies layout parameters, and with attachToRoot true the inflated tree is
   * added to it.
   */
  @NonNull
  public static DialogMutualDatesIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent, the type the concrete constructor takes.
   */
  @NonNull
  @Deprecated
  public static DialogMutualDatesIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMutualDatesIntroBinding>inflateInternal(inflater, R.layout.dialog_mutual_dates_intro, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root without parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static DialogMutualDatesIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMutualDatesIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMutualDatesIntroBinding>inflateInternal(inflater, R.layout.dialog_mutual_dates_intro, null, false, component);
  }

  /**
   * Returns the binding that DataBindingUtil finds or creates for the view, cast to this type.
   */
  @NonNull
  public static DialogMutualDatesIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view that already carries a binding gets that same instance back; the view must come from
   * this layout.
   */
  @NonNull
  @Deprecated
  public static DialogMutualDatesIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMutualDatesIntroBinding)bind(component, view, R.layout.dialog_mutual_dates_intro);
  }
}
