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

/**
 * Holds the single view of item_new_banner, a ConstraintLayout that is also the layout root.
 */
public abstract class ItemNewBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout newBubble;

  protected ItemNewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout newBubble) {
    // Passes the local field count through; ItemNewBannerBindingImpl uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.newBubble = newBubble;
  }

  @NonNull
  public static ItemNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemNewBannerBinding>inflateInternal(inflater, R.layout.item_new_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the view.
    return ViewDataBinding.<ItemNewBannerBinding>inflateInternal(inflater, R.layout.item_new_banner, null, false, component);
  }

  @NonNull
  public static ItemNewBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemNewBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_new_banner layout; otherwise the cast throws
    // ClassCastException.
    return (ItemNewBannerBinding)bind(component, view, R.layout.item_new_banner);
  }
}
