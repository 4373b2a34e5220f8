/*
 * Abstract typed holder for a layout resource whose one exposed view is a FragmentContainerView.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, either
 * directly or after adding the default DataBindingComponent. The bind overloads attach to a view
 * inflated elsewhere and cast the result to this type. A concrete subclass supplies the container
 * and the local field count through the protected constructor, and the public field then exposes
 * the container.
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
 * Typed holder for compose_fragment_verify_identity.
 */
public abstract class ComposeFragmentVerifyIdentityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView verifyIdentity;

  protected ComposeFragmentVerifyIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView verifyIdentity) {
    // The local field count comes from the subclass, which passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyIdentity = verifyIdentity;
  }

  @NonNull
  public static ComposeFragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here; parent and attach flag only affect where the root ends
    // up.
    return ViewDataBinding.<ComposeFragmentVerifyIdentityBinding>inflateInternal(inflater, R.layout.compose_fragment_verify_identity, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view unattached, so the caller must
    // add it.
    return ViewDataBinding.<ComposeFragmentVerifyIdentityBinding>inflateInternal(inflater, R.layout.compose_fragment_verify_identity, null, false, component);
  }

  public static ComposeFragmentVerifyIdentityBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentVerifyIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for the view, then the result is cast to this
    // class.
    return (ComposeFragmentVerifyIdentityBinding)bind(component, view, R.layout.compose_fragment_verify_identity);
  }
}
