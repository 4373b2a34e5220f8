/*
 * Abstract binding for the verify-profile fragment layout, exposing seven members as final fields
 * together with static inflate and bind entry points. One field, headerFlowA, is the binding of an
 * included navigation-bar layout rather than a view. The shorter overloads supply
 * DataBindingUtil's default component and forward to the longer ones, which name the layout
 * resource so the library builds the concrete subclass that fills these fields.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.prilaren.editVersion3.verifyIdentity.ui.ViewPagerScrollDisableable;
import com.prilaren.helper.carousel.CirclePageIndicator;

public abstract class FragmentVerifyProfileBinding extends ViewDataBinding {
  /**
   * An included layout's binding, so its own views are reached through it and not directly from
   * this class.
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding headerFlowA;

  @NonNull
  public final LinearLayout headerFlowAContainer;

  @NonNull
  public final FrameLayout loader;

  /**
   * The layout holds two separate LottieAnimationView fields, this one and lottieLoader.
   */
  @NonNull
  public final LottieAnimationView loaderAnimation;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  /**
   * A custom pager class; callers receive it with that type, not as a plain ViewPager.
   */
  @NonNull
  public final ViewPagerScrollDisableable viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The remaining arguments are stored
   * unchanged.
   */
  protected FragmentVerifyProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemNewEditProfileNavBarBinding headerFlowA,
      LinearLayout headerFlowAContainer, FrameLayout loader, LottieAnimationView loaderAnimation,
      LottieAnimationView lottieLoader, CirclePageIndicator pageIndicator,
      ViewPagerScrollDisableable viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerFlowA = headerFlowA;
    this.headerFlowAContainer = headerFlowAContainer;
    this.loader = loader;
    this.loaderAnimation = loaderAnimation;
    this.lottieLoader = lottieLoader;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentVerifyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentVerifyProfileBinding>inflateInternal(inflater, R.layout.fragment_verify_profile, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentVerifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot keep their LayoutInflater.inflate meaning.
    return ViewDataBinding.<FragmentVerifyProfileBinding>inflateInternal(inflater, R.layout.fragment_verify_profile, root, attachToRoot, bindingComponent);
  }

  public static FragmentVerifyProfileBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyProfileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build. The cast assumes this type.
    return (FragmentVerifyProfileBinding)bind(bindingComponent, view, R.layout.fragment_verify_profile);
  }
}
