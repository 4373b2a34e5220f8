/*
 * Gives typed access to the single fragment container in the compose_fragment_delete_flow layout.
 * It creates the binding by inflating that layout or by attaching to a view inflated from it.
 * Calls without a component get DataBindingUtil's default one and forward to the component-taking
 * overloads, which hand the layout id to ViewDataBinding's shared helpers.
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
 * Typed holder for compose_fragment_delete_flow.
 */
public abstract class ComposeFragmentDeleteFlowBinding extends ViewDataBinding {
  /**
   * Final, so every read returns the view given to the constructor.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView deleteFlow;

  protected ComposeFragmentDeleteFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView deleteFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteFlow = deleteFlow;
  }

  @NonNull
  public static ComposeFragmentDeleteFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the four-argument form so both paths share one call into inflateInternal with the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentDeleteFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComposeFragmentDeleteFlowBinding>inflateInternal(inflater, R.layout.compose_fragment_delete_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentDeleteFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentDeleteFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach mean the view comes back detached, with no layout params from a
    // parent; the caller must add it to a hierarchy.
    return ViewDataBinding.<ComposeFragmentDeleteFlowBinding>inflateInternal(inflater, R.layout.compose_fragment_delete_flow, null, false, component);
  }

  public static ComposeFragmentDeleteFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentDeleteFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns a general ViewDataBinding, so the cast narrows it to this layout's type.
    return (ComposeFragmentDeleteFlowBinding)bind(component, view, R.layout.compose_fragment_delete_flow);
  }
}
