/*
 * Exposes the five views of item_new_edit_profile_nav_bar and one bindable String, mTitle, plus
 * static helpers to inflate that layout or bind an existing view from it. Subclasses implement
 * setTitle, and getTitle just returns the stored field. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout id, using the default component unless
 * one is passed.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilaren.R;

public abstract class ItemNewEditProfileNavBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backnav;

  @NonNull
  public final CollapsingToolbarLayout header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final AppCompatTextView title;

  protected ItemNewEditProfileNavBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backnav, CollapsingToolbarLayout header,
      AppCompatImageView icon, AppCompatTextView skip, AppCompatTextView title) {
    // The views are fixed here; only mTitle changes after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.backnav = backnav;
    this.header = header;
    this.icon = icon;
    this.skip = skip;
    this.title = title;
  }

  /**
   * The title the including layouts set (ActivityFirebaseAuthBindingImpl's header); shown in title.
   */
  @Bindable
  protected String mTitle;

  /**
   * ItemNewEditProfileNavBarBindingImpl stores the value, flags it dirty, notifies observers and
   * schedules a rebind; null is accepted.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Null until setTitle runs. It reads the field, not the text view, so it can differ from what
    // title shows when the layout supplies its own text.
    return mTitle;
  }

  @NonNull
  public static ItemNewEditProfileNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, attachToRoot decides whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewEditProfileNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewEditProfileNavBarBinding>inflateInternal(inflater, R.layout.item_new_edit_profile_nav_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewEditProfileNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the tree is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewEditProfileNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewEditProfileNavBarBinding>inflateInternal(inflater, R.layout.item_new_edit_profile_nav_bar, null, false, component);
  }

  public static ItemNewEditProfileNavBarBinding bind(@NonNull View view) {
    // The view should be the root of an item_new_edit_profile_nav_bar tree; set the title
    // afterwards through setTitle or setVariable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewEditProfileNavBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemNewEditProfileNavBarBinding)bind(component, view, R.layout.item_new_edit_profile_nav_bar);
  }
}
