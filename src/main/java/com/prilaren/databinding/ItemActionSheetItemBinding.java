/*
 * Exposes typed references to the views of the item_action_sheet_item layout: three text views,
 * two image views and the root ConstraintLayout. All fields are final and filled once by the
 * protected constructor. The inflate and bind overloads are the entry points. Each non-deprecated
 * one supplies DataBindingUtil's default component and delegates to a deprecated form that names
 * R.layout.item_action_sheet_item.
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

public abstract class ItemActionSheetItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView count;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView desc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pinkBubble;

  /**
   * Holds the layout's top ConstraintLayout, not the parent ViewGroup that the inflate overloads
   * also call root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Parameters follow alphabetical field order rather than layout order; the subclass maps each
   * view slot to its place in this list.
   */
  protected ItemActionSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView count, androidx.appcompat.widget.AppCompatTextView desc,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatImageView pinkBubble, ConstraintLayout root,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.desc = desc;
    this.icon = icon;
    this.pinkBubble = pinkBubble;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ItemActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the view that parent's layout parameters
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionSheetItemBinding>inflateInternal(inflater, R.layout.item_action_sheet_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned view is detached.
    return ViewDataBinding.<ItemActionSheetItemBinding>inflateInternal(inflater, R.layout.item_action_sheet_item, null, false, component);
  }

  public static ItemActionSheetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemActionSheetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_action_sheet_item.
    return (ItemActionSheetItemBinding)bind(component, view, R.layout.item_action_sheet_item);
  }
}
