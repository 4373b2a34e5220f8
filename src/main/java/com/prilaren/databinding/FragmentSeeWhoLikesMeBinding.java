/*
 * Exposes the single bound view of the see-who-likes-me layout and creates bindings for it, either
 * by inflating R.layout.fragment_see_who_likes_me or by binding a view already inflated from it.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones, and a subclass supplies the view to the protected constructor.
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
 * Typed holder for fragment_see_who_likes_me.
 */
public abstract class FragmentSeeWhoLikesMeBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final android.view.View blackBackgroundForSuspensions;

  /**
   * _localFieldCount is passed straight to the base class, which uses it to size its tracking of
   * observed child objects.
   */
  protected FragmentSeeWhoLikesMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View blackBackgroundForSuspensions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackBackgroundForSuspensions = blackBackgroundForSuspensions;
  }

  @NonNull
  public static FragmentSeeWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeWhoLikesMeBinding>inflateInternal(inflater, R.layout.fragment_see_who_likes_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeeWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached.
    return ViewDataBinding.<FragmentSeeWhoLikesMeBinding>inflateInternal(inflater, R.layout.fragment_see_who_likes_me, null, false, component);
  }

  public static FragmentSeeWhoLikesMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeWhoLikesMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_see_who_likes_me.
    return (FragmentSeeWhoLikesMeBinding)bind(component, view, R.layout.fragment_see_who_likes_me);
  }
}
