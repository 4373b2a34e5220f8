/*
 * Typed entry point for inflating the item_comment_user_trait layout through Android data binding,
 * or for binding to a view already inflated from it. Overloads without a component argument insert
 * DataBindingUtil's default component and call the deprecated overloads. Those pass
 * R.layout.item_comment_user_trait to ViewDataBinding.inflateInternal or to bind, and the library
 * returns the concrete binding.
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
 * Typed holder for item_comment_user_trait.
 */
public abstract class ItemCommentUserTraitBinding extends ViewDataBinding {
  /**
   * Subclass-only constructor; _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected ItemCommentUserTraitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommentUserTraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentUserTraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view joins root depends on attachToRoot; root always helps form the layout
    // params.
    return ViewDataBinding.<ItemCommentUserTraitBinding>inflateInternal(inflater, R.layout.item_comment_user_trait, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentUserTraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentUserTraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the layout's root params unapplied, and the caller attaches the view
    // afterwards.
    return ViewDataBinding.<ItemCommentUserTraitBinding>inflateInternal(inflater, R.layout.item_comment_user_trait, null, false, component);
  }

  public static ItemCommentUserTraitBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentUserTraitBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the id selects the binding class, the cast works only for views inflated from
    // item_comment_user_trait.
    return (ItemCommentUserTraitBinding)bind(component, view, R.layout.item_comment_user_trait);
  }
}
