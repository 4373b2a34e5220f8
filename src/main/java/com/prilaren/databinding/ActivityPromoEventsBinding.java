/*
 * Gives typed access to the views of the activity_promo_events layout, with static factories that
 * inflate it or bind to a tree already inflated from it. It declares no bindable variables, so all
 * state lives in the views themselves, read and changed through the public final fields.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class ActivityPromoEventsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final AppCompatEditText promoCodeValue;

  /**
   * root names the ConstraintLayout at the top of the layout; it is a plain field, separate from
   * the base class's getRoot() and from the root parameters of inflate.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Receives the located views in parameter order; the subclass passes 0 for _localFieldCount
   * since nothing here is observed.
   */
  protected ActivityPromoEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout close, AppCompatTextView continueButton, LinearLayout help, FrameLayout loader,
      LottieAnimationView lottieLoader, AppCompatEditText promoCodeValue, ConstraintLayout root,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.continueButton = continueButton;
    this.help = help;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.promoCodeValue = promoCodeValue;
    this.root = root;
    this.title = title;
  }

  /**
   * With a non-null root the tree takes layout parameters from it and is added to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityPromoEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoEventsBinding>inflateInternal(inflater, R.layout.activity_promo_events, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityPromoEventsBinding>inflateInternal(inflater, R.layout.activity_promo_events, null, false, component);
  }

  public static ActivityPromoEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoEventsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPromoEventsBinding)bind(component, view, R.layout.activity_promo_events);
  }
}
