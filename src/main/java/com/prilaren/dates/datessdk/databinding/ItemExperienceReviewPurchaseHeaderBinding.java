/*
 * Declares the typed references for the review-purchase header layout: a description text view, a
 * circular preview image, a title text view, the root, and a header. The header field is the
 * binding of an included nav-bar layout rather than a plain view, so its inner views are reached
 * through that binding's own fields. Only subclasses reach the protected constructor, which stores
 * all five references. The inflate and bind overloads mirror the other bindings here, ending in
 * inflateInternal or bind with this layout id.
 */
package com.prilaren.dates.datessdk.databinding;

import com.prilaren.databinding.ItemNewEditProfileNavBarBinding;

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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemExperienceReviewPurchaseHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView experienceDesc;

  @NonNull
  public final CircleImageView experiencePreview;

  @NonNull
  public final AppCompatTextView experienceTitle;

  /**
   * Holds the nested binding for the included nav-bar layout, whose type comes from another
   * package, so the nav bar's views are read as header's fields.
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding header;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The header argument must be the nested binding of the included layout, not its root view.
   */
  protected ItemExperienceReviewPurchaseHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView experienceDesc, CircleImageView experiencePreview,
      AppCompatTextView experienceTitle, ItemNewEditProfileNavBarBinding header,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.experienceDesc = experienceDesc;
    this.experiencePreview = experiencePreview;
    this.experienceTitle = experienceTitle;
    this.header = header;
    this.root = root;
  }

  @NonNull
  public static ItemExperienceReviewPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component together with the caller's parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceReviewPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExperienceReviewPurchaseHeaderBinding>inflateInternal(inflater, R.layout.item_experience_review_purchase_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperienceReviewPurchaseHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceReviewPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<ItemExperienceReviewPurchaseHeaderBinding>inflateInternal(inflater, R.layout.item_experience_review_purchase_header, null, false, component);
  }

  public static ItemExperienceReviewPurchaseHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperienceReviewPurchaseHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of the review-purchase header layout for this cast to
    // hold.
    return (ItemExperienceReviewPurchaseHeaderBinding)bind(component, view, R.layout.item_experience_review_purchase_header);
  }
}
