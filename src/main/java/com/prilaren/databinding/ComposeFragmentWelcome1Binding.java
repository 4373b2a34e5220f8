/*
 * Abstract typed holder for a layout resource that exposes one FragmentContainerView. The inflate
 * overloads hand this layout's id, the parent, the attach flag and a component to
 * ViewDataBinding.inflateInternal, and the shorter forms add DataBindingUtil's default component.
 * The bind overloads wrap a view that is already inflated and cast the result to this type. A
 * concrete subclass passes the container and local field count through the protected constructor,
 * and the public field then exposes the container.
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
 * Typed holder for compose_fragment_welcome_1.
 */
public abstract class ComposeFragmentWelcome1Binding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView welcome1;

  protected ComposeFragmentWelcome1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView welcome1) {
    // The subclass passes 0 because nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.welcome1 = welcome1;
  }

  @NonNull
  public static ComposeFragmentWelcome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers can use the non-deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentWelcome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only placement changes with parent and attachToRoot.
    return ViewDataBinding.<ComposeFragmentWelcome1Binding>inflateInternal(inflater, R.layout.compose_fragment_welcome_1, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentWelcome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentWelcome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached for the caller to add.
    return ViewDataBinding.<ComposeFragmentWelcome1Binding>inflateInternal(inflater, R.layout.compose_fragment_welcome_1, null, false, component);
  }

  public static ComposeFragmentWelcome1Binding bind(@NonNull View view) {
    // Wraps an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentWelcome1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built for the view, and the result is cast to this
    // class.
    return (ComposeFragmentWelcome1Binding)bind(component, view, R.layout.compose_fragment_welcome_1);
  }
}
