/*
 * Holder for the skeleton-loader layout with no view fields, offering only inflation and binding
 * of an existing view. The inflate overloads go through ViewDataBinding.inflateInternal and the
 * bind overloads through ViewDataBinding.bind with this layout's id, and the overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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
 * Typed holder for item_swlm_skeleton_loader.
 */
public abstract class ItemSwlmSkeletonLoaderBinding extends ViewDataBinding {
  protected ItemSwlmSkeletonLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSwlmSkeletonLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters; a
    // null root makes the flag irrelevant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwlmSkeletonLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwlmSkeletonLoaderBinding>inflateInternal(inflater, R.layout.item_swlm_skeleton_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwlmSkeletonLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwlmSkeletonLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to a container.
    return ViewDataBinding.<ItemSwlmSkeletonLoaderBinding>inflateInternal(inflater, R.layout.item_swlm_skeleton_loader, null, false, component);
  }

  public static ItemSwlmSkeletonLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwlmSkeletonLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base method build the matching binding before the cast to this type.
    return (ItemSwlmSkeletonLoaderBinding)bind(component, view, R.layout.item_swlm_skeleton_loader);
  }
}
