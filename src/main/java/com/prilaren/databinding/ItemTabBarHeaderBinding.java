/*
 * Gives typed access to the icon and title views of the item_tab_bar_header layout, and offers
 * static factories that either inflate that layout or wrap a view that is already inflated. Every
 * factory ends in a ViewDataBinding call keyed by R.layout.item_tab_bar_header. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the ones that take it.
 * Instances come from a subclass, since the constructor is protected and takes views that were
 * already looked up.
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
 * Typed holder for item_tab_bar_header.
 */
public abstract class ItemTabBarHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  protected ItemTabBarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView title) {
    // _localFieldCount is handed to ViewDataBinding unchanged; ItemTabBarHeaderBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ItemTabBarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabBarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabBarHeaderBinding>inflateInternal(inflater, R.layout.item_tab_bar_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabBarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabBarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root is returned detached, and its
    // layout_ attributes are not resolved against any parent.
    return ViewDataBinding.<ItemTabBarHeaderBinding>inflateInternal(inflater, R.layout.item_tab_bar_header, null, false, component);
  }

  public static ItemTabBarHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabBarHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast fits only a view inflated from this
    // same layout.
    return (ItemTabBarHeaderBinding)bind(component, view, R.layout.item_tab_bar_header);
  }
}
