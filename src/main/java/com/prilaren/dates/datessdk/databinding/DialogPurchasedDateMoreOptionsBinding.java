/*
 * Declares the typed view handles for the dialog_purchased_date_more_options layout, along with
 * the static entry points that inflate or bind that layout through the data binding library. Each
 * inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin passes
 * R.layout.dialog_purchased_date_more_options to inflateInternal or bind. The six view fields are
 * final and typed as plain View. The protected constructor sets them once from views a concrete
 * subclass has already located in the inflated tree.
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
 * Typed holder for dialog_purchased_date_more_options.
 */
public abstract class DialogPurchasedDateMoreOptionsBinding extends ViewDataBinding {
  /**
   * Each handle is assigned exactly once in the constructor, so a fresh view tree needs a fresh
   * binding rather than reassignment.
   */
  @NonNull
  public final android.view.View buyAgain;

  @NonNull
  public final android.view.View cancelButton;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.view.View help;

  @NonNull
  public final android.view.View requestRefund;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the six view arguments must arrive in this
   * order, which matches the field order above.
   */
  protected DialogPurchasedDateMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View buyAgain,
      android.view.View cancelButton,
      android.view.View divider,
      android.view.View divider2,
      android.view.View help,
      android.view.View requestRefund) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyAgain = buyAgain;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.divider2 = divider2;
    this.help = help;
    this.requestRefund = requestRefund;
  }

  @NonNull
  public static DialogPurchasedDateMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload: resolves the default component here so callers never touch the
    // deprecated variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchasedDateMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPurchasedDateMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_purchased_date_more_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPurchasedDateMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the deprecated variant inflates with a null root and attachToRoot false, so
    // the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchasedDateMoreOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPurchasedDateMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_purchased_date_more_options, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static DialogPurchasedDateMoreOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPurchasedDateMoreOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from this layout.
    return (DialogPurchasedDateMoreOptionsBinding)bind(component, view, R.layout.dialog_purchased_date_more_options);
  }
}
