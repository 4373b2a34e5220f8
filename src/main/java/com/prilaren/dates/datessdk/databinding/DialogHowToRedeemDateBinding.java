/*
 * Holds the close, container and still-need-help views of the dialog_how_to_redeem_date layout. It
 * creates the binding by inflating that layout or by wrapping a view already inflated from it. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component on to
 * the ones that take one. Those call ViewDataBinding's inflateInternal or bind with this layout
 * id. The views are typed as plain View, so callers cast them for anything beyond View's own
 * methods.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

/**
 * Typed holder for dialog_how_to_redeem_date.
 */
public abstract class DialogHowToRedeemDateBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View close;

  @NonNull
  public final android.view.View containerView;

  @NonNull
  public final android.view.View stillNeedHelp;

  protected DialogHowToRedeemDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View close,
      android.view.View containerView,
      android.view.View stillNeedHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    // All three are final and set once from the subclass's view lookup.
    this.close = close;
    this.containerView = containerView;
    this.stillNeedHelp = stillNeedHelp;
  }

  @NonNull
  public static DialogHowToRedeemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the dialog view to root. With false, root only lends its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHowToRedeemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHowToRedeemDateBinding>inflateInternal(inflater, R.layout.dialog_how_to_redeem_date, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHowToRedeemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHowToRedeemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root view, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogHowToRedeemDateBinding>inflateInternal(inflater, R.layout.dialog_how_to_redeem_date, null, false, component);
  }

  public static DialogHowToRedeemDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHowToRedeemDateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_how_to_redeem_date layout for the cast to hold.
    return (DialogHowToRedeemDateBinding)bind(component, view, R.layout.dialog_how_to_redeem_date);
  }
}
