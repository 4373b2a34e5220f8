/*
 * Holds the about-user layout, R.layout.item_new_about_user: an included more-info header binding,
 * a RecyclerView and the root ConstraintLayout. It also carries two bindable variables, a
 * PotentialMatch and a ResourceProvider. The setters are abstract and a subclass supplies them,
 * while the getters just return the protected fields, so a getter shows whatever the last setter
 * stored. Instances come from the inflate and bind factories, whose shorter overloads add
 * DataBindingUtil's default component.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;
import com.prilaren.dataobjects.PotentialMatch;
import com.prilaren.util.ResourceProvider;

/**
 * Abstract because the setters for user and res are left to a subclass.
 */
public abstract class ItemNewAboutUserBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: the header's views are reached through its own fields.
   */
  @NonNull
  public final ItemMoreInfoHeaderBinding headerInclude;

  @NonNull
  public final RecyclerView list;

  /**
   * This is the layout's top view; the root parameter of inflate is the parent container, which is
   * a different thing.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Null until setUser runs; getUser returns it unchanged.
   */
  @Bindable
  protected PotentialMatch mUser;

  /**
   * Null until setRes runs; getRes returns it unchanged.
   */
  @Bindable
  protected ResourceProvider mRes;

  protected ItemNewAboutUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMoreInfoHeaderBinding headerInclude, RecyclerView list, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.list = list;
    this.root = root;
  }

  /**
   * The subclass decides what storing a new value does beyond making it visible to getUser.
   */
  public abstract void setUser(@Nullable PotentialMatch user);

  @Nullable
  public PotentialMatch getUser() {
    return mUser;
  }

  public abstract void setRes(@Nullable ResourceProvider res);

  @Nullable
  public ResourceProvider getRes() {
    return mRes;
  }

  @NonNull
  public static ItemNewAboutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemNewAboutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here also decides the concrete binding type that inflateInternal returns.
    return ViewDataBinding.<ItemNewAboutUserBinding>inflateInternal(inflater, R.layout.item_new_about_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewAboutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemNewAboutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated view is not attached and gets no container layout params.
    return ViewDataBinding.<ItemNewAboutUserBinding>inflateInternal(inflater, R.layout.item_new_about_user, null, false, component);
  }

  @NonNull
  public static ItemNewAboutUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemNewAboutUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_new_about_user, because ViewDataBinding's bind looks up the
    // binding by that layout id.
    return (ItemNewAboutUserBinding)bind(component, view, R.layout.item_new_about_user);
  }
}
