/*
 * Gives typed access to the panel layout. Its two fields are the bindings of the included top and
 * bottom container layouts, not plain views. All of its static inflate and bind methods route to
 * ViewDataBinding helpers with R.layout.item_double_take_panel, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The concrete subclass builds the two
 * nested bindings and passes them up through the constructor.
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

public abstract class ItemDoubleTakePanelBinding extends ViewDataBinding {
  @NonNull
  public final ItemDoubleTakeBottomContainerBinding doubleTakePanelBottomContainerInclude;

  @NonNull
  public final ItemDoubleTakeTopContainerBinding doubleTakePanelTopContainerInclude;

  /**
   * Parameters come in bottom, top order. The concrete subclass reads them from mapped slots 2 and
   * 1, and passes a local field count of 2, one for each nested binding.
   */
  protected ItemDoubleTakePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemDoubleTakeBottomContainerBinding doubleTakePanelBottomContainerInclude,
      ItemDoubleTakeTopContainerBinding doubleTakePanelTopContainerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doubleTakePanelBottomContainerInclude = doubleTakePanelBottomContainerInclude;
    this.doubleTakePanelTopContainerInclude = doubleTakePanelTopContainerInclude;
  }

  @NonNull
  public static ItemDoubleTakePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleTakePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters. When it is true, the inflated
    // panel is added to root.
    return ViewDataBinding.<ItemDoubleTakePanelBinding>inflateInternal(inflater, R.layout.item_double_take_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleTakePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleTakePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the panel root stays detached until the caller adds
    // getRoot() somewhere.
    return ViewDataBinding.<ItemDoubleTakePanelBinding>inflateInternal(inflater, R.layout.item_double_take_panel, null, false, component);
  }

  /**
   * Uses the default component. The view is expected to be the root of the panel layout.
   */
  public static ItemDoubleTakePanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleTakePanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDoubleTakePanelBinding)bind(component, view, R.layout.item_double_take_panel);
  }
}
