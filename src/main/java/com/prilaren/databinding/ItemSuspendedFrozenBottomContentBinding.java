/*
 * Binds the item_suspended_frozen_bottom_content layout and exposes three views by id:
 * communityStandards, contactSupportButton2 and suspendedFrozenBottomContent. Subclasses pass
 * those views, in that order, to the protected constructor. The static inflate and bind methods
 * create instances for R.layout.item_suspended_frozen_bottom_content and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Typed holder for item_suspended_frozen_bottom_content.
 */
public abstract class ItemSuspendedFrozenBottomContentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View communityStandards;

  @NonNull
  public final android.view.View contactSupportButton2;

  /**
   * Holds the view with id suspended_frozen_bottom_content inside this layout. It is a separate
   * view from the binding's root.
   */
  @NonNull
  public final android.view.View suspendedFrozenBottomContent;

  /**
   * The three views share the type View, so swapping arguments still compiles. Order matters:
   * communityStandards, contactSupportButton2, suspendedFrozenBottomContent.
   */
  protected ItemSuspendedFrozenBottomContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View communityStandards,
      android.view.View contactSupportButton2,
      android.view.View suspendedFrozenBottomContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityStandards = communityStandards;
    this.contactSupportButton2 = contactSupportButton2;
    this.suspendedFrozenBottomContent = suspendedFrozenBottomContent;
  }

  @NonNull
  public static ItemSuspendedFrozenBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedFrozenBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuspendedFrozenBottomContentBinding>inflateInternal(inflater, R.layout.item_suspended_frozen_bottom_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuspendedFrozenBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuspendedFrozenBottomContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSuspendedFrozenBottomContentBinding>inflateInternal(inflater, R.layout.item_suspended_frozen_bottom_content, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_suspended_frozen_bottom_content tree.
   */
  public static ItemSuspendedFrozenBottomContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuspendedFrozenBottomContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuspendedFrozenBottomContentBinding)bind(component, view, R.layout.item_suspended_frozen_bottom_content);
  }
}
