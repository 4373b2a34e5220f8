/*
 * Abstract typed holder for a layout resource whose one exposed view is a FragmentContainerView.
 * Inflation always goes through ViewDataBinding.inflateInternal with this layout's id, and the
 * non-deprecated overloads first add DataBindingUtil's default component. The bind overloads
 * attach to an already inflated view and cast the result. A concrete subclass provides the
 * container and local field count through the protected constructor, and callers then reach the
 * container through the public field.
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
 * Typed holder for compose_fragment_view_profile.
 */
public abstract class ComposeFragmentViewProfileBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView viewProfile;

  protected ComposeFragmentViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView viewProfile) {
    // The local field count is chosen by the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewProfile = viewProfile;
  }

  @NonNull
  public static ComposeFragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here; parent and attachToRoot decide only where the root is
    // placed.
    return ViewDataBinding.<ComposeFragmentViewProfileBinding>inflateInternal(inflater, R.layout.compose_fragment_view_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached for the caller to add.
    return ViewDataBinding.<ComposeFragmentViewProfileBinding>inflateInternal(inflater, R.layout.compose_fragment_view_profile, null, false, component);
  }

  public static ComposeFragmentViewProfileBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentViewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding made for the view, and the result is cast to this class.
    return (ComposeFragmentViewProfileBinding)bind(component, view, R.layout.compose_fragment_view_profile);
  }
}
