/*
 * Exposes the 25 views of the fragment_add_or_edit_card layout as public final fields, among them
 * six AppCompatEditText inputs, so callers reach each view directly without looking it up by id. A
 * subclass hands every view to the protected constructor, which stores each one exactly once. The
 * static inflate and bind methods build or attach that subclass for the layout, with the shorter
 * overloads passing DataBindingUtil's default component to the longer ones. Nothing here reacts to
 * data; the fields only hold view references.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public abstract class FragmentAddOrEditCardBinding extends ViewDataBinding {
  /**
   * Filled from slot 24 of the mapped array in the Impl constructor, the highest slot used,
   * because the constructor parameters follow alphabetical field order, not slot order.
   */
  @NonNull
  public final AppCompatTextView cancelPurchase;

  @NonNull
  public final AppCompatTextView cardNumberLabel;

  @NonNull
  public final AppCompatEditText cardNumberValue;

  @NonNull
  public final AppCompatTextView cardNumberWrongLabel;

  @NonNull
  public final LinearLayout cardTypeImagesContainer;

  @NonNull
  public final AppCompatTextView cvvLabel;

  @NonNull
  public final AppCompatEditText cvvValue;

  @NonNull
  public final TextView datesTerms;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final AppCompatTextView editCardCheckoutButton;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatEditText emailValue;

  @NonNull
  public final AppCompatTextView emailWrongLabel;

  @NonNull
  public final AppCompatTextView expirationLabel;

  @NonNull
  public final AppCompatEditText expirationValue;

  @NonNull
  public final AppCompatTextView expirationWrongLabel;

  @NonNull
  public final AppCompatTextView fullNameLabel;

  @NonNull
  public final AppCompatEditText fullNameValue;

  @NonNull
  public final AppCompatImageView poweredByStripe;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout purchasingSpinner;

  /**
   * In the Impl this is the ConstraintLayout in slot 0 of the mapped array, the same inflated root
   * that is passed as _root. The Impl clears that view's tag through this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView zipCodeLabel;

  @NonNull
  public final AppCompatEditText zipCodeValue;

  @NonNull
  public final AppCompatTextView zipCodeWrongLabel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and the card Impl
   * passes 0. Every argument is stored unchecked, so each must already be the view that matches
   * its field.
   */
  protected FragmentAddOrEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelPurchase, AppCompatTextView cardNumberLabel,
      AppCompatEditText cardNumberValue, AppCompatTextView cardNumberWrongLabel,
      LinearLayout cardTypeImagesContainer, AppCompatTextView cvvLabel,
      AppCompatEditText cvvValue, TextView datesTerms, TextView disclaimerTextView,
      AppCompatTextView editCardCheckoutButton, AppCompatTextView emailLabel,
      AppCompatEditText emailValue, AppCompatTextView emailWrongLabel,
      AppCompatTextView expirationLabel, AppCompatEditText expirationValue,
      AppCompatTextView expirationWrongLabel, AppCompatTextView fullNameLabel,
      AppCompatEditText fullNameValue, AppCompatImageView poweredByStripe, ProgressBar progressBar,
      LinearLayout purchasingSpinner, ConstraintLayout root, AppCompatTextView zipCodeLabel,
      AppCompatEditText zipCodeValue, AppCompatTextView zipCodeWrongLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelPurchase = cancelPurchase;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberValue = cardNumberValue;
    this.cardNumberWrongLabel = cardNumberWrongLabel;
    this.cardTypeImagesContainer = cardTypeImagesContainer;
    this.cvvLabel = cvvLabel;
    this.cvvValue = cvvValue;
    this.datesTerms = datesTerms;
    this.disclaimerTextView = disclaimerTextView;
    this.editCardCheckoutButton = editCardCheckoutButton;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.emailWrongLabel = emailWrongLabel;
    this.expirationLabel = expirationLabel;
    this.expirationValue = expirationValue;
    this.expirationWrongLabel = expirationWrongLabel;
    this.fullNameLabel = fullNameLabel;
    this.fullNameValue = fullNameValue;
    this.poweredByStripe = poweredByStripe;
    this.progressBar = progressBar;
    this.purchasingSpinner = purchasingSpinner;
    this.root = root;
    this.zipCodeLabel = zipCodeLabel;
    this.zipCodeValue = zipCodeValue;
    this.zipCodeWrongLabel = zipCodeWrongLabel;
  }

  /**
   * With attachToParent false, parent only supplies layout params, and the inflated view is
   * returned without being added to it.
   */
  @NonNull
  public static FragmentAddOrEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddOrEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_or_edit_card and returns the binding built
    // for it, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentAddOrEditCardBinding>inflateInternal(inflater, R.layout.fragment_add_or_edit_card, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes have nothing to resolve against until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentAddOrEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddOrEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddOrEditCardBinding>inflateInternal(inflater, R.layout.fragment_add_or_edit_card, null, false, component);
  }

  /**
   * For an already inflated view, which must be the root of fragment_add_or_edit_card, since the
   * lookup is keyed by that layout id.
   */
  public static FragmentAddOrEditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddOrEditCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddOrEditCardBinding)bind(component, view, R.layout.fragment_add_or_edit_card);
  }
}
