/*
 * Gives typed access to the six views of the item_new_onboarding_v2_nav_bar layout, together with
 * the static factories that build the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Every bind overload ends in
 * ViewDataBinding's bind lookup. In both cases the data binding library picks and constructs the
 * concrete subclass, so callers never call the constructor themselves. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), which is the component registered
 * app-wide, or null if none was set.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemNewOnboardingV2NavBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backnav;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ProgressBar profileSetupPercentProgressBar;

  @NonNull
  public final AppCompatTextView profileSetupTextView;

  @NonNull
  public final AppCompatTextView skipTextView;

  @NonNull
  public final View tickMark;

  /**
   * Only stores views that the subclass has already found in the inflated tree. The subclass
   * chooses which view goes into which parameter, so the parameter order here must stay in step
   * with its super call. The observable-field count goes to ViewDataBinding unchanged.
   */
  protected ItemNewOnboardingV2NavBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backnav, ConstraintLayout header,
      ProgressBar profileSetupPercentProgressBar, AppCompatTextView profileSetupTextView,
      AppCompatTextView skipTextView, View tickMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backnav = backnav;
    this.header = header;
    this.profileSetupPercentProgressBar = profileSetupPercentProgressBar;
    this.profileSetupTextView = profileSetupTextView;
    this.skipTextView = skipTextView;
    this.tickMark = tickMark;
  }

  /**
   * With attachToParent true, the new root is added to root. With false, root only supplies layout
   * parameters. A null root gives neither.
   */
  @NonNull
  public static ItemNewOnboardingV2NavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemNewOnboardingV2NavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemNewOnboardingV2NavBarBinding>inflateInternal(inflater, R.layout.item_new_onboarding_v2_nav_bar, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until something adds it to
   * a container.
   */
  @NonNull
  public static ItemNewOnboardingV2NavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemNewOnboardingV2NavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewOnboardingV2NavBarBinding>inflateInternal(inflater, R.layout.item_new_onboarding_v2_nav_bar, null, false, component);
  }

  /**
   * Expects the root of an inflated item_new_onboarding_v2_nav_bar layout, because the lookup is
   * keyed on that layout id.
   */
  @NonNull
  public static ItemNewOnboardingV2NavBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemNewOnboardingV2NavBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemNewOnboardingV2NavBarBinding)bind(component, view, R.layout.item_new_onboarding_v2_nav_bar);
  }
}
