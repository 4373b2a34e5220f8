/*
 * Gives typed access to the views of list_item_basic_user_info_updated, including two nested
 * ItemActionSheetItemBinding instances for included layouts, and supplies static inflate and bind
 * factories for that layout. The protected constructor receives views and nested bindings that a
 * subclass has already looked up, and stores each in a final public field in alphabetical
 * parameter order. Every factory resolves to a ViewDataBinding call keyed by
 * R.layout.list_item_basic_user_info_updated, with the short overloads filling in
 * DataBindingUtil.getDefaultComponent(). The result is used by reading its fields, as this type
 * declares no binding variables.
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
 * Typed holder for list_item_basic_user_info_updated.
 */
public abstract class ListItemBasicUserInfoUpdatedBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is positioned from the views it references and serves as a
   * constraint anchor rather than drawn content.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.LinearLayout boostButton;

  @NonNull
  public final androidx.constraintlayout.widget.Group boostGroup;

  /**
   * Holds a whole nested binding, not a view; its own fields reach the views of the included
   * layout, and its getRoot() gives the included root.
   */
  @NonNull
  public final com.prilaren.databinding.ItemActionSheetItemBinding boostInclude;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView completeProfileButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView flag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView location;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  @NonNull
  public final android.widget.LinearLayout noteButton;

  @NonNull
  public final androidx.constraintlayout.widget.Group noteGroup;

  /**
   * Same type as boostInclude, so the two included copies are told apart only by which field holds
   * them.
   */
  @NonNull
  public final com.prilaren.databinding.ItemActionSheetItemBinding noteInclude;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout profileIncompleteWarning;

  @NonNull
  public final com.prilaren.ui.TopCropCircularImageView profilePic;

  /**
   * Named root, like the ViewGroup parameter of the static inflate overloads, but the two are
   * unrelated.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView upgradeButton;

  protected ListItemBasicUserInfoUpdatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier,
      android.widget.LinearLayout boostButton,
      androidx.constraintlayout.widget.Group boostGroup,
      com.prilaren.databinding.ItemActionSheetItemBinding boostInclude,
      androidx.appcompat.widget.AppCompatTextView completeProfileButton,
      androidx.appcompat.widget.AppCompatImageView flag,
      androidx.appcompat.widget.AppCompatTextView location,
      androidx.appcompat.widget.AppCompatTextView name,
      android.widget.LinearLayout noteButton,
      androidx.constraintlayout.widget.Group noteGroup,
      com.prilaren.databinding.ItemActionSheetItemBinding noteInclude,
      androidx.constraintlayout.widget.ConstraintLayout profileIncompleteWarning,
      com.prilaren.ui.TopCropCircularImageView profilePic,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.appcompat.widget.AppCompatTextView upgradeButton) {
    // _root goes to ViewDataBinding for getRoot(); the root field is stored separately below.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.boostButton = boostButton;
    this.boostGroup = boostGroup;
    this.boostInclude = boostInclude;
    this.completeProfileButton = completeProfileButton;
    this.flag = flag;
    this.location = location;
    this.name = name;
    this.noteButton = noteButton;
    this.noteGroup = noteGroup;
    this.noteInclude = noteInclude;
    this.profileIncompleteWarning = profileIncompleteWarning;
    this.profilePic = profilePic;
    this.root = root;
    this.upgradeButton = upgradeButton;
  }

  @NonNull
  public static ListItemBasicUserInfoUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the parent ViewGroup argument; a null parent means the inflated view's layout_
    // attributes go unresolved until it is added somewhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasicUserInfoUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBasicUserInfoUpdatedBinding>inflateInternal(inflater, R.layout.list_item_basic_user_info_updated, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBasicUserInfoUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasicUserInfoUpdatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument overload with no parent and attachToRoot false.
    return ViewDataBinding.<ListItemBasicUserInfoUpdatedBinding>inflateInternal(inflater, R.layout.list_item_basic_user_info_updated, null, false, component);
  }

  public static ListItemBasicUserInfoUpdatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBasicUserInfoUpdatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast from the base bind result fits only a view inflated from
    // list_item_basic_user_info_updated.
    return (ListItemBasicUserInfoUpdatedBinding)bind(component, view, R.layout.list_item_basic_user_info_updated);
  }
}
