/*
 * Provides typed access to the fragment_delete_app_buggy layout, whose only view with an id is
 * exposed as reportBug. Instances come only from the static factories. The plain overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to ViewDataBinding.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class FragmentDeleteAppBuggyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView reportBug;

  /**
   * Keeps the base-class setup first, then stores the single view the subclass passes in.
   */
  protected FragmentDeleteAppBuggyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView reportBug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportBug = reportBug;
  }

  /**
   * With attachToRoot true the hierarchy is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentDeleteAppBuggyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteAppBuggyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentDeleteAppBuggyBinding>inflateInternal(inflater, R.layout.fragment_delete_app_buggy, root, attachToRoot, component);
  }

  /**
   * Forwards with the default component to the overload that inflates with no parent.
   */
  @NonNull
  public static FragmentDeleteAppBuggyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteAppBuggyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached to any parent; the caller must add it to a container.
    return ViewDataBinding.<FragmentDeleteAppBuggyBinding>inflateInternal(inflater, R.layout.fragment_delete_app_buggy, null, false, component);
  }

  /**
   * Binds a hierarchy that already exists instead of inflating a new one.
   */
  @NonNull
  public static FragmentDeleteAppBuggyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteAppBuggyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only when view was inflated from fragment_delete_app_buggy.
    return (FragmentDeleteAppBuggyBinding)bind(component, view, R.layout.fragment_delete_app_buggy);
  }
}
