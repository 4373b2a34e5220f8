/*
 * Provides typed access to the views of the fragment_add_or_edit_card layout through one final,
 * non-null field per view with an id. The protected constructor sets each field once from the
 * views its subclass passes in. Callers get an instance only through the static inflate and bind
 * factories. The short overloads supply DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding's static helpers. No bound
 * variables are declared, so code reads and updates these views directly.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class FragmentAddOrEditCardBinding extends ViewDataBinding {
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
  public final ImageView poweredByStripe;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView purchasingLabel;

  @NonNull
  public final LinearLayout purchasingSpinner;

  /**
   * The top-level container of the layout; the subclass fills it from slot 0 of its bindings
   * array, the same view that was inflated as the root.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores each view reference as passed; the subclass supplies them strictly in this parameter
   * order, so adding, removing or reordering a view means changing this list and its call site
   * together.
   */
  protected FragmentAddOrEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelPurchase, AppCompatTextView cardNumberLabel,
      AppCompatEditText cardNumberValue, AppCompatTextView cardNumberWrongLabel,
      LinearLayout cardTypeImagesContainer, AppCompatTextView cvvLabel,
      AppCompatEditText cvvValue, AppCompatTextView editCardCheckoutButton,
      AppCompatTextView emailLabel, AppCompatEditText emailValue, AppCompatTextView emailWrongLabel,
      AppCompatTextView expirationLabel, AppCompatEditText expirationValue,
      AppCompatTextView expirationWrongLabel, AppCompatTextView fullNameLabel,
      AppCompatEditText fullNameValue, ImageView poweredByStripe, ProgressBar progressBar,
      AppCompatTextView purchasingLabel, LinearLayout purchasingSpinner,
      ConstraintLayout root) {
    // The base class must be set up first with the component, the inflated root and the number of
    // observed local fields; only then are the view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelPurchase = cancelPurchase;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberValue = cardNumberValue;
    this.cardNumberWrongLabel = cardNumberWrongLabel;
    this.cardTypeImagesContainer = cardTypeImagesContainer;
    this.cvvLabel = cvvLabel;
    this.cvvValue = cvvValue;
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
    this.purchasingLabel = purchasingLabel;
    this.purchasingSpinner = purchasingSpinner;
    this.root = root;
  }

  /**
   * Inflates under a given parent: with attachToRoot true the new hierarchy is added to root, with
   * false root only supplies layout parameters; the default component spares callers from passing
   * one.
   */
  @NonNull
  public static FragmentAddOrEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentAddOrEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the layout id decides which layout is
    // inflated and which binding is built for it.
    return ViewDataBinding.<FragmentAddOrEditCardBinding>inflateInternal(inflater, R.layout.fragment_add_or_edit_card, root, attachToRoot, component);
  }

  /**
   * Parentless variant: forwards with the default component to the two-argument overload, which
   * inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentAddOrEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentAddOrEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached anywhere, so
    // the caller must add it to a container itself.
    return ViewDataBinding.<FragmentAddOrEditCardBinding>inflateInternal(inflater, R.layout.fragment_add_or_edit_card, null, false, component);
  }

  /**
   * Binds an existing view hierarchy, for example a fragment's already inflated view, instead of
   * inflating a new one.
   */
  @NonNull
  public static FragmentAddOrEditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentAddOrEditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast is correct only
    // when view came from fragment_add_or_edit_card.
    return (FragmentAddOrEditCardBinding)bind(component, view, R.layout.fragment_add_or_edit_card);
  }
}
