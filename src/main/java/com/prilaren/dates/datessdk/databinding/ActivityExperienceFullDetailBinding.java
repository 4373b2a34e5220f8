/*
 * Exposes the views of the experience full-detail layout as typed final fields, so callers reach
 * them without looking up ids. The static inflate and bind overloads all pass the same layout id
 * to ViewDataBinding. ViewDataBinding returns the concrete subclass, and that subclass fills these
 * fields. Three of the fields hold nested bindings for included layouts rather than views, so the
 * views inside those layouts are reached one level deeper.
 */
package com.prilaren.dates.datessdk.databinding;

import com.prilaren.databinding.ItemFloatingBackButtonBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.dates.datessdk.R;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding;

/**
 * Abstract because the fields can only be set through the protected constructor, which a concrete
 * subclass calls after mapping the view tree; callers obtain instances from the static factories
 * below.
 */
public abstract class ActivityExperienceFullDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView copyPromoCode;

  @NonNull
  public final AppCompatImageView experienceRetryLoad;

  /**
   * A nested binding for an included layout, not a View; its root view is reached through its own
   * getRoot.
   */
  @NonNull
  public final ItemFloatingBackButtonBinding fullDetailBack;

  /**
   * Also a nested binding rather than a View, for the included close-button layout.
   */
  @NonNull
  public final ItemFloatingCloseButtonBinding fullDetailClose;

  @NonNull
  public final RecyclerView fullDetailList;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final CoordinatorLayout loginContainer;

  @NonNull
  public final NestedScrollView loginScroll;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final AppCompatTextView perCouple2;

  @NonNull
  public final AppCompatImageView perforatedEdge;

  @NonNull
  public final ConstraintLayout promoCodeContainer;

  @NonNull
  public final AppCompatTextView promoCodeLabel;

  @NonNull
  public final AppCompatTextView promoCodeValue;

  @NonNull
  public final AppCompatTextView purchase;

  @NonNull
  public final Barrier purchaseBarrier;

  @NonNull
  public final ConstraintLayout purchaseContainer;

  /**
   * The outermost view of the layout; the subclass fills it from slot 0, the same view it passes
   * to the superclass as the binding root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout shareThroughShareSheet;

  @NonNull
  public final AppCompatTextView subtotal;

  /**
   * The third nested binding; its class lives in this package, so it needs no import.
   */
  @NonNull
  public final ItemSuggestDateButtonBinding suggestDateBtn;

  /**
   * Arguments arrive sorted by field name, not in slot order, so a subclass must pass each cast
   * view in exactly this position or fields would receive the wrong views.
   */
  protected ActivityExperienceFullDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView copyPromoCode,
      AppCompatImageView experienceRetryLoad, ItemFloatingBackButtonBinding fullDetailBack,
      ItemFloatingCloseButtonBinding fullDetailClose, RecyclerView fullDetailList,
      FrameLayout loader, CoordinatorLayout loginContainer, NestedScrollView loginScroll,
      LottieAnimationView lottieLoader, AppCompatTextView perCouple2,
      AppCompatImageView perforatedEdge, ConstraintLayout promoCodeContainer,
      AppCompatTextView promoCodeLabel, AppCompatTextView promoCodeValue,
      AppCompatTextView purchase, Barrier purchaseBarrier, ConstraintLayout purchaseContainer,
      ConstraintLayout root, LinearLayout shareThroughShareSheet, AppCompatTextView subtotal,
      ItemSuggestDateButtonBinding suggestDateBtn) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 3, one
    // slot per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.copyPromoCode = copyPromoCode;
    this.experienceRetryLoad = experienceRetryLoad;
    this.fullDetailBack = fullDetailBack;
    this.fullDetailClose = fullDetailClose;
    this.fullDetailList = fullDetailList;
    this.loader = loader;
    this.loginContainer = loginContainer;
    this.loginScroll = loginScroll;
    this.lottieLoader = lottieLoader;
    this.perCouple2 = perCouple2;
    this.perforatedEdge = perforatedEdge;
    this.promoCodeContainer = promoCodeContainer;
    this.promoCodeLabel = promoCodeLabel;
    this.promoCodeValue = promoCodeValue;
    this.purchase = purchase;
    this.purchaseBarrier = purchaseBarrier;
    this.purchaseContainer = purchaseContainer;
    this.root = root;
    this.shareThroughShareSheet = shareThroughShareSheet;
    this.subtotal = subtotal;
    this.suggestDateBtn = suggestDateBtn;
  }

  /**
   * Entry point using the default component; parent supplies layout params, and attachToParent
   * decides whether the inflated root is added to it.
   */
  @NonNull
  public static ActivityExperienceFullDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExperienceFullDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the concrete subclass that is built; callers get the abstract type
    // back.
    return ViewDataBinding.<ActivityExperienceFullDetailBinding>inflateInternal(inflater, R.layout.activity_experience_full_detail, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root receives no parent layout params.
   */
  @NonNull
  public static ActivityExperienceFullDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExperienceFullDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach are what both no-parent overloads reduce to.
    return ViewDataBinding.<ActivityExperienceFullDetailBinding>inflateInternal(inflater, R.layout.activity_experience_full_detail, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityExperienceFullDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExperienceFullDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose tag matches this layout id.
    return (ActivityExperienceFullDetailBinding)bind(component, view, R.layout.activity_experience_full_detail);
  }
}
