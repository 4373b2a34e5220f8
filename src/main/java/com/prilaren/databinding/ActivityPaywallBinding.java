/*
 * Exposes typed handles to the views of the activity_paywall layout plus a nullable Boolean
 * versionA, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in the data binding library with
 * R.layout.activity_paywall, and the concrete binding built there fills the final fields through
 * the constructor. Callers read the public fields directly and change versionA only through
 * setVersionA, whose override decides which paywall item the layout shows.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilaren.R;

public abstract class ActivityPaywallBinding extends ViewDataBinding {
  /**
   * Barriers such as this one are ConstraintLayout helpers that position other views rather than
   * showing content.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final AppCompatImageView closePaywall;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView continueWithBasicFeatures;

  @NonNull
  public final RelativeLayout holderviewpager;

  @NonNull
  public final AppCompatTextView legalText;

  @NonNull
  public final AppCompatTextView makePurchase;

  @NonNull
  public final AppCompatImageView mutualupLogo;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout pagesContainer;

  @NonNull
  public final FrameLayout paywallALoader;

  @NonNull
  public final FrameLayout paywallBLoader;

  @NonNull
  public final NestedScrollView paywallScroll;

  /**
   * A nested binding rather than a view: it keeps its own fields and pending work, and its root
   * view is what setVersionA ends up showing or hiding.
   */
  @NonNull
  public final ItemPaywallA2022Binding subCtnrPaywallA;

  @NonNull
  public final ItemPaywallB2022Binding subCtnrPaywallB;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Stays null until setVersionA is called; the subclass reads null as false when it picks which
   * paywall item to show.
   */
  @Bindable
  protected Boolean mVersionA;

  /**
   * Takes views already found in the inflated tree, in the order the subclass unpacks them;
   * _localFieldCount tells the base class how many observed fields it must track.
   */
  protected ActivityPaywallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, LinearLayout bottomButtons, AppCompatImageView closePaywall,
      ConstraintLayout containerView, AppCompatTextView continueWithBasicFeatures,
      RelativeLayout holderviewpager, AppCompatTextView legalText, AppCompatTextView makePurchase,
      AppCompatImageView mutualupLogo, ViewPager pager, FrameLayout pagesContainer,
      FrameLayout paywallALoader, FrameLayout paywallBLoader, NestedScrollView paywallScroll,
      ItemPaywallA2022Binding subCtnrPaywallA, ItemPaywallB2022Binding subCtnrPaywallB,
      Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.bottomButtons = bottomButtons;
    this.closePaywall = closePaywall;
    this.containerView = containerView;
    this.continueWithBasicFeatures = continueWithBasicFeatures;
    this.holderviewpager = holderviewpager;
    this.legalText = legalText;
    this.makePurchase = makePurchase;
    this.mutualupLogo = mutualupLogo;
    this.pager = pager;
    this.pagesContainer = pagesContainer;
    this.paywallALoader = paywallALoader;
    this.paywallBLoader = paywallBLoader;
    this.paywallScroll = paywallScroll;
    this.subCtnrPaywallA = subCtnrPaywallA;
    this.subCtnrPaywallB = subCtnrPaywallB;
    this.topBarrier = topBarrier;
  }

  public abstract void setVersionA(@Nullable Boolean versionA);

  /**
   * Returns the stored value as is, so it may be null even though the layout treats null as false.
   */
  @Nullable
  public Boolean getVersionA() {
    return mVersionA;
  }

  /**
   * With a non-null root the inflated tree takes its layout parameters from it, and is added to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaywallBinding>inflateInternal(inflater, R.layout.activity_paywall, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false, so the returned tree is not attached anywhere yet.
   */
  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaywallBinding>inflateInternal(inflater, R.layout.activity_paywall, null, false, component);
  }

  /**
   * Binds to a view that already exists rather than inflating a new one; the view should come from
   * the activity_paywall layout.
   */
  public static ActivityPaywallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaywallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaywallBinding)bind(component, view, R.layout.activity_paywall);
  }
}
