/*
 * Exposes ten views of the list_item_categories_featured_experience_large_version layout as final
 * typed fields: image views, text views, one plain View and the root ConstraintLayout. It also
 * offers static factories that inflate that layout or bind a view already inflated from it. The
 * non-deprecated factories supply DataBindingUtil's default component and forward to deprecated
 * overloads, which give the layout id to ViewDataBinding. The concrete subclass it creates then
 * passes each found view to the protected constructor.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public abstract class ListItemCategoriesFeaturedExperienceLargeVersionBinding extends ViewDataBinding {
  /**
   * This field is held as a plain View rather than a widget subclass, so only View methods apply
   * to it without a cast.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final AppCompatTextView experienceDesc;

  @NonNull
  public final AppCompatImageView experienceImg;

  @NonNull
  public final AppCompatTextView experienceOriginalPrice;

  @NonNull
  public final AppCompatTextView experiencePrice;

  @NonNull
  public final AppCompatTextView experienceTitle;

  @NonNull
  public final AppCompatImageView overlay;

  @NonNull
  public final AppCompatTextView quantityBubble;

  /**
   * This is the top of the inflated tree, the same view that getRoot returns on this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView soldOut;

  /**
   * Parameters follow the field names alphabetically, not the slot order the subclass receives its
   * views in, so each view must be matched to its parameter by name.
   */
  protected ListItemCategoriesFeaturedExperienceLargeVersionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View bottomMargin, AppCompatTextView experienceDesc,
      AppCompatImageView experienceImg, AppCompatTextView experienceOriginalPrice,
      AppCompatTextView experiencePrice, AppCompatTextView experienceTitle,
      AppCompatImageView overlay, AppCompatTextView quantityBubble, ConstraintLayout root,
      AppCompatTextView soldOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.experienceDesc = experienceDesc;
    this.experienceImg = experienceImg;
    this.experienceOriginalPrice = experienceOriginalPrice;
    this.experiencePrice = experiencePrice;
    this.experienceTitle = experienceTitle;
    this.overlay = overlay;
    this.quantityBubble = quantityBubble;
    this.root = root;
    this.soldOut = soldOut;
  }

  @NonNull
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null parent only lends layout parameters; with true, the
    // inflated row is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding already typed to this class.
    return ViewDataBinding.<ListItemCategoriesFeaturedExperienceLargeVersionBinding>inflateInternal(inflater, R.layout.list_item_categories_featured_experience_large_version, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the result is a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemCategoriesFeaturedExperienceLargeVersionBinding>inflateInternal(inflater, R.layout.list_item_categories_featured_experience_large_version, null, false, component);
  }

  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in is expected to have been inflated from this same layout id; the cast
    // relies on that.
    return (ListItemCategoriesFeaturedExperienceLargeVersionBinding)bind(component, view, R.layout.list_item_categories_featured_experience_large_version);
  }
}
