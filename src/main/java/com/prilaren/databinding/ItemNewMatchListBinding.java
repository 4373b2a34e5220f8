/*
 * Declares the typed holder for item_new_match_list, exposing its RecyclerView and a loader view
 * as final fields set once by the subclass constructor. Callers get an instance either by
 * inflating the layout anew or by binding a view tree already inflated from it. The short
 * overloads add DataBindingUtil's default component and delegate to the longer ones.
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
 * Typed holder for item_new_match_list.
 */
public abstract class ItemNewMatchListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView newMatchList;

  @NonNull
  public final android.view.View newMatchLoader;

  protected ItemNewMatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView newMatchList,
      android.view.View newMatchLoader) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding;
    // the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.newMatchList = newMatchList;
    this.newMatchLoader = newMatchLoader;
  }

  @NonNull
  public static ItemNewMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new tree; its views are reached through the fields, and its root
    // through getRoot().
    return ViewDataBinding.<ItemNewMatchListBinding>inflateInternal(inflater, R.layout.item_new_match_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewMatchListBinding>inflateInternal(inflater, R.layout.item_new_match_list, null, false, component);
  }

  public static ItemNewMatchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMatchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates no views, so the view must have been inflated from item_new_match_list for the
    // lookup to yield this type and the cast to hold.
    return (ItemNewMatchListBinding)bind(component, view, R.layout.item_new_match_list);
  }
}
