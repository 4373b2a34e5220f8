/*
 * Base type for the see-who-likes-me screen's binding, holding no view fields and only static
 * factories. Each factory either inflates R.layout.activity_see_who_likes_me or binds an existing
 * view of that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ActivitySeeWhoLikesMeBinding extends ViewDataBinding {
  protected ActivitySeeWhoLikesMeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root.
   */
  public static ActivitySeeWhoLikesMeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeWhoLikesMeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivitySeeWhoLikesMeBinding)ViewDataBinding.<ActivitySeeWhoLikesMeBinding>inflateInternal(inflater, R.layout.activity_see_who_likes_me, root, attachToRoot, component);
  }

  public static ActivitySeeWhoLikesMeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeWhoLikesMeBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the view is inflated unattached.
    return (ActivitySeeWhoLikesMeBinding)ViewDataBinding.<ActivitySeeWhoLikesMeBinding>inflateInternal(inflater, R.layout.activity_see_who_likes_me, null, false, component);
  }

  public static ActivitySeeWhoLikesMeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeWhoLikesMeBinding bind(View view, Object component) {
    // The result is cast to this type, so the view should come from activity_see_who_likes_me.
    return (ActivitySeeWhoLikesMeBinding)bind(component, view, R.layout.activity_see_who_likes_me);
  }
}
