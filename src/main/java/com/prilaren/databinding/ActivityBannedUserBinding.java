/*
 * Holds a typed handle to the banned user layout. It has five final view fields, set once by the
 * protected constructor, and static factories that inflate R.layout.activity_banned_user or wrap a
 * view already inflated from it. ActivityBannedUserBindingImpl supplies the views. This class only
 * names them and picks the parent, attach mode and component.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ActivityBannedUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannedIcon;

  @NonNull
  public final AppCompatTextView bannedTitle;

  @NonNull
  public final AppCompatTextView communityStandardsButton;

  /**
   * Holds the layout's top ConstraintLayout, taken from slot 0. It is unrelated to the root
   * parameter of inflate, which names a parent ViewGroup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView submitAppealButton;

  /**
   * _root is the view handed to ViewDataBinding, while root fills the field of the same name.
   * Arguments are matched by position in the subclass's super call.
   */
  protected ActivityBannedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannedIcon, AppCompatTextView bannedTitle,
      AppCompatTextView communityStandardsButton, ConstraintLayout root,
      AppCompatTextView submitAppealButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannedIcon = bannedIcon;
    this.bannedTitle = bannedTitle;
    this.communityStandardsButton = communityStandardsButton;
    this.root = root;
    this.submitAppealButton = submitAppealButton;
  }

  @NonNull
  public static ActivityBannedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBannedUserBinding>inflateInternal(inflater, R.layout.activity_banned_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBannedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root element's XML layout params are dropped.
    return ViewDataBinding.<ActivityBannedUserBinding>inflateInternal(inflater, R.layout.activity_banned_user, null, false, component);
  }

  public static ActivityBannedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBannedUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for this view.
    return (ActivityBannedUserBinding)bind(component, view, R.layout.activity_banned_user);
  }
}
