/*
 * Gives typed access to the single fragment container in the compose_fragment_upload_photo layout.
 * It builds the binding by inflating that layout or by attaching to an existing view from it. Each
 * call without a component uses DataBindingUtil's default component and forwards to the overload
 * taking one. That overload passes the layout id to ViewDataBinding's helpers.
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
 * Typed holder for compose_fragment_upload_photo.
 */
public abstract class ComposeFragmentUploadPhotoBinding extends ViewDataBinding {
  /**
   * Final and set in the constructor, so it names the same container for the whole life of the
   * binding.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView uploadPhoto;

  protected ComposeFragmentUploadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView uploadPhoto) {
    // _localFieldCount goes to ViewDataBinding to size observed-field tracking; the Impl in this
    // document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadPhoto = uploadPhoto;
  }

  @NonNull
  public static ComposeFragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root, when given, only to build layout
    // params.
    return ViewDataBinding.<ComposeFragmentUploadPhotoBinding>inflateInternal(inflater, R.layout.compose_fragment_upload_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and no attach return a detached view with no layout params from a parent.
    return ViewDataBinding.<ComposeFragmentUploadPhotoBinding>inflateInternal(inflater, R.layout.compose_fragment_upload_photo, null, false, component);
  }

  public static ComposeFragmentUploadPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentUploadPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned for this layout id to the layout's own type.
    return (ComposeFragmentUploadPhotoBinding)bind(component, view, R.layout.compose_fragment_upload_photo);
  }
}
