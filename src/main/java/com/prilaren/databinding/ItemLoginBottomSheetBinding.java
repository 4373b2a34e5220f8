/*
 * Abstract binding for the login bottom sheet layout, which holds a root ConstraintLayout and a
 * nested ItemLoginPopUpBinding for the included pop-up layout. Its static inflate and bind
 * factories resolve to inflateInternal or the component-based bind with
 * R.layout.item_login_bottom_sheet, and the overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemLoginBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loginOverlayRoot;

  @NonNull
  public final ItemLoginPopUpBinding loginPopUp;

  /**
   * The subclass passes the root layout and the nested pop-up binding it created.
   */
  protected ItemLoginBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loginOverlayRoot, ItemLoginPopUpBinding loginPopUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginOverlayRoot = loginOverlayRoot;
    this.loginPopUp = loginPopUp;
  }

  @NonNull
  public static ItemLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the sheet is also added to
    // root.
    return ViewDataBinding.<ItemLoginBottomSheetBinding>inflateInternal(inflater, R.layout.item_login_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemLoginBottomSheetBinding>inflateInternal(inflater, R.layout.item_login_bottom_sheet, null, false, component);
  }

  public static ItemLoginBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must hold the login bottom sheet layout, or the cast fails.
    return (ItemLoginBottomSheetBinding)bind(component, view, R.layout.item_login_bottom_sheet);
  }
}
