/*
 * Holds typed references to the views of the item_custom_getstream_composer layout: the getstream
 * chat UI MessageComposerView and a ConstraintLayout. Static inflate and bind methods fill in
 * DataBindingUtil's default component when none is given. They pass the layout resource to
 * ViewDataBinding, which builds the concrete binding.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView;

public abstract class ItemCustomGetstreamComposerBinding extends ViewDataBinding {
  @NonNull
  public final MessageComposerView messageComposerView;

  /**
   * The field named root holds a ConstraintLayout from the layout. The inflate parameter also
   * called root is the optional parent ViewGroup, not this view.
   */
  @NonNull
  public final ConstraintLayout root;

  protected ItemCustomGetstreamComposerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MessageComposerView messageComposerView, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageComposerView = messageComposerView;
    this.root = root;
  }

  @NonNull
  public static ItemCustomGetstreamComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to the parent; otherwise the parent
    // supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_custom_getstream_composer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCustomGetstreamComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomGetstreamComposerBinding>inflateInternal(inflater, R.layout.item_custom_getstream_composer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomGetstreamComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_custom_getstream_composer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCustomGetstreamComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ItemCustomGetstreamComposerBinding>inflateInternal(inflater, R.layout.item_custom_getstream_composer, null, false, component);
  }

  @NonNull
  public static ItemCustomGetstreamComposerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemCustomGetstreamComposerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives this layout's id to choose the binding to build, and the cast assumes
    // the result is this type.
    return (ItemCustomGetstreamComposerBinding)bind(component, view, R.layout.item_custom_getstream_composer);
  }
}
