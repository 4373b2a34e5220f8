/*
 * Declares the typed holder for list_item_instagram_tile. The layout exposes no child views as
 * fields, so callers reach its content only through getRoot(). The static inflate overloads create
 * the tree from R.layout.list_item_instagram_tile through ViewDataBinding.inflateInternal. The
 * bind overloads wrap an existing tree. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for list_item_instagram_tile.
 */
public abstract class ListItemInstagramTileBinding extends ViewDataBinding {
  /**
   * This constructor takes no view arguments, because the layout has no id-bearing children bound
   * to fields.
   */
  protected ListItemInstagramTileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemInstagramTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tile is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInstagramTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.list_item_instagram_tile decides which XML is inflated.
    return ViewDataBinding.<ListItemInstagramTileBinding>inflateInternal(inflater, R.layout.list_item_instagram_tile, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInstagramTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInstagramTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemInstagramTileBinding>inflateInternal(inflater, R.layout.list_item_instagram_tile, null, false, component);
  }

  public static ListItemInstagramTileBinding bind(@NonNull View view) {
    // For a view already inflated from the tile layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemInstagramTileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this holder type.
    return (ListItemInstagramTileBinding)bind(component, view, R.layout.list_item_instagram_tile);
  }
}
