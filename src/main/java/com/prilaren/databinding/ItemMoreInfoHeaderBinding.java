/*
 * Exposes the views of the more-info header layout, R.layout.item_more_info_header: a
 * RecyclerView, a close container, the root ConstraintLayout and a first-name text view. Instances
 * come from the static inflate and bind factories, which either inflate the layout or wrap a view
 * that is already inflated. The non-deprecated overloads supply DataBindingUtil's default
 * component and pass it on to the Object-typed variants, which call into ViewDataBinding.
 * ItemNewAboutUserBinding also holds this binding as an included child.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;

/**
 * Every field is final and non-null, so a subclass must find each view before it calls the
 * constructor.
 */
public abstract class ItemMoreInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView basicInfoList;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final AppCompatTextView usersFirstName;

  /**
   * Only stores the four views; _localFieldCount tells ViewDataBinding how many observed slots the
   * subclass uses.
   */
  protected ItemMoreInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView basicInfoList, LinearLayout close, ConstraintLayout headerRoot,
      AppCompatTextView usersFirstName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoList = basicInfoList;
    this.close = close;
    this.headerRoot = headerRoot;
    this.usersFirstName = usersFirstName;
  }

  @NonNull
  public static ItemMoreInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params; with true, the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemMoreInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends in inflateInternal with this layout id, and the type of the returned
    // object follows from that id.
    return ViewDataBinding.<ItemMoreInfoHeaderBinding>inflateInternal(inflater, R.layout.item_more_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemMoreInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is neither attached nor given container layout
    // params.
    return ViewDataBinding.<ItemMoreInfoHeaderBinding>inflateInternal(inflater, R.layout.item_more_info_header, null, false, component);
  }

  @NonNull
  public static ItemMoreInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemMoreInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Only works for a view inflated from item_more_info_header, because the lookup is keyed by
    // that layout id.
    return (ItemMoreInfoHeaderBinding)bind(component, view, R.layout.item_more_info_header);
  }
}
