/*
 * Holds references for the free-trial layout: a close control, a list, a loading overlay and an
 * animation view. It also offers factories that inflate that layout or bind an existing tree to
 * it. Inflate calls go through ViewDataBinding.inflateInternal and bind calls through
 * ViewDataBinding.bind, each with R.layout.activity_free_trial. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class ActivityFreeTrialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final RecyclerView freeTrialList;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  /**
   * The four references are final and set only here, so a binding always points at the views it
   * was built with.
   */
  protected ActivityFreeTrialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout close, RecyclerView freeTrialList, FrameLayout loader,
      LottieAnimationView lottieLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.freeTrialList = freeTrialList;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
  }

  @NonNull
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_free_trial under root, attaching only if attachToRoot is true, and casts
    // the result to this binding type.
    return (ActivityFreeTrialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_free_trial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent view; delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the inflated tree detached, so the caller must
    // add getRoot() itself.
    return (ActivityFreeTrialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_free_trial, null, false, component);
  }

  public static ActivityFreeTrialBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ActivityFreeTrialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_free_trial layout, since this layout id decides
    // which binding class is built.
    return (ActivityFreeTrialBinding)bind(component, view, R.layout.activity_free_trial);
  }
}
