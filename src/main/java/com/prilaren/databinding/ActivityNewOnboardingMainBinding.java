/*
 * Holds typed references to the five views of the activity_new_onboarding_main layout and offers
 * static factories to inflate or bind it. The fields are final and set once, in parameter order,
 * by the protected constructor; header is the binding of an included layout rather than a plain
 * view. The non-deprecated factories pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to the base class.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class ActivityNewOnboardingMainBinding extends ViewDataBinding {
  @NonNull
  public final View blackScrim;

  /**
   * Included header layout: its own views are reached through this binding, not as fields here.
   */
  @NonNull
  public final ItemOnboardingHeaderBinding header;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  /**
   * Named root but distinct from the _root view given to the base constructor.
   */
  @NonNull
  public final ConstraintLayout root;

  protected ActivityNewOnboardingMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blackScrim, ItemOnboardingHeaderBinding header, FrameLayout loader,
      LottieAnimationView lottieLoader, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackScrim = blackScrim;
    this.header = header;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.root = root;
  }

  @NonNull
  public static ActivityNewOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewOnboardingMainBinding>inflateInternal(inflater, R.layout.activity_new_onboarding_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewOnboardingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityNewOnboardingMainBinding>inflateInternal(inflater, R.layout.activity_new_onboarding_main, null, false, component);
  }

  @NonNull
  public static ActivityNewOnboardingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewOnboardingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the base result to this type.
    return (ActivityNewOnboardingMainBinding)bind(component, view, R.layout.activity_new_onboarding_main);
  }
}
