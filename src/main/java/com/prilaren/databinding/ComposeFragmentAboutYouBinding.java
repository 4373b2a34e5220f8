/*
 * Binds the compose_fragment_about_you layout, exposes its one FragmentContainerView as aboutYou,
 * and offers static inflate and bind entry points. The overloads without a component argument use
 * the default component and forward to deprecated ones, which pass the layout id to
 * ViewDataBinding. The concrete instance comes from the runtime and fills the field through the
 * protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.prilaren.R;

public abstract class ComposeFragmentAboutYouBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView aboutYou;

  /**
   * Only one view is passed in; _localFieldCount sizes this binding's observed-field table.
   */
  protected ComposeFragmentAboutYouBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView aboutYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutYou = aboutYou;
  }

  @NonNull
  public static ComposeFragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComposeFragmentAboutYouBinding>inflateInternal(inflater, R.layout.compose_fragment_about_you, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the container view with no parent.
    return ViewDataBinding.<ComposeFragmentAboutYouBinding>inflateInternal(inflater, R.layout.compose_fragment_about_you, null, false, component);
  }

  public static ComposeFragmentAboutYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentAboutYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the compose_fragment_about_you layout id, and the result is cast to this
    // type.
    return (ComposeFragmentAboutYouBinding)bind(component, view, R.layout.compose_fragment_about_you);
  }
}
