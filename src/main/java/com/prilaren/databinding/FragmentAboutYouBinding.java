/*
 * Binding base for fragment_about_you that exposes no views and declares no variables, so it
 * carries only the factory methods and the root held by ViewDataBinding. Inflating or binding
 * always names this layout id, so callers get the subclass registered for it; child views have to
 * be reached through getRoot().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for fragment_about_you.
 */
public abstract class FragmentAboutYouBinding extends ViewDataBinding {
  /**
   * No fields to set; only the component, root view and local field count pass to ViewDataBinding.
   */
  protected FragmentAboutYouBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root, when given, supplies layout parameters, and with attachToRoot true the inflated tree is
   * added to it.
   */
  @NonNull
  public static FragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent.
    return ViewDataBinding.<FragmentAboutYouBinding>inflateInternal(inflater, R.layout.fragment_about_you, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentAboutYouBinding>inflateInternal(inflater, R.layout.fragment_about_you, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_about_you.
   */
  public static FragmentAboutYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutYouBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already has a binding gets that same instance back rather than a new one.
    return (FragmentAboutYouBinding)bind(component, view, R.layout.fragment_about_you);
  }
}
