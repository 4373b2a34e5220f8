/*
 * Holds references for the debug-menu layout: a list, a loading overlay, an animation view and the
 * binding of an included navigation bar. Inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind, both with
 * R.layout.activity_debug_menu. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class ActivityDebugMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView debugMenuList;

  /**
   * A nested binding for the included nav-bar layout rather than a plain view, so its title and
   * state are driven through that binding's own methods.
   */
  @NonNull
  public final ItemNewEditProfileNavBarAppBinding header;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  /**
   * Stores the four references once; the subclass passes 1 as _localFieldCount because it observes
   * the header binding.
   */
  protected ActivityDebugMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView debugMenuList, ItemNewEditProfileNavBarAppBinding header, FrameLayout loader,
      LottieAnimationView lottieLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugMenuList = debugMenuList;
    this.header = header;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
  }

  @NonNull
  public static ActivityDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_debug_menu under root, attaching only if attachToRoot is true, and casts
    // the result to this type.
    return (ActivityDebugMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless path: delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach false leaves the new tree detached for the caller to
    // place.
    return (ActivityDebugMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug_menu, null, false, component);
  }

  public static ActivityDebugMenuBinding bind(@NonNull View view) {
    // Uses the default component, like the parentless inflate overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ActivityDebugMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from an activity_debug_menu layout, since this layout id decides which
    // binding class is built.
    return (ActivityDebugMenuBinding)bind(component, view, R.layout.activity_debug_menu);
  }
}
