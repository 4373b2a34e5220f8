/*
 * Declares the typed view references for the redeem-receipt purchase-details layout, which holds
 * fourteen views. There are four ConstraintLayout Groups for the manager, address, price and
 * identifier sections, value and title text views, a circular manager photo, and the root. Only
 * subclasses call the protected constructor, which stores every view in a final field. All inflate
 * overloads reach inflateInternal with the same layout id, and the bind overloads wrap a view that
 * is already inflated. The overloads without a component pass DataBindingUtil's default component,
 * and those that take one are deprecated.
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

import com.prilaren.dates.datessdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemExperienceRedeemReceiptPurchaseDetailsBinding extends ViewDataBinding {
  /**
   * Each Group field controls the visibility of the views it references as a block. For example,
   * hiding addressGroup can hide the address title and value together without touching each view.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final AppCompatTextView addressValue;

  @NonNull
  public final AppCompatTextView businessAddressTitleLabel;

  @NonNull
  public final AppCompatTextView confirmationNumberTitleLabel;

  @NonNull
  public final Group easyIdentifierGroup;

  @NonNull
  public final AppCompatTextView easyIdentifierValue;

  @NonNull
  public final AppCompatTextView managerCreatedDealLabel;

  @NonNull
  public final Group managerGroup;

  @NonNull
  public final AppCompatTextView managerNameLabel;

  /**
   * A CircleImageView from the circleimageview library, so the photo is drawn clipped to a circle.
   */
  @NonNull
  public final CircleImageView managerPhoto;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final AppCompatTextView priceValue;

  @NonNull
  public final AppCompatTextView purchasePriceTitleLabel;

  @NonNull
  public final ConstraintLayout root;

  /**
   * With fourteen positional view arguments, several of the same type, the compiler cannot catch a
   * swapped argument. The Impl's cast order must match this parameter order exactly.
   */
  protected ItemExperienceRedeemReceiptPurchaseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group addressGroup, AppCompatTextView addressValue,
      AppCompatTextView businessAddressTitleLabel, AppCompatTextView confirmationNumberTitleLabel,
      Group easyIdentifierGroup, AppCompatTextView easyIdentifierValue,
      AppCompatTextView managerCreatedDealLabel, Group managerGroup,
      AppCompatTextView managerNameLabel, CircleImageView managerPhoto, Group priceGroup,
      AppCompatTextView priceValue, AppCompatTextView purchasePriceTitleLabel,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressGroup = addressGroup;
    this.addressValue = addressValue;
    this.businessAddressTitleLabel = businessAddressTitleLabel;
    this.confirmationNumberTitleLabel = confirmationNumberTitleLabel;
    this.easyIdentifierGroup = easyIdentifierGroup;
    this.easyIdentifierValue = easyIdentifierValue;
    this.managerCreatedDealLabel = managerCreatedDealLabel;
    this.managerGroup = managerGroup;
    this.managerNameLabel = managerNameLabel;
    this.managerPhoto = managerPhoto;
    this.priceGroup = priceGroup;
    this.priceValue = priceValue;
    this.purchasePriceTitleLabel = purchasePriceTitleLabel;
    this.root = root;
  }

  @NonNull
  public static ItemExperienceRedeemReceiptPurchaseDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceRedeemReceiptPurchaseDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExperienceRedeemReceiptPurchaseDetailsBinding>inflateInternal(inflater, R.layout.item_experience_redeem_receipt_purchase_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperienceRedeemReceiptPurchaseDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root wherever it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceRedeemReceiptPurchaseDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false means the root's layout params are left for the eventual
    // container to set.
    return ViewDataBinding.<ItemExperienceRedeemReceiptPurchaseDetailsBinding>inflateInternal(inflater, R.layout.item_experience_redeem_receipt_purchase_details, null, false, component);
  }

  public static ItemExperienceRedeemReceiptPurchaseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperienceRedeemReceiptPurchaseDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of the purchase-details layout.
    return (ItemExperienceRedeemReceiptPurchaseDetailsBinding)bind(component, view, R.layout.item_experience_redeem_receipt_purchase_details);
  }
}
