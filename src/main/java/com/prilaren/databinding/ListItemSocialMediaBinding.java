/*
 * Typed holder for the list_item_social_media layout: a root ConstraintLayout and six image views
 * used as buttons, each kept in a final public field. Callers get an instance through the inflate
 * or bind factories. These all reach the library's inflateInternal or bind with
 * R.layout.list_item_social_media, and the versions without a component fill in
 * DataBindingUtil.getDefaultComponent(). The subclass maps the views and passes them to the
 * protected constructor.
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
 * Typed holder for list_item_social_media.
 */
public abstract class ListItemSocialMediaBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView blogButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView facebookButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView instagramButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView redditButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tikTokButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView youTubeButton;

  /**
   * The parameters are positional, and all six image views share one type, so a swapped argument
   * would still compile but wire the wrong view into a field.
   */
  protected ListItemSocialMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView blogButton,
      androidx.appcompat.widget.AppCompatImageView facebookButton,
      androidx.appcompat.widget.AppCompatImageView instagramButton,
      androidx.appcompat.widget.AppCompatImageView redditButton,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.appcompat.widget.AppCompatImageView tikTokButton,
      androidx.appcompat.widget.AppCompatImageView youTubeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogButton = blogButton;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.redditButton = redditButton;
    this.root = root;
    this.tikTokButton = tikTokButton;
    this.youTubeButton = youTubeButton;
  }

  @NonNull
  public static ListItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, which is the one place that names the layout for
    // attached inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the returned binding still
    // belongs to this layout's own root, not to the parent.
    return ViewDataBinding.<ListItemSocialMediaBinding>inflateInternal(inflater, R.layout.list_item_social_media, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemSocialMediaBinding>inflateInternal(inflater, R.layout.list_item_social_media, null, false, component);
  }

  /**
   * Expects a view that is already the root of this layout and returns its binding.
   */
  public static ListItemSocialMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSocialMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemSocialMediaBinding)bind(component, view, R.layout.list_item_social_media);
  }
}
