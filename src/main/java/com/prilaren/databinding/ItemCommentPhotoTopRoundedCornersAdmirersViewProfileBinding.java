/*
 * Typed handles for the rounded-corner photo comment layout: a plain View with id photo_root, the
 * ConstraintLayout root, and the binding of the included user photo block. Static inflate and bind
 * helpers create the binding or attach it to a view. The ones without a component argument fill in
 * DataBindingUtil's default and call their deprecated twins, which pass the layout id to
 * ViewDataBinding.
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

public abstract class ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View photoRoot;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemCommentUserPhotoBinding userPhotoOriginalBlock;

  /**
   * The concrete class passes these from its mapped array: photoRoot from slot 2, root from slot 0
   * and the include from slot 1.
   */
  protected ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View photoRoot, ConstraintLayout root,
      ItemCommentUserPhotoBinding userPhotoOriginalBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoRoot = photoRoot;
    this.root = root;
    this.userPhotoOriginalBlock = userPhotoOriginalBlock;
  }

  @NonNull
  public static ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; true also adds the inflated view
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding>inflateInternal(inflater, R.layout.item_comment_photo_top_rounded_corners_admirers_view_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and the layout_ attributes on its XML
    // root are not applied.
    return ViewDataBinding.<ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding>inflateInternal(inflater, R.layout.item_comment_photo_top_rounded_corners_admirers_view_profile, null, false, component);
  }

  public static ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the binding class is chosen from the layout id and
    // the cast assumes it matches.
    return (ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding)bind(component, view, R.layout.item_comment_photo_top_rounded_corners_admirers_view_profile);
  }
}
