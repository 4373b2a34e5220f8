/*
 * Gives typed, non-null access to the views of the login pop-up layout,
 * R.layout.item_login_pop_up, and to a nested binding for the included Google auth button. Callers
 * get an instance through the static inflate or bind factories. Each shorter overload fills in
 * DataBindingUtil's default component and forwards to the deprecated variant that takes the
 * component as Object. That variant calls ViewDataBinding's inflateInternal or bind with this
 * layout id. The fields are final and set once in the protected constructor, which a subclass
 * calls after it has found the views.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ItemGoogleAuthButtonBinding;

/**
 * Declared abstract, so every instance is a subclass object; the factories below cast what
 * ViewDataBinding returns to this type.
 */
public abstract class ItemLoginPopUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fbLoginSymbol;

  /**
   * This is a binding of its own rather than a view, so the button's views are reached through its
   * fields.
   */
  @NonNull
  public final ItemGoogleAuthButtonBinding googleAuthButtonWrapper;

  @NonNull
  public final AppCompatTextView loginButtonBlueBorder;

  @NonNull
  public final LinearLayout loginButtonSolidBlue;

  @NonNull
  public final AppCompatTextView loginButtonSolidBlueLabel;

  @NonNull
  public final AppCompatTextView loginPopUpMessage;

  @NonNull
  public final ConstraintLayout loginPopUpRoot;

  @NonNull
  public final AppCompatTextView loginPopUpTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
   * fields. Every view argument must already be found in the inflated tree, because the fields are
   * final and cannot be set later.
   */
  protected ItemLoginPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fbLoginSymbol, ItemGoogleAuthButtonBinding googleAuthButtonWrapper,
      AppCompatTextView loginButtonBlueBorder, LinearLayout loginButtonSolidBlue,
      AppCompatTextView loginButtonSolidBlueLabel, AppCompatTextView loginPopUpMessage,
      ConstraintLayout loginPopUpRoot, AppCompatTextView loginPopUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbLoginSymbol = fbLoginSymbol;
    this.googleAuthButtonWrapper = googleAuthButtonWrapper;
    this.loginButtonBlueBorder = loginButtonBlueBorder;
    this.loginButtonSolidBlue = loginButtonSolidBlue;
    this.loginButtonSolidBlueLabel = loginButtonSolidBlueLabel;
    this.loginPopUpMessage = loginPopUpMessage;
    this.loginPopUpRoot = loginPopUpRoot;
    this.loginPopUpTitle = loginPopUpTitle;
  }

  @NonNull
  public static ItemLoginPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, giving root with attachToRoot false lets the parent supply layout
    // params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemLoginPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so this one constant decides which layout every inflate factory
    // produces.
    return ViewDataBinding.<ItemLoginPopUpBinding>inflateInternal(inflater, R.layout.item_login_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemLoginPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ItemLoginPopUpBinding>inflateInternal(inflater, R.layout.item_login_pop_up, null, false, component);
  }

  @NonNull
  public static ItemLoginPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemLoginPopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_login_pop_up, since ViewDataBinding's bind
    // chooses the binding by this layout id.
    return (ItemLoginPopUpBinding)bind(component, view, R.layout.item_login_pop_up);
  }
}
