/*
 * Declares the typed handle for the fragment_learn_more_about_promo_codes layout, which is a
 * single view named close, plus the static inflate and bind entry points. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated variants,
 * which pass the layout id to inflateInternal or bind.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

/**
 * Typed holder for fragment_learn_more_about_promo_codes.
 */
public abstract class FragmentLearnMoreAboutPromoCodesBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view with the close id; it is typed as a plain View, so
   * callers cast if they need a subtype.
   */
  @NonNull
  public final android.view.View close;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; close is the only view argument.
   */
  protected FragmentLearnMoreAboutPromoCodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  @NonNull
  public static FragmentLearnMoreAboutPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnMoreAboutPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect; with a parent, true adds the inflated tree to
    // it.
    return ViewDataBinding.<FragmentLearnMoreAboutPromoCodesBinding>inflateInternal(inflater, R.layout.fragment_learn_more_about_promo_codes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnMoreAboutPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnMoreAboutPromoCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root still has to be added to a hierarchy.
    return ViewDataBinding.<FragmentLearnMoreAboutPromoCodesBinding>inflateInternal(inflater, R.layout.fragment_learn_more_about_promo_codes, null, false, component);
  }

  public static FragmentLearnMoreAboutPromoCodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnMoreAboutPromoCodesBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; the result is cast to this type, so the view must have been inflated from
    // this layout.
    return (FragmentLearnMoreAboutPromoCodesBinding)bind(component, view, R.layout.fragment_learn_more_about_promo_codes);
  }
}
