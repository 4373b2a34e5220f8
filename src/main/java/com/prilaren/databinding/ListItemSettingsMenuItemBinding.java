/*
 * Typed holder for the four views of the list_item_settings_menu_item layout: a root
 * ConstraintLayout with an icon, a title and a count. Every static inflate and bind factory ends
 * in the library's inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). A subclass supplies the already-cast views through
 * the protected constructor.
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
 * Typed holder for list_item_settings_menu_item.
 */
public abstract class ListItemSettingsMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView count;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * The views must already be cast to their declared types; they are stored in final fields and
   * never change afterwards.
   */
  protected ListItemSettingsMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView count,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ListItemSettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the view tree is returned detached; with a non-null root and attachToRoot
    // false, the root only supplies layout parameters.
    return ViewDataBinding.<ListItemSettingsMenuItemBinding>inflateInternal(inflater, R.layout.list_item_settings_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsMenuItemBinding>inflateInternal(inflater, R.layout.list_item_settings_menu_item, null, false, component);
  }

  public static ListItemSettingsMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind choosing the binding class from the layout id, so view must
    // be the root of this layout.
    return (ListItemSettingsMenuItemBinding)bind(component, view, R.layout.list_item_settings_menu_item);
  }
}
