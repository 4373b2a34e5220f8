/*
 * Gives typed access to the purchase-header item: five child views and a ConstraintLayout named
 * root become public final fields. The protected constructor fills these fields once, and
 * subclasses call it with views taken from the mapped layout. Callers get an instance from the
 * inflate overloads, which pass R.layout.item_experience_review_purchase_header to
 * ViewDataBinding.inflateInternal. They can also use bind, which wraps a view already inflated
 * from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for item_experience_review_purchase_header.
 */
public abstract class ItemExperienceReviewPurchaseHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView checkoutLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView experienceDesc;

  @NonNull
  public final android.widget.ImageView experiencePreview;

  /**
   * The preview image sits inside this container, so both references point into the same part of
   * the layout.
   */
  @NonNull
  public final com.prilaren.ui.view.RoundedCornerLayout experiencePreviewImgContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView experienceTitle;

  /**
   * This root field is a view inside the layout and has no tie to the ViewGroup parameter also
   * named root in the inflate overloads.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  protected ItemExperienceReviewPurchaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView checkoutLabel,
      androidx.appcompat.widget.AppCompatTextView experienceDesc,
      android.widget.ImageView experiencePreview,
      com.prilaren.ui.view.RoundedCornerLayout experiencePreviewImgContainer,
      androidx.appcompat.widget.AppCompatTextView experienceTitle,
      androidx.constraintlayout.widget.ConstraintLayout root) {
    // The superclass is built first with the top-level view and field count, then each reference
    // is stored; the fields are final, so they never change after this point.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutLabel = checkoutLabel;
    this.experienceDesc = experienceDesc;
    this.experiencePreview = experiencePreview;
    this.experiencePreviewImgContainer = experiencePreviewImgContainer;
    this.experienceTitle = experienceTitle;
    this.root = root;
  }

  @NonNull
  public static ItemExperienceReviewPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the parent ViewGroup, not the root field, and the default component is
    // supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExperienceReviewPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated view is added to root is left to attachToRoot; the layout id selects
    // the binding class that is returned.
    return ViewDataBinding.<ItemExperienceReviewPurchaseHeaderBinding>inflateInternal(inflater, R.layout.item_experience_review_purchase_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperienceReviewPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExperienceReviewPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and no parent supplies its layout
    // params.
    return ViewDataBinding.<ItemExperienceReviewPurchaseHeaderBinding>inflateInternal(inflater, R.layout.item_experience_review_purchase_header, null, false, component);
  }

  public static ItemExperienceReviewPurchaseHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperienceReviewPurchaseHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from the purchase-header layout, since bind
    // chooses the binding class by that layout id.
    return (ItemExperienceReviewPurchaseHeaderBinding)bind(component, view, R.layout.item_experience_review_purchase_header);
  }
}
