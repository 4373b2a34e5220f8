/*
 * Declares the binding for activity_new_edit_profile_fragment, exposing its FrameLayout and its
 * ConstraintLayout root as final fields. Every inflate overload ends in inflateInternal with this
 * layout id; the overloads differ only in parent, attach flag and component. The forms without a
 * component fill in DataBindingUtil's default component, and bind wraps a view that is already
 * inflated instead of creating one.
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

import com.prilaren.R;

public abstract class ActivityNewEditProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ConstraintLayout root;

  /**
   * A subclass passes in views already cast from its mapped array; these fields are assigned only
   * here.
   */
  protected ActivityNewEditProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.root = root;
  }

  @NonNull
  public static ActivityNewEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the parent and attach flag as given and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params, and when attachToRoot is true the new view is also
    // added to it.
    return ViewDataBinding.<ActivityNewEditProfileFragmentBinding>inflateInternal(inflater, R.layout.activity_new_edit_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is returned unattached and gets no layout
    // params from any parent.
    return ViewDataBinding.<ActivityNewEditProfileFragmentBinding>inflateInternal(inflater, R.layout.activity_new_edit_profile_fragment, null, false, component);
  }

  public static ActivityNewEditProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewEditProfileFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind checks the view against this layout id, and the cast assumes the binding it
    // returns is for this layout.
    return (ActivityNewEditProfileFragmentBinding)bind(component, view, R.layout.activity_new_edit_profile_fragment);
  }
}
