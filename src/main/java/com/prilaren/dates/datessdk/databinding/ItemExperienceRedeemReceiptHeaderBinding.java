/*
 * Declares the typed view references for the redeem-receipt header layout: a close container, a
 * divider, a help image and a redeem label under a root ConstraintLayout. Only subclasses reach
 * the protected constructor, which stores the five views as final fields. The inflate overloads
 * all end in inflateInternal with the same layout id, varying only in parent, attach flag and
 * component. The bind overloads wrap a view that is already inflated. The component-free overloads
 * pass DataBindingUtil's default component.
 */
package com.prilaren.dates.datessdk.databinding;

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

import com.prilaren.dates.datessdk.R;

public abstract class ItemExperienceRedeemReceiptHeaderBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so close is the container under that id rather than a button widget.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView helpButton;

  @NonNull
  public final AppCompatTextView redeemLabel;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The field order here fixes the order in which the Impl must pass its cast slots.
   */
  protected ItemExperienceRedeemReceiptHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout close, View divider, AppCompatImageView helpButton,
      AppCompatTextView redeemLabel, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.divider = divider;
    this.helpButton = helpButton;
    this.redeemLabel = redeemLabel;
    this.root = root;
  }

  @NonNull
  public static ItemExperienceRedeemReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceRedeemReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExperienceRedeemReceiptHeaderBinding>inflateInternal(inflater, R.layout.item_experience_redeem_receipt_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperienceRedeemReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceRedeemReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the returned root is detached and has no layout
    // params from a container.
    return ViewDataBinding.<ItemExperienceRedeemReceiptHeaderBinding>inflateInternal(inflater, R.layout.item_experience_redeem_receipt_header, null, false, component);
  }

  public static ItemExperienceRedeemReceiptHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperienceRedeemReceiptHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the header layout for the cast to hold.
    return (ItemExperienceRedeemReceiptHeaderBinding)bind(component, view, R.layout.item_experience_redeem_receipt_header);
  }
}
