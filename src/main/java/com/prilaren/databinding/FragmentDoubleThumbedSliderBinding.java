/*
 * Holds typed references to the double-thumbed slider layout's views and to its included
 * deal-breaker binding, and exposes criteria and fragment as bindable variables. The views include
 * three range texts, a RangeSeekBar with its labels and barrier, and a loader. The inflate and
 * bind factories go through ViewDataBinding, which picks the concrete subclass for
 * fragment_double_thumbed_slider. That subclass fills the final fields through the protected
 * constructor and implements both setters. The getters return only the stored reference.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.prilaren.dataobjects.SearchCriteria;
import com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragment;

public abstract class FragmentDoubleThumbedSliderBinding extends ViewDataBinding {
  /**
   * On each rebind the subclass writes the fragment's age range string here; heightHighText and
   * heightLowText get the height strings the same way.
   */
  public final AppCompatTextView ageRangeText;

  /**
   * This is the binding of an included layout, not a View; its views are reached through that
   * binding's fields.
   */
  public final ListItemOnboardingFreeSwitchCellBinding dealBreakerInclude;

  public final View divider;

  public final ConstraintLayout drawerFilter;

  public final AppCompatTextView heightHighText;

  public final AppCompatTextView heightLowText;

  public final FrameLayout loader;

  public final LottieAnimationView loaderAnimation;

  public final AppCompatTextView question;

  /**
   * The seek bar, barrier, slider labels, question, divider and loader are located by id only; no
   * binding expression writes to them.
   */
  public final RangeSeekBar seek;

  public final Barrier seekBarBarrier;

  public final AppCompatTextView sliderHighLabel;

  public final AppCompatTextView sliderLowLabel;

  @Bindable
  protected SearchCriteria mCriteria;

  @Bindable
  protected DoubleThumbedSliderFragment mFragment;

  /**
   * _localFieldCount sizes the base class's table of watched objects; the subclass passes 5.
   */
  protected FragmentDoubleThumbedSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ageRangeText,
      ListItemOnboardingFreeSwitchCellBinding dealBreakerInclude, View divider,
      ConstraintLayout drawerFilter, AppCompatTextView heightHighText,
      AppCompatTextView heightLowText, FrameLayout loader, LottieAnimationView loaderAnimation,
      AppCompatTextView question, RangeSeekBar seek, Barrier seekBarBarrier,
      AppCompatTextView sliderHighLabel, AppCompatTextView sliderLowLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRangeText = ageRangeText;
    this.dealBreakerInclude = dealBreakerInclude;
    this.divider = divider;
    this.drawerFilter = drawerFilter;
    this.heightHighText = heightHighText;
    this.heightLowText = heightLowText;
    this.loader = loader;
    this.loaderAnimation = loaderAnimation;
    this.question = question;
    this.seek = seek;
    this.seekBarBarrier = seekBarBarrier;
    this.sliderHighLabel = sliderHighLabel;
    this.sliderLowLabel = sliderLowLabel;
  }

  /**
   * In the subclass this only stores the value; it neither marks anything dirty nor schedules a
   * rebind.
   */
  public abstract void setCriteria(@Nullable SearchCriteria criteria);

  @Nullable
  public SearchCriteria getCriteria() {
    return mCriteria;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setFragment(@Nullable DoubleThumbedSliderFragment fragment);

  @Nullable
  public DoubleThumbedSliderFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentDoubleThumbedSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleThumbedSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDoubleThumbedSliderBinding>inflateInternal(inflater, R.layout.fragment_double_thumbed_slider, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoubleThumbedSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleThumbedSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no container layout parameters and is not attached.
    return ViewDataBinding.<FragmentDoubleThumbedSliderBinding>inflateInternal(inflater, R.layout.fragment_double_thumbed_slider, null, false, component);
  }

  public static FragmentDoubleThumbedSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoubleThumbedSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_double_thumbed_slider.
    return (FragmentDoubleThumbedSliderBinding)bind(component, view, R.layout.fragment_double_thumbed_slider);
  }
}
