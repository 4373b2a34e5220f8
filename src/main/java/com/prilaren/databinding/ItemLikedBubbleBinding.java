/*
 * Abstract binding for the liked bubble item layout. It holds the like icon, the like text, the
 * view-like text and the container ConstraintLayout. Its static inflate and bind factories all
 * resolve to inflateInternal or the component-based bind with R.layout.item_liked_bubble, and the
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemLikedBubbleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatTextView likeText;

  @NonNull
  public final ConstraintLayout likedContainer;

  @NonNull
  public final AppCompatTextView viewLike;

  /**
   * The subclass passes the located views; likedContainer is the layout's root.
   */
  protected ItemLikedBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView likeIcon, AppCompatTextView likeText, ConstraintLayout likedContainer,
      AppCompatTextView viewLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.likedContainer = likedContainer;
    this.viewLike = viewLike;
  }

  @NonNull
  public static ItemLikedBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikedBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the inflated bubble, and attachToRoot decides whether it is also
    // added to root.
    return ViewDataBinding.<ItemLikedBubbleBinding>inflateInternal(inflater, R.layout.item_liked_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLikedBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikedBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the bubble is returned unattached for the caller
    // to place.
    return ViewDataBinding.<ItemLikedBubbleBinding>inflateInternal(inflater, R.layout.item_liked_bubble, null, false, component);
  }

  public static ItemLikedBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLikedBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold the liked bubble layout, since the result is cast to
    // ItemLikedBubbleBinding.
    return (ItemLikedBubbleBinding)bind(component, view, R.layout.item_liked_bubble);
  }
}
