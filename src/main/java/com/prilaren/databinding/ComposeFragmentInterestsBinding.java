/*
 * Gives typed access to the fragment container in the compose_fragment_interests layout. The
 * binding is produced by inflating the layout or by attaching to an existing view from it.
 * Component-less overloads supply DataBindingUtil's default component and delegate to the versions
 * taking one, which call ViewDataBinding's helpers with this layout id.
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
 * Typed holder for compose_fragment_interests.
 */
public abstract class ComposeFragmentInterestsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView interests;

  /**
   * The subclass passes the container it found among the inflated views; _localFieldCount tells
   * ViewDataBinding how many observed fields to track, 0 for the Impl in this document.
   */
  protected ComposeFragmentInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView interests) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interests = interests;
  }

  @NonNull
  public static ComposeFragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument form, which does
    // the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root, if given, only to build layout
    // params.
    return ViewDataBinding.<ComposeFragmentInterestsBinding>inflateInternal(inflater, R.layout.compose_fragment_interests, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComposeFragmentInterestsBinding>inflateInternal(inflater, R.layout.compose_fragment_interests, null, false, component);
  }

  public static ComposeFragmentInterestsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one, with
    // the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentInterestsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComposeFragmentInterestsBinding)bind(component, view, R.layout.compose_fragment_interests);
  }
}
