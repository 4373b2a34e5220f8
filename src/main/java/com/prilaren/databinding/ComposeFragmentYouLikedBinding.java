/*
 * Gives typed access to the one FragmentContainerView of compose_fragment_you_liked, and creates
 * instances by inflating that layout or by attaching to a view already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding helper with this layout id fixed, so the
 * concrete subclass built is always the one for this layout. Overloads without a component
 * argument fill it from DataBindingUtil.getDefaultComponent().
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
 * Typed holder for compose_fragment_you_liked.
 */
public abstract class ComposeFragmentYouLikedBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found while mapping the layout; it
   * never changes after that.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView youLiked;

  protected ComposeFragmentYouLikedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView youLiked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youLiked = youLiked;
  }

  /**
   * When root is given it supplies layout parameters for the new tree, and with attachToRoot true
   * the tree is also added to it.
   */
  @NonNull
  public static ComposeFragmentYouLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent, the type the concrete constructor accepts.
   */
  @NonNull
  @Deprecated
  public static ComposeFragmentYouLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComposeFragmentYouLikedBinding>inflateInternal(inflater, R.layout.compose_fragment_you_liked, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from one until it is
   * added somewhere.
   */
  @NonNull
  public static ComposeFragmentYouLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentYouLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComposeFragmentYouLikedBinding>inflateInternal(inflater, R.layout.compose_fragment_you_liked, null, false, component);
  }

  /**
   * Only a root inflated from this layout can be wrapped.
   */
  public static ComposeFragmentYouLikedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If the view already carries a binding, DataBindingUtil hands back that same instance instead
   * of building a second one.
   */
  @Deprecated
  public static ComposeFragmentYouLikedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComposeFragmentYouLikedBinding)bind(component, view, R.layout.compose_fragment_you_liked);
  }
}
