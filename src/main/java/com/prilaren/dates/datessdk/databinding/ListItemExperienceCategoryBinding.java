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
 * Typed holder for list_item_experience_category.
 */
public abstract class ListItemExperienceCategoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoryList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView categoryTitleLabel;

  @NonNull
  public final android.widget.LinearLayout categoryViewAll;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; the local field
   * count goes to the base class unchanged.
   */
  protected ListItemExperienceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView categoryList,
      androidx.appcompat.widget.AppCompatTextView categoryTitleLabel,
      android.widget.LinearLayout categoryViewAll,
      androidx.constraintlayout.widget.ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.categoryTitleLabel = categoryTitleLabel;
    this.categoryViewAll = categoryViewAll;
    this.root = root;
  }

  @NonNull
  public static ListItemExperienceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which DataBindingUtil holds as null until one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to the given parent; when false the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ListItemExperienceCategoryBinding>inflateInternal(inflater, R.layout.list_item_experience_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperienceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ListItemExperienceCategoryBinding>inflateInternal(inflater, R.layout.list_item_experience_category, null, false, component);
  }

  public static ListItemExperienceCategoryBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperienceCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call is keyed by this layout's id, and its result is cast to this type.
    return (ListItemExperienceCategoryBinding)bind(component, view, R.layout.list_item_experience_category);
  }
}
