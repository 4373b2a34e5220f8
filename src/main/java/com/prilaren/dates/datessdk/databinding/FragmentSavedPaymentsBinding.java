/*
 * Holds typed references to the thirteen views of the fragment_saved_payments layout: a payment
 * list, action text views, disclaimer and terms text, images, a progress bar inside a linear
 * layout, and the constraint-layout root. The protected constructor only stores views that a
 * subclass extracted from an inflated tree. The static inflate overloads create a fresh tree from
 * R.layout.fragment_saved_payments, and the bind overloads wrap a tree that already exists.
 * Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants, so every path ends in inflateInternal or bind with the same layout id.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.dates.datessdk.R;

public abstract class FragmentSavedPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addNewCard;

  @NonNull
  public final AppCompatTextView cancelPurchase;

  @NonNull
  public final TextView datesTerms;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView poweredByStripe;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout purchasingSpinner;

  @NonNull
  public final AppCompatImageView retryLoad;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView savedPaymentMethodsLabel;

  @NonNull
  public final AppCompatTextView savedPaymentsCheckoutButton;

  /**
   * The list view only; its adapter and items are set elsewhere.
   */
  @NonNull
  public final RecyclerView savedPaymentsList;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so a subclass must map each
   * array slot to the right argument.
   */
  protected FragmentSavedPaymentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addNewCard, AppCompatTextView cancelPurchase,
      TextView datesTerms, TextView disclaimerTextView, View divider,
      AppCompatImageView poweredByStripe, ProgressBar progressBar, LinearLayout purchasingSpinner,
      AppCompatImageView retryLoad, ConstraintLayout root,
      AppCompatTextView savedPaymentMethodsLabel, AppCompatTextView savedPaymentsCheckoutButton,
      RecyclerView savedPaymentsList) {
    // _localFieldCount is the number of observable local fields. A subclass with nothing to
    // observe passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewCard = addNewCard;
    this.cancelPurchase = cancelPurchase;
    this.datesTerms = datesTerms;
    this.disclaimerTextView = disclaimerTextView;
    this.divider = divider;
    this.poweredByStripe = poweredByStripe;
    this.progressBar = progressBar;
    this.purchasingSpinner = purchasingSpinner;
    this.retryLoad = retryLoad;
    this.root = root;
    this.savedPaymentMethodsLabel = savedPaymentMethodsLabel;
    this.savedPaymentsCheckoutButton = savedPaymentsCheckoutButton;
    this.savedPaymentsList = savedPaymentsList;
  }

  @NonNull
  public static FragmentSavedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSavedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true. root may be
    // null.
    return ViewDataBinding.<FragmentSavedPaymentsBinding>inflateInternal(inflater, R.layout.fragment_saved_payments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached, and the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSavedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached tree whose root has no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentSavedPaymentsBinding>inflateInternal(inflater, R.layout.fragment_saved_payments, null, false, component);
  }

  public static FragmentSavedPaymentsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_saved_payments, because bind
    // chooses the class by that layout id.
    return (FragmentSavedPaymentsBinding)bind(component, view, R.layout.fragment_saved_payments);
  }
}
