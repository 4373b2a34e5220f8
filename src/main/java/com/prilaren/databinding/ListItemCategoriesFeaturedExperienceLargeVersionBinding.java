/*
 * Declares the eleven views of the list_item_categories_featured_experience_large_version layout
 * as non-null fields, plus the static factories that build the binding. The layout declares no
 * data variable, so any title, price, bubble or image has to be set directly on these view
 * references. The inflate overloads go through ViewDataBinding.inflateInternal with the layout id.
 * The bind overloads look up a binding for an already inflated view. Variants without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemCategoriesFeaturedExperienceLargeVersionBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final AppCompatTextView experienceDesc;

  @NonNull
  public final ImageView experienceImg;

  @NonNull
  public final AppCompatTextView experienceOriginalPrice;

  @NonNull
  public final AppCompatTextView experiencePrice;

  @NonNull
  public final AppCompatTextView experienceTitle;

  @NonNull
  public final AppCompatTextView featuredBubble;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final AppCompatTextView quantityBubble;

  /**
   * In the concrete binding this is bindings[0], the same view passed as _root. The root parameter
   * of the inflate overloads is something different: it is the parent container.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView soldOut;

  /**
   * Only stores the views. Here the parameter named root is the layout's ConstraintLayout, while
   * _root is the view handed to ViewDataBinding. Parameter order must match the subclass's super
   * call.
   */
  protected ListItemCategoriesFeaturedExperienceLargeVersionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View bottomMargin, AppCompatTextView experienceDesc,
      ImageView experienceImg, AppCompatTextView experienceOriginalPrice,
      AppCompatTextView experiencePrice, AppCompatTextView experienceTitle,
      AppCompatTextView featuredBubble, ImageView overlay, AppCompatTextView quantityBubble,
      ConstraintLayout root, AppCompatTextView soldOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.experienceDesc = experienceDesc;
    this.experienceImg = experienceImg;
    this.experienceOriginalPrice = experienceOriginalPrice;
    this.experiencePrice = experiencePrice;
    this.experienceTitle = experienceTitle;
    this.featuredBubble = featuredBubble;
    this.overlay = overlay;
    this.quantityBubble = quantityBubble;
    this.root = root;
    this.soldOut = soldOut;
  }

  /**
   * With attachToParent true the inflated item joins root. Otherwise root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCategoriesFeaturedExperienceLargeVersionBinding>inflateInternal(inflater, R.layout.list_item_categories_featured_experience_large_version, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so no layout parameters are applied until the view is attached
   * somewhere.
   */
  @NonNull
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemCategoriesFeaturedExperienceLargeVersionBinding>inflateInternal(inflater, R.layout.list_item_categories_featured_experience_large_version, null, false, component);
  }

  /**
   * Expects a view inflated from this layout, because the lookup is keyed on its layout id.
   */
  @NonNull
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ListItemCategoriesFeaturedExperienceLargeVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemCategoriesFeaturedExperienceLargeVersionBinding)bind(component, view, R.layout.list_item_categories_featured_experience_large_version);
  }
}
