/*
 * Declares the typed view holder for the incoming video call screen: containers, accept and cancel
 * views, two images and an info text, stored once by the constructor. The static inflate and bind
 * methods all go through ViewDataBinding with R.layout.activity_video_call_answer, which creates
 * the concrete subclass. The layout has no includes, so every field is a plain view.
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
 * Typed holder for activity_video_call_answer.
 */
public abstract class ActivityVideoCallAnswerBinding extends ViewDataBinding {
  /**
   * The id in the layout is vid_chat_info_container; the field uses the camel-cased form.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout vidChatInfoContainer;

  @NonNull
  public final androidx.core.widget.NestedScrollView vidChatInfoScroll;

  @NonNull
  public final android.view.View videoNotificationAccept;

  @NonNull
  public final android.widget.ImageView videoNotificationBackgroundImage;

  @NonNull
  public final android.view.View videoNotificationCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView videoNotificationInfo;

  @NonNull
  public final android.widget.ImageView videoNotificationProfileImage;

  /**
   * The subclass passes the views in this exact order. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityVideoCallAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout vidChatInfoContainer,
      androidx.core.widget.NestedScrollView vidChatInfoScroll,
      android.view.View videoNotificationAccept,
      android.widget.ImageView videoNotificationBackgroundImage,
      android.view.View videoNotificationCancel,
      androidx.appcompat.widget.AppCompatTextView videoNotificationInfo,
      android.widget.ImageView videoNotificationProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vidChatInfoContainer = vidChatInfoContainer;
    this.vidChatInfoScroll = vidChatInfoScroll;
    this.videoNotificationAccept = videoNotificationAccept;
    this.videoNotificationBackgroundImage = videoNotificationBackgroundImage;
    this.videoNotificationCancel = videoNotificationCancel;
    this.videoNotificationInfo = videoNotificationInfo;
    this.videoNotificationProfileImage = videoNotificationProfileImage;
  }

  @NonNull
  public static ActivityVideoCallAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view only takes root's layout params; with true it is added to
    // root.
    return ViewDataBinding.<ActivityVideoCallAnswerBinding>inflateInternal(inflater, R.layout.activity_video_call_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCallAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout params.
    return ViewDataBinding.<ActivityVideoCallAnswerBinding>inflateInternal(inflater, R.layout.activity_video_call_answer, null, false, component);
  }

  public static ActivityVideoCallAnswerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCallAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the video call answer layout for the cast to hold.
    return (ActivityVideoCallAnswerBinding)bind(component, view, R.layout.activity_video_call_answer);
  }
}
