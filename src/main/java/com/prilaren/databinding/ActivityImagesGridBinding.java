/*
 * Holds references for the image-grid layout: an included nav-bar binding, a loading overlay, a
 * prompt image and a RecyclerView. It also provides factories that inflate
 * R.layout.activity_images_grid through ViewDataBinding.inflateInternal, or attach to an existing
 * tree through ViewDataBinding.bind. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;

public abstract class ActivityImagesGridBinding extends ViewDataBinding {
  /**
   * This is a child binding for an included layout rather than a view, so its contents are set
   * through that binding's own methods.
   */
  @NonNull
  public final ItemNewEditProfileNavBarAppBinding header;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final AppCompatImageView promptPhoto;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The references are final and set only here; _localFieldCount tells the base class how many
   * observed local fields to track.
   */
  protected ActivityImagesGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemNewEditProfileNavBarAppBinding header, FrameLayout loader,
      AppCompatImageView promptPhoto, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.loader = loader;
    this.promptPhoto = promptPhoto;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityImagesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityImagesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_images_grid under root, attaching only if attachToRoot is true, and casts
    // the result to this type.
    return (ActivityImagesGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_images_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagesGridBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view; delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityImagesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the tree detached for the caller to add.
    return (ActivityImagesGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_images_grid, null, false, component);
  }

  public static ActivityImagesGridBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ActivityImagesGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_images_grid layout, since this layout id decides
    // which binding class is built.
    return (ActivityImagesGridBinding)bind(component, view, R.layout.activity_images_grid);
  }
}
