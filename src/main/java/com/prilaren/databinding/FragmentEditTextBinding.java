/*
 * Holds typed, final references to the views of the fragment_edit_text layout and offers static
 * entry points that either inflate that layout or attach to a view tree that is already inflated.
 * Every inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.fragment_edit_text, so the concrete object returned is whatever binding class that
 * helper builds for the layout. The shorter overloads supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which take the component explicitly.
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

public abstract class FragmentEditTextBinding extends ViewDataBinding {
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

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * A nested binding for an included layout rather than a single view; the title's own views are
   * reached through this object.
   */
  @NonNull
  public final ListItemOnboardingListTitleBinding titleContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final AppCompatEditText value;

  /**
   * Receives views that the subclass has already located, while _localFieldCount tells the base
   * class how many observed slots it must track.
   */
  protected FragmentEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView continueButton, FrameLayout loader, LottieAnimationView lottieLoader,
      ConstraintLayout root, AppCompatTextView skipButton, AppCompatTextView subtitle,
      ListItemOnboardingListTitleBinding titleContainer, ConstraintLayout topContainer,
      AppCompatEditText value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.root = root;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
    this.titleContainer = titleContainer;
    this.topContainer = topContainer;
    this.value = value;
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the returned view.
    return ViewDataBinding.<FragmentEditTextBinding>inflateInternal(inflater, R.layout.fragment_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root view detached, so the caller must add
    // it to a container itself.
    return ViewDataBinding.<FragmentEditTextBinding>inflateInternal(inflater, R.layout.fragment_edit_text, null, false, component);
  }

  @NonNull
  public static FragmentEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper building the binding registered for fragment_edit_text from
    // the given view's tree.
    return (FragmentEditTextBinding)bind(component, view, R.layout.fragment_edit_text);
  }
}
