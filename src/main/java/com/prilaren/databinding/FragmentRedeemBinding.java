/*
 * Holds typed references for the redeem layout: header, description and purchase details sections,
 * plus notice labels, a divider and a slide control. Each section is an included layout, exposed
 * as its own binding from the dates SDK package. inflate builds fragment_redeem through the data
 * binding library, and bind wraps a tree that is already inflated. Overloads without a component
 * argument pass the default component to the deprecated versions. Fields are final and assigned
 * once in the constructor.
 */
package com.prilaren.databinding;

import com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptHeaderBinding;
import com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptDescriptionBinding;
import com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptPurchaseDetailsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.ncorti.slidetoact.SlideToActView;

public abstract class FragmentRedeemBinding extends ViewDataBinding {
  @NonNull
  public final ItemExperienceRedeemReceiptDescriptionBinding descriptionLayout;

  @NonNull
  public final View divider;

  /**
   * Included header section, reached as a binding rather than a view.
   */
  @NonNull
  public final ItemExperienceRedeemReceiptHeaderBinding header;

  @NonNull
  public final ItemExperienceRedeemReceiptPurchaseDetailsBinding purchaseInfoLayout;

  @NonNull
  public final AppCompatTextView redemptionNoticeDesc1Label;

  @NonNull
  public final AppCompatTextView redemptionNoticeDesc2Label;

  @NonNull
  public final AppCompatTextView redemptionNoticeTitleLabel;

  /**
   * Top view of the layout; the root parameter of inflate is a separate, optional parent.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Slide control from the slidetoact library that the user drags across to complete an action; no
   * listener is set in this class.
   */
  @NonNull
  public final SlideToActView slideToRedeem;

  /**
   * Each argument fills the field of the same name; _localFieldCount goes to the base class as its
   * count of observable slots.
   */
  protected FragmentRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemExperienceRedeemReceiptDescriptionBinding descriptionLayout, View divider,
      ItemExperienceRedeemReceiptHeaderBinding header,
      ItemExperienceRedeemReceiptPurchaseDetailsBinding purchaseInfoLayout,
      AppCompatTextView redemptionNoticeDesc1Label,
      AppCompatTextView redemptionNoticeDesc2Label, AppCompatTextView redemptionNoticeTitleLabel,
      ConstraintLayout root, SlideToActView slideToRedeem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLayout = descriptionLayout;
    this.divider = divider;
    this.header = header;
    this.purchaseInfoLayout = purchaseInfoLayout;
    this.redemptionNoticeDesc1Label = redemptionNoticeDesc1Label;
    this.redemptionNoticeDesc2Label = redemptionNoticeDesc2Label;
    this.redemptionNoticeTitleLabel = redemptionNoticeTitleLabel;
    this.root = root;
    this.slideToRedeem = slideToRedeem;
  }

  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentRedeemBinding>inflateInternal(inflater, R.layout.fragment_redeem, null, false, component);
  }

  /**
   * With attachToRoot true the tree is added to root at once; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentRedeemBinding>inflateInternal(inflater, R.layout.fragment_redeem, root, attachToRoot, component);
  }

  /**
   * Uses the default component; the cast in the overload below relies on the view coming from
   * fragment_redeem.
   */
  public static FragmentRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedeemBinding bind(@NonNull View view, Object component) {
    return (FragmentRedeemBinding)bind(component, view, R.layout.fragment_redeem);
  }
}
