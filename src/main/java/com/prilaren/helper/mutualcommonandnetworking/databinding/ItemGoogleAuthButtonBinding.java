/*
 * Typed binding for item_google_auth_button that exposes its one id'd view, googleAuthButton, as a
 * plain View. inflate creates the layout and its binding, and bind wraps a view already inflated
 * from it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * FragmentLoginBinding holds an instance of this type for the layout it includes.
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
 * Typed holder for item_google_auth_button.
 */
public abstract class ItemGoogleAuthButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View googleAuthButton;

  /**
   * The subclass passes in the view it found for googleAuthButton, and the field never changes
   * afterwards.
   */
  protected ItemGoogleAuthButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View googleAuthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleAuthButton = googleAuthButton;
  }

  @NonNull
  public static ItemGoogleAuthButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view takes layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoogleAuthButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoogleAuthButtonBinding>inflateInternal(inflater, R.layout.item_google_auth_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoogleAuthButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoogleAuthButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, the view is unattached and has no layout params from a parent.
    return ViewDataBinding.<ItemGoogleAuthButtonBinding>inflateInternal(inflater, R.layout.item_google_auth_button, null, false, component);
  }

  public static ItemGoogleAuthButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoogleAuthButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against this layout's id, and the result is cast to this type.
    return (ItemGoogleAuthButtonBinding)bind(component, view, R.layout.item_google_auth_button);
  }
}
