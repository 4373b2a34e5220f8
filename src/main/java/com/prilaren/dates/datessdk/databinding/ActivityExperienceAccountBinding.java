/*
 * Abstract binding for the activity_experience_account layout. It exposes each view in the layout
 * as a public final field, plus two child bindings for included text-bubble cells. A subclass
 * supplies all of these through the protected constructor, which stores each one exactly once. The
 * static inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.dates.datessdk.databinding;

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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.dates.datessdk.R;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemExperienceAccountTextBubbleCellBinding;

public abstract class ActivityExperienceAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountLabel;

  @NonNull
  public final NestedScrollView accountScroll;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView bigIceCreamIcon;

  @NonNull
  public final LinearLayout datesSettings;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final CoordinatorLayout learnMoreAboutPromoCodesContainer;

  @NonNull
  public final NestedScrollView learnMoreAboutPromoCodesScroll;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final View margin;

  @NonNull
  public final AppCompatTextView noPurchasesMade;

  /**
   * A ConstraintLayout Group shows or hides all the views it references together.
   */
  @NonNull
  public final Group noPurchasesSoFarGroup;

  @NonNull
  public final AppCompatImageView perforatedEdgeGreen;

  @NonNull
  public final AppCompatImageView perforatedEdgeWhite;

  /**
   * This is a binding for an included layout rather than a view; rewardsBalance uses the same
   * binding type.
   */
  @NonNull
  public final ListItemExperienceAccountTextBubbleCellBinding promoCode;

  @NonNull
  public final AppCompatTextView purchasedDatesLabel;

  @NonNull
  public final RecyclerView purchasedDatesList;

  @NonNull
  public final CoordinatorLayout redeemFragContainer;

  @NonNull
  public final NestedScrollView redeemScroll;

  @NonNull
  public final Group redeemedDatesGroup;

  @NonNull
  public final AppCompatTextView redeemedDatesLabel;

  @NonNull
  public final RecyclerView redeemedDatesList;

  @NonNull
  public final AppCompatImageView retryLoad;

  @NonNull
  public final ListItemExperienceAccountTextBubbleCellBinding rewardsBalance;

  /**
   * This field named root is a ConstraintLayout from the layout and is distinct from the _root
   * view passed to the super constructor. The Impl fills it from bindings[0].
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView showAvailableDatesButton;

  @NonNull
  public final Group unredeemedDatesGroup;

  /**
   * _localFieldCount tells the base class how many observable local fields to track; the Impl
   * passes 2, one for each included binding.
   */
  protected ActivityExperienceAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountLabel, NestedScrollView accountScroll,
      LinearLayout back, Barrier barrier, AppCompatImageView bigIceCreamIcon,
      LinearLayout datesSettings, View divider, LinearLayout help,
      CoordinatorLayout learnMoreAboutPromoCodesContainer,
      NestedScrollView learnMoreAboutPromoCodesScroll, FrameLayout loader,
      LottieAnimationView lottieLoader, View margin, AppCompatTextView noPurchasesMade,
      Group noPurchasesSoFarGroup, AppCompatImageView perforatedEdgeGreen,
      AppCompatImageView perforatedEdgeWhite, ListItemExperienceAccountTextBubbleCellBinding promoCode,
      AppCompatTextView purchasedDatesLabel, RecyclerView purchasedDatesList,
      CoordinatorLayout redeemFragContainer, NestedScrollView redeemScroll, Group redeemedDatesGroup,
      AppCompatTextView redeemedDatesLabel, RecyclerView redeemedDatesList,
      AppCompatImageView retryLoad, ListItemExperienceAccountTextBubbleCellBinding rewardsBalance,
      ConstraintLayout root, AppCompatTextView showAvailableDatesButton,
      Group unredeemedDatesGroup) {
    // The base constructor has to run before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLabel = accountLabel;
    this.accountScroll = accountScroll;
    this.back = back;
    this.barrier = barrier;
    this.bigIceCreamIcon = bigIceCreamIcon;
    this.datesSettings = datesSettings;
    this.divider = divider;
    this.help = help;
    this.learnMoreAboutPromoCodesContainer = learnMoreAboutPromoCodesContainer;
    this.learnMoreAboutPromoCodesScroll = learnMoreAboutPromoCodesScroll;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.margin = margin;
    this.noPurchasesMade = noPurchasesMade;
    this.noPurchasesSoFarGroup = noPurchasesSoFarGroup;
    this.perforatedEdgeGreen = perforatedEdgeGreen;
    this.perforatedEdgeWhite = perforatedEdgeWhite;
    this.promoCode = promoCode;
    this.purchasedDatesLabel = purchasedDatesLabel;
    this.purchasedDatesList = purchasedDatesList;
    this.redeemFragContainer = redeemFragContainer;
    this.redeemScroll = redeemScroll;
    this.redeemedDatesGroup = redeemedDatesGroup;
    this.redeemedDatesLabel = redeemedDatesLabel;
    this.redeemedDatesList = redeemedDatesList;
    this.retryLoad = retryLoad;
    this.rewardsBalance = rewardsBalance;
    this.root = root;
    this.showAvailableDatesButton = showAvailableDatesButton;
    this.unredeemedDatesGroup = unredeemedDatesGroup;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityExperienceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExperienceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which layout is inflated and which binding type is
    // returned.
    return ViewDataBinding.<ActivityExperienceAccountBinding>inflateInternal(inflater, R.layout.activity_experience_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExperienceAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExperienceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExperienceAccountBinding>inflateInternal(inflater, R.layout.activity_experience_account, null, false, component);
  }

  /**
   * The view must have been inflated from activity_experience_account, because the result is cast
   * to this binding type.
   */
  public static ActivityExperienceAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExperienceAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityExperienceAccountBinding)bind(component, view, R.layout.activity_experience_account);
  }
}
