/*
 * Holds final references to the views of the fragment_last_name layout: an edit text, two text
 * views, a plain continue view, two ConstraintLayouts, and a FrameLayout holding a Lottie
 * animation. It also offers static factories that inflate the layout or bind to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_last_name. The variants without a component argument use
 * DataBindingUtil.getDefaultComponent(). The layout has no variables or includes, so the class
 * exposes views only.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class FragmentLastNameBinding extends ViewDataBinding {

  @NonNull
  public final View lastNameContiue;

  @NonNull
  public final AppCompatTextView lastNameSubtitle;

  @NonNull
  public final AppCompatTextView lastNameTitle;

  @NonNull
  public final AppCompatEditText lastNameValue;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * _localFieldCount is the number of observable local fields ViewDataBinding tracks. The subclass
   * passes 0 because nothing in this layout is observed.
   */
  protected FragmentLastNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lastNameContiue, AppCompatTextView lastNameSubtitle, AppCompatTextView lastNameTitle,
      AppCompatEditText lastNameValue, FrameLayout loader, LottieAnimationView lottieLoader,
      ConstraintLayout root, ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastNameContiue = lastNameContiue;
    this.lastNameSubtitle = lastNameSubtitle;
    this.lastNameTitle = lastNameTitle;
    this.lastNameValue = lastNameValue;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.root = root;
    this.topContainer = topContainer;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a non-null root with false still
   * supplies layout params from that parent.
   */
  @NonNull
  public static FragmentLastNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLastNameBinding>inflateInternal(inflater, R.layout.fragment_last_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLastNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the result is left unattached and gets no parent layout params.
    return ViewDataBinding.<FragmentLastNameBinding>inflateInternal(inflater, R.layout.fragment_last_name, null, false, component);
  }

  public static FragmentLastNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLastNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_last_name; the cast narrows the base type that
    // ViewDataBinding.bind returns.
    return (FragmentLastNameBinding)bind(component, view, R.layout.fragment_last_name);
  }
}
