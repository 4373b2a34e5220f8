/*
 * Abstract binding for the verify-profile screen, holding ten final fields. Eight are views, and
 * two are typed ItemNewEditProfileNavBarBinding and ItemNewOnboardingV2NavBarBinding, each paired
 * with its own LinearLayout container field. It declares no variables and exposes only static
 * factories that inflate or bind R.layout.activity_verify_profile. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.prilaren.editVersion3.verifyIdentity.ui.ViewPagerScrollDisableable;
import com.prilaren.helper.carousel.CirclePageIndicator;

public abstract class ActivityVerifyProfileBinding extends ViewDataBinding {
  public final ConstraintLayout header;

  public final ItemNewEditProfileNavBarBinding headerFlowA;

  public final LinearLayout headerFlowAContainer;

  public final ItemNewOnboardingV2NavBarBinding headerFlowB;

  public final LinearLayout headerFlowBContainer;

  /**
   * loader is a FrameLayout, while loaderAnimation and lottieLoader are two distinct animation
   * views.
   */
  public final FrameLayout loader;

  public final LottieAnimationView loaderAnimation;

  public final LottieAnimationView lottieLoader;

  public final CirclePageIndicator pageIndicator;

  public final ViewPagerScrollDisableable viewPager;

  /**
   * Parameters arrive in alphabetical order, and each is stored exactly once, since every field is
   * final.
   */
  protected ActivityVerifyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout header, ItemNewEditProfileNavBarBinding headerFlowA,
      LinearLayout headerFlowAContainer, ItemNewOnboardingV2NavBarBinding headerFlowB,
      LinearLayout headerFlowBContainer, FrameLayout loader, LottieAnimationView loaderAnimation,
      LottieAnimationView lottieLoader, CirclePageIndicator pageIndicator,
      ViewPagerScrollDisableable viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerFlowA = headerFlowA;
    this.headerFlowAContainer = headerFlowAContainer;
    this.headerFlowB = headerFlowB;
    this.headerFlowBContainer = headerFlowBContainer;
    this.loader = loader;
    this.loaderAnimation = loaderAnimation;
    this.lottieLoader = lottieLoader;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Passes the default component, and attachToRoot controls whether the new view is added to root.
   */
  public static ActivityVerifyProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityVerifyProfileBinding)ViewDataBinding.<ActivityVerifyProfileBinding>inflateInternal(inflater, R.layout.activity_verify_profile, root, attachToRoot, component);
  }

  public static ActivityVerifyProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyProfileBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the result is unattached.
    return (ActivityVerifyProfileBinding)ViewDataBinding.<ActivityVerifyProfileBinding>inflateInternal(inflater, R.layout.activity_verify_profile, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_verify_profile rather than inflating a new one.
   */
  public static ActivityVerifyProfileBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyProfileBinding bind(View view, Object component) {
    // The result is cast to this type, so the view should come from activity_verify_profile.
    return (ActivityVerifyProfileBinding)bind(component, view, R.layout.activity_verify_profile);
  }
}
