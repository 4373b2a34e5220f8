/*
 * Abstract binding for the saved-payments fragment layout, exposing twelve views as final fields
 * and providing static inflate and bind entry points. The two-argument inflate and one-argument
 * bind add DataBindingUtil's default component and forward to their deprecated overloads. The
 * three-argument inflate forwards to the four-argument one. The longer overloads name the layout
 * resource so the library can build the concrete subclass, which sets the fields through the
 * protected constructor. The layout's included legal-text binding is not exposed here.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;

public abstract class FragmentSavedPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addNewCard;

  @NonNull
  public final AppCompatTextView cancelPurchase;

  /**
   * Typed as a plain View, so only generic View operations apply.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView poweredByStripe;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView purchasingLabel;

  /**
   * A LinearLayout, so it acts as a container for the progress bar and purchasing label rather
   * than a spinner widget itself.
   */
  @NonNull
  public final LinearLayout purchasingSpinner;

  @NonNull
  public final ImageView retryLoad;

  /**
   * Filled from the layout's top-level view, separate from the base class's getRoot() accessor.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView savedPaymentMethodsLabel;

  @NonNull
  public final AppCompatTextView savedPaymentsCheckoutButton;

  @NonNull
  public final RecyclerView savedPaymentsList;

  /**
   * Arguments come in alphabetical field order, not layout order. _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected FragmentSavedPaymentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addNewCard, AppCompatTextView cancelPurchase,
      View divider, ImageView poweredByStripe, ProgressBar progressBar,
      AppCompatTextView purchasingLabel, LinearLayout purchasingSpinner, ImageView retryLoad,
      ConstraintLayout root, AppCompatTextView savedPaymentMethodsLabel,
      AppCompatTextView savedPaymentsCheckoutButton, RecyclerView savedPaymentsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewCard = addNewCard;
    this.cancelPurchase = cancelPurchase;
    this.divider = divider;
    this.poweredByStripe = poweredByStripe;
    this.progressBar = progressBar;
    this.purchasingLabel = purchasingLabel;
    this.purchasingSpinner = purchasingSpinner;
    this.retryLoad = retryLoad;
    this.root = root;
    this.savedPaymentMethodsLabel = savedPaymentMethodsLabel;
    this.savedPaymentsCheckoutButton = savedPaymentsCheckoutButton;
    this.savedPaymentsList = savedPaymentsList;
  }

  @NonNull
  public static FragmentSavedPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as the default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated view detached.
    return ViewDataBinding.<FragmentSavedPaymentsBinding>inflateInternal(inflater, R.layout.fragment_saved_payments, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSavedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot keep their LayoutInflater.inflate meaning.
    return ViewDataBinding.<FragmentSavedPaymentsBinding>inflateInternal(inflater, R.layout.fragment_saved_payments, root, attachToRoot, bindingComponent);
  }

  public static FragmentSavedPaymentsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedPaymentsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding the library builds. The cast assumes it is this type.
    return (FragmentSavedPaymentsBinding)bind(bindingComponent, view, R.layout.fragment_saved_payments);
  }
}
