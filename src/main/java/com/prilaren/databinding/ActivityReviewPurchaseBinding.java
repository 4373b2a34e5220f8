/*
 * Declares the binding for activity_review_purchase, exposing 26 final fields. Most are views:
 * labels, payment buttons, a scroll view, a list, loaders and constraint Groups. Two fields,
 * header and rlBack, are the bindings of included layouts, so their inner views are reached
 * through those bindings' own fields. Every inflate overload ends in inflateInternal with this
 * layout id, and the overloads without a component fill in DataBindingUtil's default one. bind
 * wraps a view that is already inflated.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class ActivityReviewPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addCardBack;

  @NonNull
  public final RecyclerView addOnsList;

  @NonNull
  public final AppCompatTextView cancelPurchase;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final AppCompatTextView datePrice;

  @NonNull
  public final AppCompatTextView dateTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The binding of an included layout, not a view. Its root is that binding's getRoot().
   */
  @NonNull
  public final ItemExperienceReviewPurchaseHeaderBinding header;

  /**
   * A FrameLayout container, separate from the Lottie animation view in lottieLoader.
   */
  @NonNull
  public final FrameLayout loader;

  /**
   * A Lottie animation view, driven through that library's API rather than through this binding.
   */
  @NonNull
  public final LottieAnimationView lottieLoader;

  /**
   * Setting a constraint Group's visibility also applies it to every view the Group references, so
   * those views cannot be shown or hidden on their own while they belong to it.
   */
  @NonNull
  public final Group mutualCreditGroup;

  @NonNull
  public final AppCompatTextView mutualCreditTitle;

  @NonNull
  public final AppCompatTextView mutualCreditValue;

  @NonNull
  public final NestedScrollView payScroll;

  @NonNull
  public final AppCompatTextView payWithCardLabel;

  @NonNull
  public final AppCompatTextView payWithCreditDebitButton;

  @NonNull
  public final ImageView payWithGooglePay;

  @NonNull
  public final ImageView poweredByStripe;

  @NonNull
  public final AppCompatTextView processing;

  /**
   * Like mutualCreditGroup, its visibility is applied to all the views it references.
   */
  @NonNull
  public final Group processingGroup;

  /**
   * The binding of a second included layout, reached through its own fields like header.
   */
  @NonNull
  public final ItemFloatingBackButtonBinding rlBack;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView subtotalLabel;

  @NonNull
  public final AppCompatTextView taxTitleLabel;

  @NonNull
  public final AppCompatTextView taxValueLabel;

  @NonNull
  public final AppCompatTextView totalPriceLabel;

  /**
   * The parameters are in alphabetical order by field name, including the two nested bindings. A
   * subclass must pass its casts in this exact order; otherwise a view of the same type, such as
   * one of the many AppCompatTextView labels, can silently end up in the wrong field.
   */
  protected ActivityReviewPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addCardBack, RecyclerView addOnsList,
      AppCompatTextView cancelPurchase, LinearLayout close, AppCompatTextView datePrice,
      AppCompatTextView dateTitle, View divider,
      ItemExperienceReviewPurchaseHeaderBinding header, FrameLayout loader,
      LottieAnimationView lottieLoader, Group mutualCreditGroup,
      AppCompatTextView mutualCreditTitle, AppCompatTextView mutualCreditValue,
      NestedScrollView payScroll, AppCompatTextView payWithCardLabel,
      AppCompatTextView payWithCreditDebitButton, ImageView payWithGooglePay,
      ImageView poweredByStripe, AppCompatTextView processing, Group processingGroup,
      ItemFloatingBackButtonBinding rlBack, ConstraintLayout root,
      AppCompatTextView subtotalLabel, AppCompatTextView taxTitleLabel,
      AppCompatTextView taxValueLabel, AppCompatTextView totalPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardBack = addCardBack;
    this.addOnsList = addOnsList;
    this.cancelPurchase = cancelPurchase;
    this.close = close;
    this.datePrice = datePrice;
    this.dateTitle = dateTitle;
    this.divider = divider;
    this.header = header;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.mutualCreditGroup = mutualCreditGroup;
    this.mutualCreditTitle = mutualCreditTitle;
    this.mutualCreditValue = mutualCreditValue;
    this.payScroll = payScroll;
    this.payWithCardLabel = payWithCardLabel;
    this.payWithCreditDebitButton = payWithCreditDebitButton;
    this.payWithGooglePay = payWithGooglePay;
    this.poweredByStripe = poweredByStripe;
    this.processing = processing;
    this.processingGroup = processingGroup;
    this.rlBack = rlBack;
    this.root = root;
    this.subtotalLabel = subtotalLabel;
    this.taxTitleLabel = taxTitleLabel;
    this.taxValueLabel = taxValueLabel;
    this.totalPriceLabel = totalPriceLabel;
  }

  @NonNull
  public static ActivityReviewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the parent and attach flag as given and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityReviewPurchaseBinding>inflateInternal(inflater, R.layout.activity_review_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, returning an unattached view.
    return ViewDataBinding.<ActivityReviewPurchaseBinding>inflateInternal(inflater, R.layout.activity_review_purchase, null, false, component);
  }

  public static ActivityReviewPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind matches the view against this layout id, and the result is cast to this
    // binding type.
    return (ActivityReviewPurchaseBinding)bind(component, view, R.layout.activity_review_purchase);
  }
}
