/*
 * Holds the three dot image views of the page_indicator layout and an activePage value. It creates
 * the binding either by inflating that layout or by wrapping a view already inflated from it. Each
 * inflate and bind overload without a component passes DataBindingUtil's default component to the
 * overload that takes one, and that overload does the work through ViewDataBinding. setActivePage
 * is left to a subclass, while getActivePage only reads mActivePage.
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
 * Typed holder for page_indicator.
 */
public abstract class PageIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dot1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dot2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dot3;

  /**
   * Stays 0 until a value is set, so getActivePage returns 0 before then.
   */
  @Bindable
  protected int mActivePage;

  protected PageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView dot1,
      androidx.appcompat.widget.AppCompatImageView dot2,
      androidx.appcompat.widget.AppCompatImageView dot3) {
    super(_bindingComponent, _root, _localFieldCount);
    // The dots are final, set once here from the subclass's view lookup, and never change for the
    // binding's life.
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
  }

  public abstract void setActivePage(@Nullable int activePage);

  @Nullable
  public int getActivePage() {
    return mActivePage;
  }

  @NonNull
  public static PageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageIndicatorBinding>inflateInternal(inflater, R.layout.page_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static PageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with no attaching, so the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<PageIndicatorBinding>inflateInternal(inflater, R.layout.page_indicator, null, false, component);
  }

  public static PageIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated page_indicator layout for the cast to hold.
    return (PageIndicatorBinding)bind(component, view, R.layout.page_indicator);
  }
}
