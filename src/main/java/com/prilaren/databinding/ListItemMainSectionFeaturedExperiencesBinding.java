/*
 * Holds the featuredList RecyclerView, the retryLoad ImageView and the root ConstraintLayout of
 * list_item_main_section_featured_experiences, so callers reach them without findViewById. Every
 * factory names that layout id. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree. Overloads that
 * take no component pass DataBindingUtil's default one.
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

public abstract class ListItemMainSectionFeaturedExperiencesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView featuredList;

  @NonNull
  public final ImageView retryLoad;

  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0
   * because this layout observes nothing.
   */
  protected ListItemMainSectionFeaturedExperiencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView featuredList, ImageView retryLoad,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featuredList = featuredList;
    this.retryLoad = retryLoad;
    this.root = root;
  }

  @NonNull
  public static ListItemMainSectionFeaturedExperiencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set app-wide through DataBindingUtil, and it may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainSectionFeaturedExperiencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root at once. With false, adding it is
    // left to the caller while root still resolves the top element's layout params, the usual
    // choice for RecyclerView items.
    return ViewDataBinding.<ListItemMainSectionFeaturedExperiencesBinding>inflateInternal(inflater, R.layout.list_item_main_section_featured_experiences, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMainSectionFeaturedExperiencesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMainSectionFeaturedExperiencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemMainSectionFeaturedExperiencesBinding>inflateInternal(inflater, R.layout.list_item_main_section_featured_experiences, null, false, component);
  }

  public static ListItemMainSectionFeaturedExperiencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMainSectionFeaturedExperiencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for this layout id, so the
    // view passed in should be the root of this layout.
    return (ListItemMainSectionFeaturedExperiencesBinding)bind(component, view, R.layout.list_item_main_section_featured_experiences);
  }
}
