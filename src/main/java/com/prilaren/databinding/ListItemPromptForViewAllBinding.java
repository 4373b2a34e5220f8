/*
 * Defines the typed holder for the view-all prompt list item. Its layout includes a nested layout,
 * and that nested layout's own binding is exposed as containerInclude next to the root container.
 * The inflate overloads without a component forward with DataBindingUtil's default component, and
 * the component overloads inflate the layout through ViewDataBinding.inflateInternal. bind wraps a
 * view inflated earlier. A subclass supplies the root view and the nested binding through the
 * protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemPromptForViewAllBinding extends ViewDataBinding {
  /**
   * A binding in its own right, so the nested container's views are reached through it rather than
   * directly on this class.
   */
  @NonNull
  public final ItemPromptForViewAllContainerBinding containerInclude;

  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve. A subclass that
   * watches the nested binding passes a count that covers it.
   */
  protected ListItemPromptForViewAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemPromptForViewAllContainerBinding containerInclude,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerInclude = containerInclude;
    this.root = root;
  }

  @NonNull
  public static ListItemPromptForViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root only matters for layout parameters or attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPromptForViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates the included container, so both bindings are ready when
    // this returns.
    return ViewDataBinding.<ListItemPromptForViewAllBinding>inflateInternal(inflater, R.layout.list_item_prompt_for_view_all, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPromptForViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPromptForViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view with no parent.
    return ViewDataBinding.<ListItemPromptForViewAllBinding>inflateInternal(inflater, R.layout.list_item_prompt_for_view_all, null, false, component);
  }

  public static ListItemPromptForViewAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPromptForViewAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_prompt_for_view_all.
    return (ListItemPromptForViewAllBinding)bind(component, view, R.layout.list_item_prompt_for_view_all);
  }
}
