/*
 * Gives typed access to the single fragment container in the compose_fragment_media_preview
 * layout. It creates the binding either by inflating that layout or by wrapping a view already
 * inflated from it. Each overload lacking a component uses DataBindingUtil's default and forwards
 * to its component-taking twin. That twin passes the layout id to ViewDataBinding's
 * inflateInternal or bind.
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
 * Typed holder for compose_fragment_media_preview.
 */
public abstract class ComposeFragmentMediaPreviewBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument and final, so it always names the same container.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView mediaPreview;

  protected ComposeFragmentMediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView mediaPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaPreview = mediaPreview;
  }

  @NonNull
  public static ComposeFragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here so callers need not pass one; actual inflation
    // happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true puts the inflated layout into root; with false, root only supplies layout
    // params and may be null.
    return ViewDataBinding.<ComposeFragmentMediaPreviewBinding>inflateInternal(inflater, R.layout.compose_fragment_media_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root view has no layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<ComposeFragmentMediaPreviewBinding>inflateInternal(inflater, R.layout.compose_fragment_media_preview, null, false, component);
  }

  public static ComposeFragmentMediaPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentMediaPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned for this layout id to the layout's own type.
    return (ComposeFragmentMediaPreviewBinding)bind(component, view, R.layout.compose_fragment_media_preview);
  }
}
