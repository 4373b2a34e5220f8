/*
 * Gives typed access to the views of fragment_login and static ways to obtain an instance: inflate
 * creates the layout and its binding, and bind wraps a view already inflated from it. The
 * implementing subclass calls the constructor with the views it found, and the constructor fills
 * the public fields once. googleAuthButtonWrapper holds the binding of an included layout rather
 * than a plain view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.R;

/**
 * Typed holder for fragment_login.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View continueWithFb;

  @NonNull
  public final android.view.View continueWithPhoneNumber;

  @NonNull
  public final com.facebook.login.widget.LoginButton facebookLoginButton;

  /**
   * This is a nested binding, so the button inside it is reached as
   * googleAuthButtonWrapper.googleAuthButton.
   */
  @NonNull
  public final com.prilaren.helper.mutualcommonandnetworking.databinding.ItemGoogleAuthButtonBinding googleAuthButtonWrapper;

  @NonNull
  public final android.view.View loader;

  @NonNull
  public final android.view.View privacyPolicy;

  @NonNull
  public final android.view.View termsOfService;

  /**
   * Parameters arrive in field declaration order; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View continueWithFb,
      android.view.View continueWithPhoneNumber,
      com.facebook.login.widget.LoginButton facebookLoginButton,
      com.prilaren.helper.mutualcommonandnetworking.databinding.ItemGoogleAuthButtonBinding googleAuthButtonWrapper,
      android.view.View loader,
      android.view.View privacyPolicy,
      android.view.View termsOfService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueWithFb = continueWithFb;
    this.continueWithPhoneNumber = continueWithPhoneNumber;
    this.facebookLoginButton = facebookLoginButton;
    this.googleAuthButtonWrapper = googleAuthButtonWrapper;
    this.loader = loader;
    this.privacyPolicy = privacyPolicy;
    this.termsOfService = termsOfService;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view takes layout params from root but is not added to it; with
    // true it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root leaves the inflated view unattached and without layout params from a parent.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this binding type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
