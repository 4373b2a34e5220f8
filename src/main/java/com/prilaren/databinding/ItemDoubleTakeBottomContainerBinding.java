/*
 * Exposes the four views of the item_double_take_bottom_container layout as final fields, and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_double_take_bottom_container, and the concrete subclass that those paths build
 * fills the fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers pick up any component registered for the whole
 * app without naming it.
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

public abstract class ItemDoubleTakeBottomContainerBinding extends ViewDataBinding {
  /**
   * The layout's root view. The concrete subclass takes it from slot 0 of the mapped view array
   * and clears its tag there.
   */
  @NonNull
  public final ConstraintLayout doubleTakePanelBottomContainer;

  @NonNull
  public final AppCompatImageView doubleTakeSmallIcon;

  @NonNull
  public final AppCompatTextView unlimitedDoubleTakeDesc;

  @NonNull
  public final AppCompatTextView upgradeNow;

  /**
   * Only subclasses call this, and it stores the views exactly as handed in. _localFieldCount is
   * the number of observed fields the subclass tracks, and the concrete subclass passes 0.
   */
  protected ItemDoubleTakeBottomContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout doubleTakePanelBottomContainer,
      AppCompatImageView doubleTakeSmallIcon, AppCompatTextView unlimitedDoubleTakeDesc,
      AppCompatTextView upgradeNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doubleTakePanelBottomContainer = doubleTakePanelBottomContainer;
    this.doubleTakeSmallIcon = doubleTakeSmallIcon;
    this.unlimitedDoubleTakeDesc = unlimitedDoubleTakeDesc;
    this.upgradeNow = upgradeNow;
  }

  @NonNull
  public static ItemDoubleTakeBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload. The default component is null unless one was
    // registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleTakeBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the inflated view stays detached. When attachToRoot is true, the view is added to root.
    return ViewDataBinding.<ItemDoubleTakeBottomContainerBinding>inflateInternal(inflater, R.layout.item_double_take_bottom_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleTakeBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleTakeBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root stays detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<ItemDoubleTakeBottomContainerBinding>inflateInternal(inflater, R.layout.item_double_take_bottom_container, null, false, component);
  }

  @NonNull
  public static ItemDoubleTakeBottomContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleTakeBottomContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout, because the cast assumes the binder
    // returns a binding for it.
    return (ItemDoubleTakeBottomContainerBinding)bind(component, view, R.layout.item_double_take_bottom_container);
  }
}
