/*
 * Provides typed access to the fragment_delete_other layout, exposing its one view with an id as
 * leaveFeedback. Instances come only from the static factories. The plain overloads add
 * DataBindingUtil's default component, then the deprecated overloads pass the layout id to
 * ViewDataBinding to inflate or bind.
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

public abstract class FragmentDeleteOtherBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView leaveFeedback;

  /**
   * Sets up the base class before storing the single view passed in by the subclass.
   */
  protected FragmentDeleteOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView leaveFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaveFeedback = leaveFeedback;
  }

  /**
   * Inflates under root, adding the hierarchy to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentDeleteOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses what is inflated; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentDeleteOtherBinding>inflateInternal(inflater, R.layout.fragment_delete_other, root, attachToRoot, component);
  }

  /**
   * Forwards with the default component to the overload that uses no parent.
   */
  @NonNull
  public static FragmentDeleteOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root that the caller must place in a container.
    return ViewDataBinding.<FragmentDeleteOtherBinding>inflateInternal(inflater, R.layout.fragment_delete_other, null, false, component);
  }

  /**
   * Binds an already inflated hierarchy rather than creating a new one.
   */
  @NonNull
  public static FragmentDeleteOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only for views inflated from fragment_delete_other.
    return (FragmentDeleteOtherBinding)bind(component, view, R.layout.fragment_delete_other);
  }
}
