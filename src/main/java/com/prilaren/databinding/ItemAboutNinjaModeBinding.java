/*
 * Exposes two views of item_about_ninja_mode as final fields and offers static ways to obtain a
 * binding. The inflate overloads without a component fetch the default component and pass it to
 * the deprecated overloads, which call inflateInternal with this layout id. bind wraps a view that
 * was already inflated. A subclass constructor supplies the actual view objects.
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
 * Typed holder for item_about_ninja_mode.
 */
public abstract class ItemAboutNinjaModeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout aboutNinjaContainerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView continueBtn;

  protected ItemAboutNinjaModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout aboutNinjaContainerView,
      androidx.appcompat.widget.AppCompatTextView continueBtn) {
    // The base class keeps the root and the local field count, and this class only stores the two
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutNinjaContainerView = aboutNinjaContainerView;
    this.continueBtn = continueBtn;
  }

  @NonNull
  public static ItemAboutNinjaModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only matters when root is non-null; with a null root, the new view is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutNinjaModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAboutNinjaModeBinding>inflateInternal(inflater, R.layout.item_about_ninja_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAboutNinjaModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutNinjaModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is never attached to any parent.
    return ViewDataBinding.<ItemAboutNinjaModeBinding>inflateInternal(inflater, R.layout.item_about_ninja_mode, null, false, component);
  }

  public static ItemAboutNinjaModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAboutNinjaModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (ItemAboutNinjaModeBinding)bind(component, view, R.layout.item_about_ninja_mode);
  }
}
