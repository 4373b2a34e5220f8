/*
 * Provides typed access to the fragment_delete_fresh_start layout, exposing its one view with an
 * id as refreshAccount. Instances come only from the static factories. The plain overloads add
 * DataBindingUtil's default component, then the deprecated ones hand the layout id to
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

public abstract class FragmentDeleteFreshStartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView refreshAccount;

  /**
   * Initialises the base class first, then keeps the single view reference supplied by the
   * subclass.
   */
  protected FragmentDeleteFreshStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView refreshAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshAccount = refreshAccount;
  }

  /**
   * Inflates under root; attachToRoot decides whether the hierarchy is added to it or only takes
   * layout parameters from it.
   */
  @NonNull
  public static FragmentDeleteFreshStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteFreshStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks what is inflated; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentDeleteFreshStartBinding>inflateInternal(inflater, R.layout.fragment_delete_fresh_start, root, attachToRoot, component);
  }

  /**
   * Forwards with the default component to the parentless overload below.
   */
  @NonNull
  public static FragmentDeleteFreshStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteFreshStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so the caller places the returned
    // root.
    return ViewDataBinding.<FragmentDeleteFreshStartBinding>inflateInternal(inflater, R.layout.fragment_delete_fresh_start, null, false, component);
  }

  /**
   * Wraps a hierarchy that is already inflated rather than creating a new one.
   */
  @NonNull
  public static FragmentDeleteFreshStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is
   * similar to {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteFreshStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only for views inflated from fragment_delete_fresh_start.
    return (FragmentDeleteFreshStartBinding)bind(component, view, R.layout.fragment_delete_fresh_start);
  }
}
