/*
 * Exposes the identity-verification layout as a typed binding with one field, navBar, plus static
 * factories. Each inflate path ends in inflateInternal with R.layout.fragment_verify_identity, and
 * each bind path casts the result of ViewDataBinding.bind for that layout id. Overloads without a
 * component pass DataBindingUtil's default.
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
 * Typed holder for fragment_verify_identity.
 */
public abstract class FragmentVerifyIdentityBinding extends ViewDataBinding {
  /**
   * Holds no Compose content until something calls setContent on it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView navBar;

  protected FragmentVerifyIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyIdentityBinding>inflateInternal(inflater, R.layout.fragment_verify_identity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the tree comes back unattached.
    return ViewDataBinding.<FragmentVerifyIdentityBinding>inflateInternal(inflater, R.layout.fragment_verify_identity, null, false, component);
  }

  public static FragmentVerifyIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_verify_identity layout.
    return (FragmentVerifyIdentityBinding)bind(component, view, R.layout.fragment_verify_identity);
  }
}
