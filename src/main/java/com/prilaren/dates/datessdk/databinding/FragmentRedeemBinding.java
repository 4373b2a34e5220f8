/*
 * Holds typed references to the views of the fragment_redeem layout, among them three nested
 * receipt bindings (header, description, purchase details), three notice labels and a
 * SlideToActView control. The constructor only stores what a subclass passes in. The static
 * inflate and bind methods create instances through ViewDataBinding, which selects the concrete
 * class registered for R.layout.fragment_redeem. Each overload without a component argument fills
 * in DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes
 * one, so both paths end in the same inflateInternal or bind call.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;
import com.ncorti.slidetoact.SlideToActView;

public abstract class FragmentRedeemBinding extends ViewDataBinding {
  /**
   * This is a nested binding for an included layout rather than a plain view, so its views are
   * reached through its own fields.
   */
  @NonNull
  public final ItemExperienceRedeemReceiptDescriptionBinding descriptionLayout;

  @NonNull
  public final View divider;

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

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SlideToActView slideToRedeem;

  /**
   * Each reference is assigned exactly once into a final field, so a binding can never be pointed
   * at a different view tree after construction.
   */
  protected FragmentRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemExperienceRedeemReceiptDescriptionBinding descriptionLayout, View divider,
      ItemExperienceRedeemReceiptHeaderBinding header,
      ItemExperienceRedeemReceiptPurchaseDetailsBinding purchaseInfoLayout,
      AppCompatTextView redemptionNoticeDesc1Label, AppCompatTextView redemptionNoticeDesc2Label,
      AppCompatTextView redemptionNoticeTitleLabel, ConstraintLayout root,
      SlideToActView slideToRedeem) {
    // _localFieldCount tells ViewDataBinding how many local fields the subclass will watch for
    // change callbacks.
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
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_redeem under root, attaches it only when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<FragmentRedeemBinding>inflateInternal(inflater, R.layout.fragment_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedeemBinding>inflateInternal(inflater, R.layout.fragment_redeem, null, false, component);
  }

  public static FragmentRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_redeem, because bind resolves
    // the binding class from that layout id.
    return (FragmentRedeemBinding)bind(component, view, R.layout.fragment_redeem);
  }
}
