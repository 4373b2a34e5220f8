/*
 * Declares the typed view holder for the item_new_edit_profile_nav_bar_app layout: four view
 * fields fixed at construction, plus a bindable title string that a subclass writes through
 * setTitle. The inflate methods build a new view tree from the layout, and the bind methods wrap a
 * tree that already exists. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which ends in
 * ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for item_new_edit_profile_nav_bar_app.
 */
public abstract class ItemNewEditProfileNavBarAppBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View backnav;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView untintedIcon;

  /**
   * Read by getTitle and by the subclass's binding pass; in the subclass shown, only setTitle
   * writes it, so it stays null until that call.
   */
  @Bindable
  protected java.lang.String mTitle;

  protected ItemNewEditProfileNavBarAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backnav,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatImageView untintedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backnav = backnav;
    this.icon = icon;
    this.title = title;
    this.untintedIcon = untintedIcon;
  }

  /**
   * In ItemNewEditProfileNavBarAppBindingImpl this stores the value, sets a dirty bit and requests
   * a rebind, so the text view changes on a later binding pass rather than inside this call.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemNewEditProfileNavBarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewEditProfileNavBarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new tree is not added;
    // with true, the tree is added to root and the returned binding still belongs to the new tree.
    return ViewDataBinding.<ItemNewEditProfileNavBarAppBinding>inflateInternal(inflater, R.layout.item_new_edit_profile_nav_bar_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewEditProfileNavBarAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewEditProfileNavBarAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the new root gets no layout params from a container until the caller adds it
    // to one.
    return ViewDataBinding.<ItemNewEditProfileNavBarAppBinding>inflateInternal(inflater, R.layout.item_new_edit_profile_nav_bar_app, null, false, component);
  }

  public static ItemNewEditProfileNavBarAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewEditProfileNavBarAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates no views: the view must already come from item_new_edit_profile_nav_bar_app so that
    // the lookup by layout id yields this type for the cast.
    return (ItemNewEditProfileNavBarAppBinding)bind(component, view, R.layout.item_new_edit_profile_nav_bar_app);
  }
}
