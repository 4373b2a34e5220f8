/*
 * Abstract typed holder for a layout resource whose only exposed view is a FragmentContainerView.
 * The four-argument inflate and the two-argument inflate pass the layout id, parent, attach flag
 * and component to ViewDataBinding.inflateInternal. The shorter overloads add DataBindingUtil's
 * default component first. The bind overloads wrap a view that is already inflated. A subclass
 * passes the container and local field count through the protected constructor.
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
 * Typed holder for compose_fragment_verify_3.
 */
public abstract class ComposeFragmentVerify3Binding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView verify3;

  protected ComposeFragmentVerify3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView verify3) {
    // The local field count passed here sizes the observed-field tracking; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.verify3 = verify3;
  }

  @NonNull
  public static ComposeFragmentVerify3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, so callers can skip the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentVerify3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated, whatever parent or attach flag the caller
    // passes.
    return ViewDataBinding.<ComposeFragmentVerify3Binding>inflateInternal(inflater, R.layout.compose_fragment_verify_3, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentVerify3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentVerify3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is left detached for the caller
    // to place.
    return ViewDataBinding.<ComposeFragmentVerify3Binding>inflateInternal(inflater, R.layout.compose_fragment_verify_3, null, false, component);
  }

  public static ComposeFragmentVerify3Binding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentVerify3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class looked up for this view, and the result is cast to
    // this type.
    return (ComposeFragmentVerify3Binding)bind(component, view, R.layout.compose_fragment_verify_3);
  }
}
