/*
 * Declares the typed handle for the onboarding slider screen layout. Its public final fields hold
 * the layout's views and the bindings of the three layouts it includes. Static factories either
 * inflate that layout or attach to a view tree already inflated from it. Each factory ends in the
 * data binding library with R.layout.fragment_onboarding_slider, and the library picks the
 * concrete subclass that fills these fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use the inflater-only or view-only
 * forms.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class FragmentOnboardingSliderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final AppCompatCheckBox preferNotToSayCheckBox;

  /**
   * This is a nested binding rather than a view; the included switch cell's own views and
   * rebinding are reached through this object.
   */
  @NonNull
  public final ListItemOnboardingFreeSwitchCellBinding publicProfileSwitchInclude;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView skipButton;

  @NonNull
  public final ItemPoliticalAlignmentInterestBinding sliderInclude;

  @NonNull
  public final ListItemOnboardingListTitleBinding titleContainer;

  /**
   * Called by a subclass once the views are located. _localFieldCount is the number of observed
   * slots the base class reserves, one per included binding in the subclass.
   */
  protected FragmentOnboardingSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView continueButton, FrameLayout loader,
      LottieAnimationView lottieLoader, AppCompatCheckBox preferNotToSayCheckBox,
      ListItemOnboardingFreeSwitchCellBinding publicProfileSwitchInclude, ConstraintLayout root,
      AppCompatTextView skipButton, ItemPoliticalAlignmentInterestBinding sliderInclude,
      ListItemOnboardingListTitleBinding titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.preferNotToSayCheckBox = preferNotToSayCheckBox;
    this.publicProfileSwitchInclude = publicProfileSwitchInclude;
    this.root = root;
    this.skipButton = skipButton;
    this.sliderInclude = sliderInclude;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static FragmentOnboardingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the inflated tree to root;
    // false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingSliderBinding>inflateInternal(inflater, R.layout.fragment_onboarding_slider, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree is not attached and the root's layout parameters are not resolved,
    // so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentOnboardingSliderBinding>inflateInternal(inflater, R.layout.fragment_onboarding_slider, null, false, component);
  }

  public static FragmentOnboardingSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of a fragment_onboarding_slider tree; a view
    // inflated from another layout does not yield this type.
    return (FragmentOnboardingSliderBinding)bind(component, view, R.layout.fragment_onboarding_slider);
  }
}
