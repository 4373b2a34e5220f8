/*
 * Holds the six views of the top container layout as final fields, including its root
 * ConstraintLayout. Static factories inflate that layout or bind an already inflated view. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_double_take_top_container, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass resolves each view from the
 * inflated tree and hands them all to the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemDoubleTakeTopContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final AppCompatTextView doubleTakeDesc;

  @NonNull
  public final AppCompatImageView doubleTakeLargeIcon;

  /**
   * The layout's root, mapped to slot 0. It is declared fourth but is the same view that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout doubleTakePanelTopContainer;

  @NonNull
  public final AppCompatTextView doubleTakeTitle;

  @NonNull
  public final AppCompatTextView watchAd;

  /**
   * Parameters follow the field order, not the slot order. The concrete subclass passes slots 1,
   * 4, 2, 0, 3, 5, so reordering either list would silently swap views that share a type, such as
   * the three text views.
   */
  protected ItemDoubleTakeTopContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout close, AppCompatTextView doubleTakeDesc,
      AppCompatImageView doubleTakeLargeIcon, ConstraintLayout doubleTakePanelTopContainer,
      AppCompatTextView doubleTakeTitle, AppCompatTextView watchAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.doubleTakeDesc = doubleTakeDesc;
    this.doubleTakeLargeIcon = doubleTakeLargeIcon;
    this.doubleTakePanelTopContainer = doubleTakePanelTopContainer;
    this.doubleTakeTitle = doubleTakeTitle;
    this.watchAd = watchAd;
  }

  @NonNull
  public static ItemDoubleTakeTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleTakeTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters. With attachToRoot
    // true, the view is added to root.
    return ViewDataBinding.<ItemDoubleTakeTopContainerBinding>inflateInternal(inflater, R.layout.item_double_take_top_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleTakeTopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleTakeTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ItemDoubleTakeTopContainerBinding>inflateInternal(inflater, R.layout.item_double_take_top_container, null, false, component);
  }

  @NonNull
  public static ItemDoubleTakeTopContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleTakeTopContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout, and the result is cast to this type.
    return (ItemDoubleTakeTopContainerBinding)bind(component, view, R.layout.item_double_take_top_container);
  }
}
