/*
 * Binding for the fragment_email layout: eight final references to its views, set once by the
 * protected constructor, and static inflate and bind factories that pass R.layout.fragment_email
 * to ViewDataBinding, which builds the concrete subclass. It declares no bindable variables.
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

public abstract class FragmentEmailBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as click listeners and visibility are
   * available on it without a cast.
   */
  @NonNull
  public final View emailContinue;

  @NonNull
  public final AppCompatTextView emailSubtitle;

  @NonNull
  public final AppCompatTextView emailTitle;

  @NonNull
  public final AppCompatEditText emailValue;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  /**
   * This field holds a view with its own id, and it shadows the root parameter in the inflate
   * overloads below; inside those methods, root means the parent ViewGroup, not this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout topContainer;

  protected FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emailContinue, AppCompatTextView emailSubtitle, AppCompatTextView emailTitle,
      AppCompatEditText emailValue, FrameLayout loader, LottieAnimationView lottieLoader,
      ConstraintLayout root, ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailContinue = emailContinue;
    this.emailSubtitle = emailSubtitle;
    this.emailTitle = emailTitle;
    this.emailValue = emailValue;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.root = root;
    this.topContainer = topContainer;
  }

  /**
   * Default-component inflate under a parent; attachToRoot decides whether the email view is added
   * to that parent right away.
   */
  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned view.
   */
  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, null, false, component);
  }

  /**
   * Binds an already inflated fragment_email hierarchy using the default component.
   */
  public static FragmentEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmailBinding)bind(component, view, R.layout.fragment_email);
  }
}
