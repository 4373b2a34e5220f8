/*
 * Holds typed references to the views of the activity_login_facebook layout, plus a nested binding
 * for an included bottom sheet, and provides the inflate and bind factories. The overloads without
 * a component pass the default DataBindingComponent to the deprecated overloads. Those inflate or
 * bind R.layout.activity_login_facebook through ViewDataBinding. The protected constructor stores
 * what its subclass located, in parameter order.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.prilaren.R;

public abstract class ActivityLoginFacebookBinding extends ViewDataBinding {
  @NonNull

  public final AppCompatTextView and;

  @NonNull

  public final AppCompatTextView byContinuingText;

  @NonNull

  public final AppCompatTextView createAccountButton;

  /**
   * A login button widget from the Facebook Android SDK.
   */
  @NonNull

  public final LoginButton facebookLoginButton;

  @NonNull

  public final ConstraintLayout loadingScreen;

  /**
   * A binding object for an included layout, not a view; that layout's own views are reached
   * through it.
   */
  @NonNull

  public final ItemLoginBottomSheetBinding loginBottomSheet;

  @NonNull

  public final AppCompatTextView loginButton;

  @NonNull

  public final AppCompatImageView logo;

  @NonNull

  public final AppCompatImageView logo2;

  @NonNull

  public final AppCompatTextView privacyPolicy;

  @NonNull

  public final ProgressBar progressBar;

  @NonNull

  public final ConstraintLayout relativeLayout;

  @NonNull

  public final AppCompatTextView termsOfService;

  /**
   * Arguments arrive by position. Several share AppCompatTextView, such as privacyPolicy and
   * termsOfService, so a swapped pair compiles but binds the wrong view. loginBottomSheet is a
   * binding, so the subclass must pass the included layout's binding here.
   */
  protected ActivityLoginFacebookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView and, AppCompatTextView byContinuingText,
      AppCompatTextView createAccountButton, LoginButton facebookLoginButton,
      ConstraintLayout loadingScreen, ItemLoginBottomSheetBinding loginBottomSheet,
      AppCompatTextView loginButton, AppCompatImageView logo, AppCompatImageView logo2,
      AppCompatTextView privacyPolicy, ProgressBar progressBar, ConstraintLayout relativeLayout,
      AppCompatTextView termsOfService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.and = and;
    this.byContinuingText = byContinuingText;
    this.createAccountButton = createAccountButton;
    this.facebookLoginButton = facebookLoginButton;
    this.loadingScreen = loadingScreen;
    this.loginBottomSheet = loginBottomSheet;
    this.loginButton = loginButton;
    this.logo = logo;
    this.logo2 = logo2;
    this.privacyPolicy = privacyPolicy;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.termsOfService = termsOfService;
  }

  @NonNull
  public static ActivityLoginFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityLoginFacebookBinding>inflateInternal(inflater, R.layout.activity_login_facebook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view comes back detached.
    return ViewDataBinding.<ActivityLoginFacebookBinding>inflateInternal(inflater, R.layout.activity_login_facebook, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static ActivityLoginFacebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginFacebookBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, hence the cast.
    return (ActivityLoginFacebookBinding)bind(component, view, R.layout.activity_login_facebook);
  }
}
