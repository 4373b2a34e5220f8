/*
 * Declares the typed view references for the redeem-receipt description layout and the static ways
 * to obtain them. The protected constructor fills the seven final fields, and only a subclass such
 * as the Impl calls it. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * same layout resource; they differ only in the parent view, attach flag and component they pass.
 * The bind overloads wrap a view that is already inflated. The overloads without a component
 * argument supply DataBindingUtil's default component, and the overloads that take one are marked
 * deprecated.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.dates.datessdk.R;

public abstract class ItemExperienceRedeemReceiptDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView businessNameLabel;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references, so
   * the included-items section can be shown or hidden as a unit.
   */
  @NonNull
  public final Group includedItemsGroup;

  @NonNull
  public final AppCompatTextView purchaseIncludesLabel;

  @NonNull
  public final RecyclerView purchasedItemsList;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The Impl passes 0
   * because this layout observes nothing.
   */
  protected ItemExperienceRedeemReceiptDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView businessNameLabel, View divider, Group includedItemsGroup,
      AppCompatTextView purchaseIncludesLabel, RecyclerView purchasedItemsList,
      ConstraintLayout root, AppCompatTextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessNameLabel = businessNameLabel;
    this.divider = divider;
    this.includedItemsGroup = includedItemsGroup;
    this.purchaseIncludesLabel = purchaseIncludesLabel;
    this.purchasedItemsList = purchasedItemsList;
    this.root = root;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static ItemExperienceRedeemReceiptDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root. When
    // root is non-null but not attached, root is used only to produce layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceRedeemReceiptDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExperienceRedeemReceiptDescriptionBinding>inflateInternal(inflater, R.layout.item_experience_redeem_receipt_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperienceRedeemReceiptDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceRedeemReceiptDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the new root gets no layout params from a
    // container until the caller adds it to one.
    return ViewDataBinding.<ItemExperienceRedeemReceiptDescriptionBinding>inflateInternal(inflater, R.layout.item_experience_redeem_receipt_description, null, false, component);
  }

  public static ItemExperienceRedeemReceiptDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperienceRedeemReceiptDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id, so the view passed
    // in must be the root of this layout.
    return (ItemExperienceRedeemReceiptDescriptionBinding)bind(component, view, R.layout.item_experience_redeem_receipt_description);
  }
}
