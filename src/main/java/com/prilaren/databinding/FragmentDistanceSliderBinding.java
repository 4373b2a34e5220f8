/*
 * Binds the fragment_distance_slider layout to a SearchCriteria and a DistanceSliderFragment. It
 * holds typed references to the layout's views and to its two included layouts, so callers need no
 * view lookups. The static inflate and bind factories all end in ViewDataBinding, which builds the
 * concrete subclass for this layout. That subclass fills the final fields through the protected
 * constructor and implements the two abstract setters, which push variable changes into the views.
 * The getters return only the last value a setter stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.prilaren.dataobjects.SearchCriteria;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemCommonComponentImageCellBinding;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragment;
import com.prilaren.ui.view.DistanceSeekBar;

public abstract class FragmentDistanceSliderBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a View; the included layout's views are reached
   * through that binding's own fields. wardhopInclude below works the same way.
   */
  public final ListItemOnboardingFreeSwitchCellBinding dealBreakerInclude;

  public final View divider;

  public final ConstraintLayout drawerFilter;

  public final FrameLayout loader;

  public final LottieAnimationView loaderAnimation;

  public final AppCompatTextView question;

  public final AppCompatTextView searchRangeText;

  public final DistanceSeekBar seekbarSearchRange;

  public final ListItemCommonComponentImageCellBinding wardhopInclude;

  @Bindable
  protected SearchCriteria mCriteria;

  @Bindable
  protected DistanceSliderFragment mFragment;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable objects the subclass may watch at once.
   */
  protected FragmentDistanceSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemOnboardingFreeSwitchCellBinding dealBreakerInclude, View divider,
      ConstraintLayout drawerFilter, FrameLayout loader, LottieAnimationView loaderAnimation,
      AppCompatTextView question, AppCompatTextView searchRangeText,
      DistanceSeekBar seekbarSearchRange,
      ListItemCommonComponentImageCellBinding wardhopInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealBreakerInclude = dealBreakerInclude;
    this.divider = divider;
    this.drawerFilter = drawerFilter;
    this.loader = loader;
    this.loaderAnimation = loaderAnimation;
    this.question = question;
    this.searchRangeText = searchRangeText;
    this.seekbarSearchRange = seekbarSearchRange;
    this.wardhopInclude = wardhopInclude;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setCriteria(@Nullable SearchCriteria criteria);

  @Nullable
  public SearchCriteria getCriteria() {
    return mCriteria;
  }

  public abstract void setFragment(@Nullable DistanceSliderFragment fragment);

  @Nullable
  public DistanceSliderFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentDistanceSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDistanceSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<FragmentDistanceSliderBinding>inflateInternal(inflater, R.layout.fragment_distance_slider, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDistanceSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDistanceSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated view gets no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentDistanceSliderBinding>inflateInternal(inflater, R.layout.fragment_distance_slider, null, false, component);
  }

  public static FragmentDistanceSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDistanceSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree that was already inflated; the cast holds only when the view really came
    // from fragment_distance_slider.
    return (FragmentDistanceSliderBinding)bind(component, view, R.layout.fragment_distance_slider);
  }
}
