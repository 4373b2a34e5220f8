/*
 * Abstract typed holder for a layout resource exposing one FragmentContainerView. The inflate
 * overloads pass this layout's id, the parent, the attach flag and a component to
 * ViewDataBinding.inflateInternal, and the shorter forms fill in DataBindingUtil's default
 * component. The bind overloads wrap a view that is already inflated. The protected constructor
 * lets a concrete subclass supply the container and its local field count, after which the public
 * final field exposes the container to callers.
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
 * Typed holder for compose_fragment_view_all_prompts.
 */
public abstract class ComposeFragmentViewAllPromptsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView viewAllPrompts;

  protected ComposeFragmentViewAllPromptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView viewAllPrompts) {
    // The subclass passes 0 here because the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAllPrompts = viewAllPrompts;
  }

  @NonNull
  public static ComposeFragmentViewAllPromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers avoid the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentViewAllPromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only placement changes with parent and attachToRoot.
    return ViewDataBinding.<ComposeFragmentViewAllPromptsBinding>inflateInternal(inflater, R.layout.compose_fragment_view_all_prompts, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentViewAllPromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentViewAllPromptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent and with attachToRoot false, the root comes back detached for the caller to
    // add.
    return ViewDataBinding.<ComposeFragmentViewAllPromptsBinding>inflateInternal(inflater, R.layout.compose_fragment_view_all_prompts, null, false, component);
  }

  public static ComposeFragmentViewAllPromptsBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentViewAllPromptsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding created for the view, and the result is cast to this type.
    return (ComposeFragmentViewAllPromptsBinding)bind(component, view, R.layout.compose_fragment_view_all_prompts);
  }
}
