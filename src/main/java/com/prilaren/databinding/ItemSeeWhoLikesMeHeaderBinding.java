/*
 * Binds the item_see_who_likes_me_header layout and exposes the view with id more_options_button
 * as moreOptionsButton. That view arrives through the protected constructor. The static inflate
 * and bind methods produce instances for R.layout.item_see_who_likes_me_header and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
 * Typed holder for item_see_who_likes_me_header.
 */
public abstract class ItemSeeWhoLikesMeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View moreOptionsButton;

  /**
   * moreOptionsButton is the view that mapBindings placed in slot 1 for more_options_button.
   */
  protected ItemSeeWhoLikesMeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View moreOptionsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreOptionsButton = moreOptionsButton;
  }

  @NonNull
  public static ItemSeeWhoLikesMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeeWhoLikesMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSeeWhoLikesMeHeaderBinding>inflateInternal(inflater, R.layout.item_see_who_likes_me_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeeWhoLikesMeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeeWhoLikesMeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSeeWhoLikesMeHeaderBinding>inflateInternal(inflater, R.layout.item_see_who_likes_me_header, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_see_who_likes_me_header tree; the result is cast to
   * this type.
   */
  public static ItemSeeWhoLikesMeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeeWhoLikesMeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeeWhoLikesMeHeaderBinding)bind(component, view, R.layout.item_see_who_likes_me_header);
  }
}
