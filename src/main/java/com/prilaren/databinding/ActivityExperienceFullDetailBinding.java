/*
 * Holds direct references to the views of the activity_experience_full_detail layout, plus a
 * nested binding for an included back-button layout, and offers static factories that create them.
 * The inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions. Those
 * versions give this layout's id to ViewDataBinding so it can build the concrete subclass. That
 * subclass calls the protected constructor once with every view already found, so the fields are
 * final and set before any caller sees the binding. The class declares no variables or bound
 * expressions.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.prilaren.ui.view.RoundedCornerLayout;

/**
 * Abstract so that only the subclass, which locates each view in the inflated tree, can supply the
 * views to the constructor.
 */
public abstract class ActivityExperienceFullDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * add-on label and list can be shown or hidden together.
   */
  @NonNull
  public final Group addOnsGroup;

  @NonNull
  public final AppCompatTextView addOnsLabel;

  @NonNull
  public final RecyclerView addOnsList;

  @NonNull
  public final AppCompatTextView address;

  /**
   * One visibility call here covers all the views this Group references, rather than toggling each
   * text view separately.
   */
  @NonNull
  public final Group addressAndPhoneNumberAndHoursGroup;

  @NonNull
  public final AppCompatTextView addressTitle;

  /**
   * Held as a plain View, so a click listener or visibility can be set but no text or image.
   */
  @NonNull
  public final View directions;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatTextView experienceBusinessName;

  /**
   * A ConstraintLayout inside the tree, distinct from the root field below.
   */
  @NonNull
  public final ConstraintLayout experienceLayout;

  @NonNull
  public final FrameLayout experiencePhotoCarouselFrag;

  @NonNull
  public final AppCompatTextView experiencePreviousPrice;

  @NonNull
  public final AppCompatTextView experiencePrice;

  @NonNull
  public final ImageView experienceRetryLoad;

  @NonNull
  public final AppCompatTextView experienceTitle;

  @NonNull
  public final AppCompatTextView experienceWhy;

  @NonNull
  public final AppCompatTextView hours;

  /**
   * Toggles the hours views as one unit, separately from the wider address group above.
   */
  @NonNull
  public final Group hoursGroup;

  @NonNull
  public final AppCompatTextView hoursTitle;

  @NonNull
  public final Group includedItemsGroup;

  @NonNull
  public final RecyclerView includedItemsList;

  @NonNull
  public final AppCompatTextView itemIncludesLabel;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  /**
   * RoundedCornerLayout is a view class of this app, so the subclass casts the found view to that
   * type when building the binding.
   */
  @NonNull
  public final RoundedCornerLayout mapContainer;

  @NonNull
  public final AppCompatTextView optionalLabel;

  @NonNull
  public final AppCompatTextView perCouple1;

  @NonNull
  public final AppCompatTextView perCouple2;

  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final AppCompatTextView purchase;

  @NonNull
  public final Barrier purchaseBarrier;

  /**
   * Held as a Barrier like purchaseBarrier and quantityBarrier, so Group calls such as toggling
   * referenced views do not apply to it.
   */
  @NonNull
  public final Barrier purchaseGroup;

  @NonNull
  public final Barrier quantityBarrier;

  @NonNull
  public final AppCompatTextView quantityBubble;

  /**
   * Not a view but the binding of an included layout; its own fields reach the back-button views,
   * and its getRoot() is the included tree's top view.
   */
  @NonNull
  public final ItemFloatingBackButtonBinding rlBack;

  /**
   * Typed as ConstraintLayout, whereas getRoot() from the base class returns the top view only as
   * a plain View.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final AppCompatTextView soldOut;

  @NonNull
  public final AppCompatTextView subtotal;

  @NonNull
  public final AppCompatTextView websiteLink;

  /**
   * Stores each view and the nested binding handed in by the subclass; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ActivityExperienceFullDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group addOnsGroup, AppCompatTextView addOnsLabel,
      RecyclerView addOnsList, AppCompatTextView address, Group addressAndPhoneNumberAndHoursGroup,
      AppCompatTextView addressTitle, View directions, View divider, View divider2,
      AppCompatTextView experienceBusinessName, ConstraintLayout experienceLayout,
      FrameLayout experiencePhotoCarouselFrag, AppCompatTextView experiencePreviousPrice,
      AppCompatTextView experiencePrice, ImageView experienceRetryLoad,
      AppCompatTextView experienceTitle, AppCompatTextView experienceWhy, AppCompatTextView hours,
      Group hoursGroup, AppCompatTextView hoursTitle, Group includedItemsGroup,
      RecyclerView includedItemsList, AppCompatTextView itemIncludesLabel, FrameLayout loader,
      LottieAnimationView lottieLoader, RoundedCornerLayout mapContainer,
      AppCompatTextView optionalLabel, AppCompatTextView perCouple1, AppCompatTextView perCouple2,
      AppCompatTextView phoneNumber, AppCompatTextView purchase, Barrier purchaseBarrier,
      Barrier purchaseGroup, Barrier quantityBarrier, AppCompatTextView quantityBubble,
      ItemFloatingBackButtonBinding rlBack, ConstraintLayout root, NestedScrollView scroll,
      ImageView shadow, AppCompatTextView soldOut, AppCompatTextView subtotal,
      AppCompatTextView websiteLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOnsGroup = addOnsGroup;
    this.addOnsLabel = addOnsLabel;
    this.addOnsList = addOnsList;
    this.address = address;
    this.addressAndPhoneNumberAndHoursGroup = addressAndPhoneNumberAndHoursGroup;
    this.addressTitle = addressTitle;
    this.directions = directions;
    this.divider = divider;
    this.divider2 = divider2;
    this.experienceBusinessName = experienceBusinessName;
    this.experienceLayout = experienceLayout;
    this.experiencePhotoCarouselFrag = experiencePhotoCarouselFrag;
    this.experiencePreviousPrice = experiencePreviousPrice;
    this.experiencePrice = experiencePrice;
    this.experienceRetryLoad = experienceRetryLoad;
    this.experienceTitle = experienceTitle;
    this.experienceWhy = experienceWhy;
    this.hours = hours;
    this.hoursGroup = hoursGroup;
    this.hoursTitle = hoursTitle;
    this.includedItemsGroup = includedItemsGroup;
    this.includedItemsList = includedItemsList;
    this.itemIncludesLabel = itemIncludesLabel;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.mapContainer = mapContainer;
    this.optionalLabel = optionalLabel;
    this.perCouple1 = perCouple1;
    this.perCouple2 = perCouple2;
    this.phoneNumber = phoneNumber;
    this.purchase = purchase;
    this.purchaseBarrier = purchaseBarrier;
    this.purchaseGroup = purchaseGroup;
    this.quantityBarrier = quantityBarrier;
    this.quantityBubble = quantityBubble;
    this.rlBack = rlBack;
    this.root = root;
    this.scroll = scroll;
    this.shadow = shadow;
    this.soldOut = soldOut;
    this.subtotal = subtotal;
    this.websiteLink = websiteLink;
  }

  @NonNull
  public static ActivityExperienceFullDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceFullDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given, it supplies layout params for the new tree, and the tree is added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityExperienceFullDetailBinding>inflateInternal(inflater, R.layout.activity_experience_full_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExperienceFullDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceFullDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the tree comes back detached and its top-level layout params are
    // not resolved against any parent; the caller adds getRoot() where it is needed.
    return ViewDataBinding.<ActivityExperienceFullDetailBinding>inflateInternal(inflater, R.layout.activity_experience_full_detail, null, false, component);
  }

  public static ActivityExperienceFullDetailBinding bind(@NonNull View view) {
    // The view must be the top of a tree inflated from activity_experience_full_detail, or the
    // lookup below cannot produce this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExperienceFullDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id: the library builds or returns the binding registered for
    // that id, which for this layout is its subclass.
    return (ActivityExperienceFullDetailBinding)bind(component, view, R.layout.activity_experience_full_detail);
  }
}
