/*
 * Typed access to the three views of list_item_main_section_featured_experiences: the featuredList
 * RecyclerView, the retryLoad image and the ConstraintLayout root. Static inflate methods build
 * the layout, and bind wraps a view already inflated from it. Each reaches ViewDataBinding with
 * the layout id and, unless given one, the default binding component. A concrete subclass passes
 * the views through the protected constructor, which stores them in final fields that do not
 * change after that.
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
 * Typed holder for list_item_main_section_featured_experiences.
 */
public abstract class ListItemMainSectionFeaturedExperiencesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView featuredList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView retryLoad;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * A subclass must pass featuredList, retryLoad and root in this order; each view is stored as
   * given.
   */
  protected ListItemMainSectionFeaturedExperiencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView featuredList,
      androidx.appcompat.widget.AppCompatImageView retryLoad,
      androidx.constraintlayout.widget.ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featuredList = featuredList;
    this.retryLoad = retryLoad;
    this.root = root;
  }

  @NonNull
  public static ListItemMainSectionFeaturedExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainSectionFeaturedExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms that take a component are marked deprecated. The other forms reach this
    // one or its sibling with DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ListItemMainSectionFeaturedExperiencesBinding>inflateInternal(inflater, R.layout.list_item_main_section_featured_experiences, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainSectionFeaturedExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainSectionFeaturedExperiencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemMainSectionFeaturedExperiencesBinding>inflateInternal(inflater, R.layout.list_item_main_section_featured_experiences, null, false, component);
  }

  public static ListItemMainSectionFeaturedExperiencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMainSectionFeaturedExperiencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from list_item_main_section_featured_experiences.
    return (ListItemMainSectionFeaturedExperiencesBinding)bind(component, view, R.layout.list_item_main_section_featured_experiences);
  }
}
