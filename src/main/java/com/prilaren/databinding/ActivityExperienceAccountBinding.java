/*
 * Holds direct references to the views of the activity_experience_account layout and offers static
 * factories that create them. Each inflate or bind call without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its component-taking overload, which hands
 * this layout's id to ViewDataBinding. The library then builds the concrete subclass, which calls
 * the protected constructor with every view already looked up. As a result, all fields are final
 * and filled before any caller sees the binding. The class declares no variables or bound
 * expressions, so callers drive the views directly through these fields.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

/**
 * Abstract so that only the subclass, which knows each view's slot in the mapped tree, can supply
 * the views to the constructor.
 */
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
  public final ImageView bigIceCreamIcon;

  /**
   * Held as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View creditBackground;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * credit views can be shown or hidden with one call.
   */
  @NonNull
  public final Group creditGroup;

  @NonNull
  public final AppCompatTextView creditLabel;

  @NonNull
  public final AppCompatTextView creditValue;

  @NonNull
  public final LinearLayout datesSettings;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final View margin;

  @NonNull
  public final AppCompatTextView noPurchasesMade;

  /**
   * Like the other Group fields here, this one toggles several referenced views at once rather
   * than holding content itself.
   */
  @NonNull
  public final Group noPurchasesSoFarGroup;

  @NonNull
  public final ImageView perforatedEdgeGreen;

  @NonNull
  public final ImageView perforatedEdgeWhite;

  @NonNull
  public final AppCompatTextView purchasedDatesLabel;

  /**
   * The adapter and layout manager are not set here; without them set elsewhere the list shows
   * nothing.
   */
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
  public final ImageView retryLoad;

  /**
   * Typed as ConstraintLayout, whereas getRoot() from the base class returns the top view only as
   * a plain View.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View shadow;

  @NonNull
  public final AppCompatTextView showAvailableDatesButton;

  @NonNull
  public final Group unredeemedDatesGroup;

  /**
   * Stores each view handed in by the subclass; _localFieldCount sizes the base class's table of
   * observed fields, and this layout's subclass passes 0 because nothing is observed.
   */
  protected ActivityExperienceAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountLabel, NestedScrollView accountScroll,
      LinearLayout back, Barrier barrier, ImageView bigIceCreamIcon, View creditBackground,
      Group creditGroup, AppCompatTextView creditLabel, AppCompatTextView creditValue,
      LinearLayout datesSettings, LinearLayout help, FrameLayout loader,
      LottieAnimationView lottieLoader, View margin, AppCompatTextView noPurchasesMade,
      Group noPurchasesSoFarGroup, ImageView perforatedEdgeGreen, ImageView perforatedEdgeWhite,
      AppCompatTextView purchasedDatesLabel, RecyclerView purchasedDatesList,
      CoordinatorLayout redeemFragContainer, NestedScrollView redeemScroll,
      Group redeemedDatesGroup, AppCompatTextView redeemedDatesLabel,
      RecyclerView redeemedDatesList, ImageView retryLoad, ConstraintLayout root, View shadow,
      AppCompatTextView showAvailableDatesButton, Group unredeemedDatesGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLabel = accountLabel;
    this.accountScroll = accountScroll;
    this.back = back;
    this.barrier = barrier;
    this.bigIceCreamIcon = bigIceCreamIcon;
    this.creditBackground = creditBackground;
    this.creditGroup = creditGroup;
    this.creditLabel = creditLabel;
    this.creditValue = creditValue;
    this.datesSettings = datesSettings;
    this.help = help;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.margin = margin;
    this.noPurchasesMade = noPurchasesMade;
    this.noPurchasesSoFarGroup = noPurchasesSoFarGroup;
    this.perforatedEdgeGreen = perforatedEdgeGreen;
    this.perforatedEdgeWhite = perforatedEdgeWhite;
    this.purchasedDatesLabel = purchasedDatesLabel;
    this.purchasedDatesList = purchasedDatesList;
    this.redeemFragContainer = redeemFragContainer;
    this.redeemScroll = redeemScroll;
    this.redeemedDatesGroup = redeemedDatesGroup;
    this.redeemedDatesLabel = redeemedDatesLabel;
    this.redeemedDatesList = redeemedDatesList;
    this.retryLoad = retryLoad;
    this.root = root;
    this.shadow = shadow;
    this.showAvailableDatesButton = showAvailableDatesButton;
    this.unredeemedDatesGroup = unredeemedDatesGroup;
  }

  @NonNull
  public static ActivityExperienceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given, it supplies layout params for the new tree, and the tree is added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityExperienceAccountBinding>inflateInternal(inflater, R.layout.activity_experience_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExperienceAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the tree comes back detached and its top-level layout params are
    // not resolved against any parent; the caller adds getRoot() where it is needed.
    return ViewDataBinding.<ActivityExperienceAccountBinding>inflateInternal(inflater, R.layout.activity_experience_account, null, false, component);
  }

  public static ActivityExperienceAccountBinding bind(@NonNull View view) {
    // The view must be the top of a tree inflated from activity_experience_account, or the lookup
    // below cannot produce this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExperienceAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id: the library builds or returns the binding registered for
    // that id, which for this layout is the subclass.
    return (ActivityExperienceAccountBinding)bind(component, view, R.layout.activity_experience_account);
  }
}
