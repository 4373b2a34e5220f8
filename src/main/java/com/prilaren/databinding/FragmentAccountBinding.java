/*
 * Declares the typed view holder for the fragment_account layout. Each identified view or included
 * layout gets one final public field, filled once by the constructor. Static factories either
 * inflate the layout or attach to an already inflated root. FragmentAccountBindingImpl maps the
 * view tree and passes the results to this constructor, so callers only use inflate or bind and
 * then read the fields.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout drawerMainMenu;

  /**
   * Holds a nested binding for the included header layout rather than a view; the header's own
   * views are reached through its fields.
   */
  @NonNull
  public final ItemTabBarHeaderBinding header;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ItemUpgradeButtonBinding upgradeButton;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many local fields to
   * observe, and the subclass passes 2, one for each included binding.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout drawerMainMenu, ItemTabBarHeaderBinding header, Barrier headerBarrier,
      RecyclerView list, ItemUpgradeButtonBinding upgradeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerMainMenu = drawerMainMenu;
    this.header = header;
    this.headerBarrier = headerBarrier;
    this.list = list;
    this.upgradeButton = upgradeButton;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_account layout, and the generic result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
