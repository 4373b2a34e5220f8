/*
 * Declares typed handles for the dialog_saved_payments_more_options layout: two AppCompatTextViews
 * and its ConstraintLayout. It also provides the static inflate and bind entry points for that
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts, which hand the layout id to inflateInternal or bind. The three
 * fields are final and set once by the protected constructor.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

/**
 * Typed holder for dialog_saved_payments_more_options.
 */
public abstract class DialogSavedPaymentsMoreOptionsBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatTextView, so callers can set text or listeners without casting.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancelButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView removeButton;

  /**
   * This field is named root but is distinct from the constructor's _root argument and from the
   * parent ViewGroup called root in the inflate overloads. It holds the ConstraintLayout handed in
   * by the subclass.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * _root is the inflated tree's root view and goes to ViewDataBinding; the separate root argument
   * is what the field of that name stores.
   */
  protected DialogSavedPaymentsMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView cancelButton,
      androidx.appcompat.widget.AppCompatTextView removeButton,
      androidx.constraintlayout.widget.ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.removeButton = removeButton;
    this.root = root;
  }

  @NonNull
  public static DialogSavedPaymentsMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSavedPaymentsMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null parent, attachToRoot true adds the inflated tree to it, while false uses the
    // parent only for layout parameters.
    return ViewDataBinding.<DialogSavedPaymentsMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_saved_payments_more_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSavedPaymentsMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSavedPaymentsMoreOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<DialogSavedPaymentsMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_saved_payments_more_options, null, false, component);
  }

  public static DialogSavedPaymentsMoreOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSavedPaymentsMoreOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; the given view is wrapped and the result cast to this type, so the view
    // must come from this layout.
    return (DialogSavedPaymentsMoreOptionsBinding)bind(component, view, R.layout.dialog_saved_payments_more_options);
  }
}
