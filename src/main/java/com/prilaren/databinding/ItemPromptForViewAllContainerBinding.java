/*
 * Gives typed access to the item_prompt_for_view_all_container layout, whose only bound view is
 * its root. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_prompt_for_view_all_container. The bind overloads instead wrap a view tree that
 * was inflated elsewhere. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so the short forms and the deprecated forms run the same
 * path.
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
 * Typed holder for item_prompt_for_view_all_container.
 */
public abstract class ItemPromptForViewAllContainerBinding extends ViewDataBinding {
  /**
   * Only subclasses call this, and the factories below create them. _localFieldCount is the number
   * of observed fields, and the implementation passes 0.
   */
  protected ItemPromptForViewAllContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the new view is added to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemPromptForViewAllContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromptForViewAllContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPromptForViewAllContainerBinding>inflateInternal(inflater, R.layout.item_prompt_for_view_all_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromptForViewAllContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromptForViewAllContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPromptForViewAllContainerBinding>inflateInternal(inflater, R.layout.item_prompt_for_view_all_container, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_prompt_for_view_all_container tree, since the result
   * is cast to this type.
   */
  public static ItemPromptForViewAllContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromptForViewAllContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPromptForViewAllContainerBinding)bind(component, view, R.layout.item_prompt_for_view_all_container);
  }
}
