/*
 * Exposes the premium out-of-profiles layout's ConstraintLayout and the binding of its included
 * outer wrapper, together with static factories. The inflate overloads without a component fetch
 * the default component and pass it to deprecated overloads, which call inflateInternal with this
 * layout id. bind wraps a view already inflated from it. A subclass constructor provides both
 * field values.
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
 * Typed holder for item_admirers_out_of_profiles_premium.
 */
public abstract class ItemAdmirersOutOfProfilesPremiumBinding extends ViewDataBinding {
  /**
   * This holds the binding of the included premium outer wrapper, not a View; its views are
   * reached through that binding.
   */
  @NonNull
  public final com.prilaren.databinding.ItemAdmirersOopPremiumOuterWrapperBinding admirersOopPremiumOuterWrapperInclude;

  /**
   * This field is set from the subclass argument, while the base class keeps its own root
   * reference passed as _root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  protected ItemAdmirersOutOfProfilesPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prilaren.databinding.ItemAdmirersOopPremiumOuterWrapperBinding admirersOopPremiumOuterWrapperInclude,
      androidx.constraintlayout.widget.ConstraintLayout rootView) {
    // The base class must be set up before either field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.admirersOopPremiumOuterWrapperInclude = admirersOopPremiumOuterWrapperInclude;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemAdmirersOutOfProfilesPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdmirersOutOfProfilesPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root.
    return ViewDataBinding.<ItemAdmirersOutOfProfilesPremiumBinding>inflateInternal(inflater, R.layout.item_admirers_out_of_profiles_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdmirersOutOfProfilesPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdmirersOutOfProfilesPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return an unattached view.
    return ViewDataBinding.<ItemAdmirersOutOfProfilesPremiumBinding>inflateInternal(inflater, R.layout.item_admirers_out_of_profiles_premium, null, false, component);
  }

  public static ItemAdmirersOutOfProfilesPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdmirersOutOfProfilesPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to this binding type.
    return (ItemAdmirersOutOfProfilesPremiumBinding)bind(component, view, R.layout.item_admirers_out_of_profiles_premium);
  }
}
