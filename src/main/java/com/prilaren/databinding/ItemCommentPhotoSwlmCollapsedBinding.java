/*
 * Exposes the included user photo block of the collapsed photo comment layout as a typed child
 * binding, plus static helpers that inflate or bind that layout. The root view is not kept as a
 * field here; the concrete class holds it. Each overload without a component fills in
 * DataBindingUtil's default and defers to its deprecated twin, which inflates or binds by layout
 * id through ViewDataBinding.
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

public abstract class ItemCommentPhotoSwlmCollapsedBinding extends ViewDataBinding {
  @NonNull
  public final ItemCommentUserPhotoBinding userPhotoOriginalBlock;

  /**
   * userPhotoOriginalBlock is the binding of the included photo layout, so the views inside that
   * include are reached through it rather than as fields here.
   */
  protected ItemCommentPhotoSwlmCollapsedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCommentUserPhotoBinding userPhotoOriginalBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userPhotoOriginalBlock = userPhotoOriginalBlock;
  }

  @NonNull
  public static ItemCommentPhotoSwlmCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for layout parameters; true also adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentPhotoSwlmCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentPhotoSwlmCollapsedBinding>inflateInternal(inflater, R.layout.item_comment_photo_swlm_collapsed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentPhotoSwlmCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentPhotoSwlmCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is unattached and the layout_ attributes on its XML root
    // are not applied.
    return ViewDataBinding.<ItemCommentPhotoSwlmCollapsedBinding>inflateInternal(inflater, R.layout.item_comment_photo_swlm_collapsed, null, false, component);
  }

  public static ItemCommentPhotoSwlmCollapsedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentPhotoSwlmCollapsedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the lookup by layout id decides which binding
    // class is built, and the cast assumes it is this one.
    return (ItemCommentPhotoSwlmCollapsedBinding)bind(component, view, R.layout.item_comment_photo_swlm_collapsed);
  }
}
