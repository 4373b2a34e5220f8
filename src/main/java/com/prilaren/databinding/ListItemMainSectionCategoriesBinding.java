/*
 * Gives typed access to the three views of the list_item_main_section_categories layout: a
 * RecyclerView, a retry ImageView and the root ConstraintLayout. Every static factory ends in one
 * of two ViewDataBinding calls. inflateInternal builds a new view tree, and bind wraps a tree that
 * already exists. Each passes the layout id so that the data binding library returns the concrete
 * subclass that fills these fields.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;

public abstract class ListItemMainSectionCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final ImageView retryLoad;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Only subclasses call this, passing in views they have already found in the hierarchy; the
   * fields are final, so they stay fixed for the life of the binding.
   */
  protected ListItemMainSectionCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoriesList, ImageView retryLoad,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesList = categoriesList;
    this.retryLoad = retryLoad;
    this.root = root;
  }

  @NonNull
  public static ListItemMainSectionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainSectionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; with attachToRoot true the new tree is added to root, otherwise root
    // only supplies LayoutParams for the layout's top element.
    return ViewDataBinding.<ListItemMainSectionCategoriesBinding>inflateInternal(inflater, R.layout.list_item_main_section_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainSectionCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainSectionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the top element's layout_ attributes are not turned
    // into LayoutParams until some container adds the view.
    return ViewDataBinding.<ListItemMainSectionCategoriesBinding>inflateInternal(inflater, R.layout.list_item_main_section_categories, null, false, component);
  }

  public static ListItemMainSectionCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMainSectionCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemMainSectionCategoriesBinding)bind(component, view, R.layout.list_item_main_section_categories);
  }
}
