/*
 * Abstract typed holder for a layout resource exposing one FragmentContainerView. The inflate
 * overloads give this layout's id, the parent, the attach flag and a component to
 * ViewDataBinding.inflateInternal, and the shorter forms add DataBindingUtil's default component.
 * The bind overloads wrap a view that is already inflated and cast the result. A concrete subclass
 * hands the container and local field count to the protected constructor, and callers then use the
 * public final field to reach the container.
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
 * Typed holder for compose_fragment_welcome_3.
 */
public abstract class ComposeFragmentWelcome3Binding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView welcome3;

  protected ComposeFragmentWelcome3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView welcome3) {
    // The subclass passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.welcome3 = welcome3;
  }

  @NonNull
  public static ComposeFragmentWelcome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers can skip the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentWelcome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id stays fixed; the parent and attachToRoot only decide where the root is placed.
    return ViewDataBinding.<ComposeFragmentWelcome3Binding>inflateInternal(inflater, R.layout.compose_fragment_welcome_3, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentWelcome3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentWelcome3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent and with attachToRoot false, the root comes back detached for the caller to
    // add.
    return ViewDataBinding.<ComposeFragmentWelcome3Binding>inflateInternal(inflater, R.layout.compose_fragment_welcome_3, null, false, component);
  }

  public static ComposeFragmentWelcome3Binding bind(@NonNull View view) {
    // Wraps an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentWelcome3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding created for the view, and the result is cast to this
    // class.
    return (ComposeFragmentWelcome3Binding)bind(component, view, R.layout.compose_fragment_welcome_3);
  }
}
