/*
 * Wraps the item_new_bubble layout, whose only exposed view is the ConstraintLayout newBubble, and
 * offers static inflate and bind helpers. Each helper reaches ViewDataBinding.inflateInternal or
 * bind with this layout id, using DataBindingUtil's default component when none is passed.
 * ItemNewBubbleBindingImpl supplies newBubble through the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemNewBubbleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout newBubble;

  protected ItemNewBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout newBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newBubble = newBubble;
  }

  @NonNull
  public static ItemNewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the tree to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewBubbleBinding>inflateInternal(inflater, R.layout.item_new_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewBubbleBinding>inflateInternal(inflater, R.layout.item_new_bubble, null, false, component);
  }

  public static ItemNewBubbleBinding bind(@NonNull View view) {
    // Expects the root view of an item_new_bubble tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewBubbleBinding)bind(component, view, R.layout.item_new_bubble);
  }
}
