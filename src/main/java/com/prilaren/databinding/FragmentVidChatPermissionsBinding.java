/*
 * Declares fourteen typed view fields for the video-chat permissions layout and the static
 * factories that inflate or bind R.layout.fragment_vid_chat_permissions. DataBindingUtil's default
 * component is used when none is given. Camera, microphone and manage-and-make-calls each get the
 * same kinds of views: a plain View button, a SwitchCompat, a denied View and an
 * update-app-settings View. Two chatInfo fields complete the set: a cancel View and an
 * AppCompatTextView start button. All fields are final and assigned once in the constructor.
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
 * Typed holder for fragment_vid_chat_permissions.
 */
public abstract class FragmentVidChatPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cameraButton;

  /**
   * Typed as SwitchCompat, so toggle state is read and set through CompoundButton's isChecked and
   * setChecked.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat cameraCheckBox;

  /**
   * Typed only as View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final android.view.View cameraDeniedGroup;

  @NonNull
  public final android.view.View chatInfoCancelImageButton;

  /**
   * The only text-typed field, so setText works on it directly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chatInfoStartCallButton;

  @NonNull
  public final android.view.View manageAndMakeCallsButton;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat manageAndMakeCallsCheckBox;

  @NonNull
  public final android.view.View manageAndMakeCallsDeniedGroup;

  @NonNull
  public final android.view.View microphoneButton;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat microphoneCheckBox;

  @NonNull
  public final android.view.View microphoneDeniedGroup;

  @NonNull
  public final android.view.View updateAppSettingsCamera;

  @NonNull
  public final android.view.View updateAppSettingsManageAndMakeCalls;

  @NonNull
  public final android.view.View updateAppSettingsMicrophone;

  /**
   * Parameters are stored in the same alphabetical order in which the fields are declared, and a
   * caller must pass them in that order. Since most are View-typed, a swapped argument would still
   * compile and bind the wrong view.
   */
  protected FragmentVidChatPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cameraButton,
      androidx.appcompat.widget.SwitchCompat cameraCheckBox,
      android.view.View cameraDeniedGroup,
      android.view.View chatInfoCancelImageButton,
      androidx.appcompat.widget.AppCompatTextView chatInfoStartCallButton,
      android.view.View manageAndMakeCallsButton,
      androidx.appcompat.widget.SwitchCompat manageAndMakeCallsCheckBox,
      android.view.View manageAndMakeCallsDeniedGroup,
      android.view.View microphoneButton,
      androidx.appcompat.widget.SwitchCompat microphoneCheckBox,
      android.view.View microphoneDeniedGroup,
      android.view.View updateAppSettingsCamera,
      android.view.View updateAppSettingsManageAndMakeCalls,
      android.view.View updateAppSettingsMicrophone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.cameraCheckBox = cameraCheckBox;
    this.cameraDeniedGroup = cameraDeniedGroup;
    this.chatInfoCancelImageButton = chatInfoCancelImageButton;
    this.chatInfoStartCallButton = chatInfoStartCallButton;
    this.manageAndMakeCallsButton = manageAndMakeCallsButton;
    this.manageAndMakeCallsCheckBox = manageAndMakeCallsCheckBox;
    this.manageAndMakeCallsDeniedGroup = manageAndMakeCallsDeniedGroup;
    this.microphoneButton = microphoneButton;
    this.microphoneCheckBox = microphoneCheckBox;
    this.microphoneDeniedGroup = microphoneDeniedGroup;
    this.updateAppSettingsCamera = updateAppSettingsCamera;
    this.updateAppSettingsManageAndMakeCalls = updateAppSettingsManageAndMakeCalls;
    this.updateAppSettingsMicrophone = updateAppSettingsMicrophone;
  }

  @NonNull
  public static FragmentVidChatPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVidChatPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVidChatPermissionsBinding>inflateInternal(inflater, R.layout.fragment_vid_chat_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVidChatPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVidChatPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: with no parent, the layout_ attributes of the layout's root element are
    // not turned into layout params.
    return ViewDataBinding.<FragmentVidChatPermissionsBinding>inflateInternal(inflater, R.layout.fragment_vid_chat_permissions, null, false, component);
  }

  public static FragmentVidChatPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVidChatPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_vid_chat_permissions layout.
    return (FragmentVidChatPermissionsBinding)bind(component, view, R.layout.fragment_vid_chat_permissions);
  }
}
