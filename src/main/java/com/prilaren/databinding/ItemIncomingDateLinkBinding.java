/*
 * Abstract binding for the incoming date link item layout. It holds the date image and date title
 * views and offers static factories that inflate the layout or bind an inflated view. Every
 * factory overload passes through to inflateInternal or the component-based bind with
 * R.layout.item_incoming_date_link.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemIncomingDateLinkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dateImage;

  @NonNull
  public final AppCompatTextView dateTitle;

  /**
   * The subclass supplies the views it found in the inflated layout. _localFieldCount is the
   * number of observed fields.
   */
  protected ItemIncomingDateLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dateImage, AppCompatTextView dateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateImage = dateImage;
    this.dateTitle = dateTitle;
  }

  @NonNull
  public static ItemIncomingDateLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingDateLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's meaning: the parent supplies layout params and
    // may receive the new view.
    return ViewDataBinding.<ItemIncomingDateLinkBinding>inflateInternal(inflater, R.layout.item_incoming_date_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomingDateLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingDateLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ItemIncomingDateLinkBinding>inflateInternal(inflater, R.layout.item_incoming_date_link, null, false, component);
  }

  public static ItemIncomingDateLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingDateLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold this layout, since the result is cast to this type.
    return (ItemIncomingDateLinkBinding)bind(component, view, R.layout.item_incoming_date_link);
  }
}
