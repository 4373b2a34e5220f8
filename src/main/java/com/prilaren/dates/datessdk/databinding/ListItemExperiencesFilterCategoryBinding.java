/*
 * Gives typed access to list_item_experiences_filter_category. The constructor stores two
 * AppCompatTextView widgets, categoryIcon and categoryTextView, and the root LinearLayout as
 * public final fields. Static inflate and bind overloads produce an instance from a LayoutInflater
 * or an existing view. Overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated ones, which pass this layout id to ViewDataBinding.inflateInternal or
 * bind and cast the result.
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
 * Typed holder for list_item_experiences_filter_category.
 */
public abstract class ListItemExperiencesFilterCategoryBinding extends ViewDataBinding {
  /**
   * categoryIcon is a text view, not an image view, so it is filled through the TextView API just
   * like the label.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView categoryIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView categoryTextView;

  /**
   * Despite the name, this is the layout's own LinearLayout, not the parent ViewGroup that the
   * inflate overloads also call root.
   */
  @NonNull
  public final android.widget.LinearLayout root;

  protected ListItemExperiencesFilterCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView categoryIcon,
      androidx.appcompat.widget.AppCompatTextView categoryTextView,
      android.widget.LinearLayout root) {
    // The base class is initialised first; each final field is then assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryIcon = categoryIcon;
    this.categoryTextView = categoryTextView;
    this.root = root;
  }

  @NonNull
  public static ListItemExperiencesFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperiencesFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with root set and false, root is used only for
    // layout params.
    return ViewDataBinding.<ListItemExperiencesFilterCategoryBinding>inflateInternal(inflater, R.layout.list_item_experiences_filter_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperiencesFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperiencesFilterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned view.
    return ViewDataBinding.<ListItemExperiencesFilterCategoryBinding>inflateInternal(inflater, R.layout.list_item_experiences_filter_category, null, false, component);
  }

  public static ListItemExperiencesFilterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperiencesFilterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemExperiencesFilterCategoryBinding)bind(component, view, R.layout.list_item_experiences_filter_category);
  }
}
