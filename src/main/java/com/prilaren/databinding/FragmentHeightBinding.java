/*
 * Holds typed, final references to the views of the fragment_height layout, including a
 * WheelPicker and its companion button, and offers static ways to inflate that layout or attach to
 * an existing view. Each inflate and bind overload resolves through a ViewDataBinding helper keyed
 * by R.layout.fragment_height. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants that accept one.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class FragmentHeightBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView skipButton;

  /**
   * Binding of the included title layout, not a plain view; its own children are reached through
   * it.
   */
  @NonNull
  public final ListItemOnboardingListTitleBinding titleContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Wheel-style picker view from a third-party library; the layout places it in slot 3 of the
   * bindings array.
   */
  @NonNull
  public final WheelPicker wheelPicker;

  @NonNull
  public final AppCompatTextView wheelPickerButton;

  /**
   * Views arrive already found by the subclass, and _localFieldCount sizes the base class's table
   * of observed fields.
   */
  protected FragmentHeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView continueButton, FrameLayout loader, LottieAnimationView lottieLoader,
      ConstraintLayout root, AppCompatTextView skipButton,
      ListItemOnboardingListTitleBinding titleContainer, ConstraintLayout topContainer,
      WheelPicker wheelPicker, AppCompatTextView wheelPickerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.root = root;
    this.skipButton = skipButton;
    this.titleContainer = titleContainer;
    this.topContainer = topContainer;
    this.wheelPicker = wheelPicker;
    this.wheelPickerButton = wheelPickerButton;
  }

  @NonNull
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the returned view stays
    // unattached.
    return ViewDataBinding.<FragmentHeightBinding>inflateInternal(inflater, R.layout.fragment_height, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant never attaches: the parent is null and attachToRoot is false, so the caller
    // places the returned root.
    return ViewDataBinding.<FragmentHeightBinding>inflateInternal(inflater, R.layout.fragment_height, null, false, component);
  }

  @NonNull
  public static FragmentHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the helper builds the binding registered for fragment_height from
    // this view's tree.
    return (FragmentHeightBinding)bind(component, view, R.layout.fragment_height);
  }
}
