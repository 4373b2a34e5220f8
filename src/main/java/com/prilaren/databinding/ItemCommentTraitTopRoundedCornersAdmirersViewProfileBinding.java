/*
 * Typed entry point for inflating the item_comment_trait_top_rounded_corners_admirers_view_profile
 * layout through Android data binding, or for binding to a view already inflated from it.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads that accept one. Those hand the layout resource id to
 * ViewDataBinding.inflateInternal or to bind, and the library returns the matching concrete
 * subclass.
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
 * Typed holder for item_comment_trait_top_rounded_corners_admirers_view_profile.
 */
public abstract class ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding extends ViewDataBinding {
  /**
   * Reached only through subclasses, which state how many observable fields they track in
   * _localFieldCount.
   */
  protected ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers never pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root only supplies layout params or also receives the inflated
    // view as a child.
    return ViewDataBinding.<ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding>inflateInternal(inflater, R.layout.item_comment_trait_top_rounded_corners_admirers_view_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, and the next overload inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the root element's layout params are dropped, and the
    // view stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding>inflateInternal(inflater, R.layout.item_comment_trait_top_rounded_corners_admirers_view_profile, null, false, component);
  }

  public static ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding bind(@NonNull View view) {
    // Attaches a binding to an existing view rather than creating a new view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds, so the cast holds only for
    // views inflated from this same layout.
    return (ItemCommentTraitTopRoundedCornersAdmirersViewProfileBinding)bind(component, view, R.layout.item_comment_trait_top_rounded_corners_admirers_view_profile);
  }
}
