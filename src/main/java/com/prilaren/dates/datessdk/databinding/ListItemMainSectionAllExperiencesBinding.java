/*
 * Typed access to the views of list_item_main_section_all_experiences: a label, a RecyclerView
 * named list, a retry image and the ConstraintLayout root. An instance comes from an inflate
 * method, which inflates the layout, or from bind, which wraps a view already inflated from it.
 * Each goes through ViewDataBinding with the default component unless one is passed. The protected
 * constructor fills the final fields once, so they keep pointing at the same views for the
 * binding's life.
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
 * Typed holder for list_item_main_section_all_experiences.
 */
public abstract class ListItemMainSectionAllExperiencesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView label;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView retryLoad;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * A subclass must pass its views in the order label, list, retryLoad, root, whatever slots they
   * take in its view array. Each is stored as given.
   */
  protected ListItemMainSectionAllExperiencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView label,
      androidx.recyclerview.widget.RecyclerView list,
      androidx.appcompat.widget.AppCompatImageView retryLoad,
      androidx.constraintlayout.widget.ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.list = list;
    this.retryLoad = retryLoad;
    this.root = root;
  }

  @NonNull
  public static ListItemMainSectionAllExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainSectionAllExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMainSectionAllExperiencesBinding>inflateInternal(inflater, R.layout.list_item_main_section_all_experiences, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainSectionAllExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainSectionAllExperiencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so LayoutInflater drops the root's XML layout
    // params. For a row inside a list, use the three-argument form with the parent.
    return ViewDataBinding.<ListItemMainSectionAllExperiencesBinding>inflateInternal(inflater, R.layout.list_item_main_section_all_experiences, null, false, component);
  }

  public static ListItemMainSectionAllExperiencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMainSectionAllExperiencesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMainSectionAllExperiencesBinding)bind(component, view, R.layout.list_item_main_section_all_experiences);
  }
}
