/*
 * Exposes twelve typed views of the list_item_basic_user_info layout, including its
 * ConstraintLayout root, and supplies static inflate and bind factories for that layout. A
 * subclass looks the views up and passes them to the protected constructor, which stores them in
 * final fields in the same alphabetical order as its parameters. Inflation goes through
 * ViewDataBinding.inflateInternal keyed by R.layout.list_item_basic_user_info, and the overloads
 * without a component forward DataBindingUtil.getDefaultComponent(). Callers reach the views
 * directly through the public fields after inflating or binding.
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
 * Typed holder for list_item_basic_user_info.
 */
public abstract class ListItemBasicUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ageLocation;

  @NonNull
  public final android.widget.LinearLayout boostButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView boostCount;

  /**
   * A ConstraintLayout Group holds no content of its own; setting its visibility applies it to the
   * views the group references in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group boostGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  @NonNull
  public final android.widget.LinearLayout noteButton;

  @NonNull
  public final androidx.constraintlayout.widget.Group noteGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priorityMessageCount;

  @NonNull
  public final com.prilaren.ui.TopCropCircularImageView profilePic;

  /**
   * The layout's root ConstraintLayout, filled by the subclass from bindings[0], which is the same
   * view that getRoot() returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView verifiedBadge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView wardhopIcon;

  protected ListItemBasicUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView ageLocation,
      android.widget.LinearLayout boostButton,
      androidx.appcompat.widget.AppCompatTextView boostCount,
      androidx.constraintlayout.widget.Group boostGroup,
      androidx.appcompat.widget.AppCompatTextView name,
      android.widget.LinearLayout noteButton,
      androidx.constraintlayout.widget.Group noteGroup,
      androidx.appcompat.widget.AppCompatTextView priorityMessageCount,
      com.prilaren.ui.TopCropCircularImageView profilePic,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.appcompat.widget.AppCompatImageView verifiedBadge,
      androidx.appcompat.widget.AppCompatImageView wardhopIcon) {
    // _root is the inflated view held by ViewDataBinding, while the root parameter is the typed
    // field value; both name the same view when ListItemBasicUserInfoBindingImpl builds the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLocation = ageLocation;
    this.boostButton = boostButton;
    this.boostCount = boostCount;
    this.boostGroup = boostGroup;
    this.name = name;
    this.noteButton = noteButton;
    this.noteGroup = noteGroup;
    this.priorityMessageCount = priorityMessageCount;
    this.profilePic = profilePic;
    this.root = root;
    this.verifiedBadge = verifiedBadge;
    this.wardhopIcon = wardhopIcon;
  }

  @NonNull
  public static ListItemBasicUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inside these static factories, root is the parent ViewGroup parameter, not the root field,
    // which a static method cannot reach anyway.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasicUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBasicUserInfoBinding>inflateInternal(inflater, R.layout.list_item_basic_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBasicUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasicUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds the view
    // to a container.
    return ViewDataBinding.<ListItemBasicUserInfoBinding>inflateInternal(inflater, R.layout.list_item_basic_user_info, null, false, component);
  }

  public static ListItemBasicUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBasicUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from list_item_basic_user_info.
    return (ListItemBasicUserInfoBinding)bind(component, view, R.layout.list_item_basic_user_info);
  }
}
