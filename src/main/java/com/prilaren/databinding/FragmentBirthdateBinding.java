/*
 * Typed view holder for the birthdate layout. Each identified view of R.layout.fragment_birthdate
 * is a public final field, and so is the binding of the included onboarding title; the constructor
 * sets each of them once. Callers get an instance in one of two ways: an inflate overload builds
 * the view tree, and bind wraps a tree that already exists. Both paths end in ViewDataBinding,
 * which picks the concrete subclass. The overloads without a component pass DataBindingUtil's
 * default component to the ones that take it.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class FragmentBirthdateBinding extends ViewDataBinding {
  @NonNull
  public final Group ageGroup;

  @NonNull
  public final AppCompatTextView ageLabel;

  @NonNull
  public final AppCompatTextView ageSubtitle;

  @NonNull
  public final AppCompatEditText birthdateValue;

  @NonNull
  public final AppCompatImageView birthdayCake;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView skipButton;

  /**
   * This field holds a nested binding object rather than a view, because the layout includes
   * another layout at this point. The title's own views are reached through it.
   */
  @NonNull
  public final ListItemOnboardingListTitleBinding titleContainer;

  /**
   * The view arguments must arrive in this order, because the subclass constructor passes its
   * mapped array entries by position. A reordering would put views into the wrong fields or make a
   * cast fail. _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FragmentBirthdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group ageGroup, AppCompatTextView ageLabel, AppCompatTextView ageSubtitle,
      AppCompatEditText birthdateValue, AppCompatImageView birthdayCake,
      AppCompatTextView continueButton, DatePicker datePicker, FrameLayout loader,
      LottieAnimationView lottieLoader, ConstraintLayout root, AppCompatTextView skipButton,
      ListItemOnboardingListTitleBinding titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageGroup = ageGroup;
    this.ageLabel = ageLabel;
    this.ageSubtitle = ageSubtitle;
    this.birthdateValue = birthdateValue;
    this.birthdayCake = birthdayCake;
    this.continueButton = continueButton;
    this.datePicker = datePicker;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.root = root;
    this.skipButton = skipButton;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on. Under LayoutInflater rules, root only supplies layout
    // params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it, typed by the
    // explicit generic argument.
    return ViewDataBinding.<FragmentBirthdateBinding>inflateInternal(inflater, R.layout.fragment_birthdate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree, so the caller has to add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentBirthdateBinding>inflateInternal(inflater, R.layout.fragment_birthdate, null, false, component);
  }

  public static FragmentBirthdateBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirthdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (FragmentBirthdateBinding)bind(component, view, R.layout.fragment_birthdate);
  }
}
