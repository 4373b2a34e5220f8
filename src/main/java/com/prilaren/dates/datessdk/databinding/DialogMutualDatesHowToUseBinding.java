/*
 * Holds the close and container views of the dialog_mutual_dates_how_to_use layout. It builds the
 * binding by inflating that layout or by wrapping a view already inflated from it. The overloads
 * without a component forward DataBindingUtil's default component to the ones that take one. Those
 * call ViewDataBinding's inflateInternal or bind with this layout id. Both views are typed as
 * plain View, so anything beyond View's methods needs a cast.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

/**
 * Typed holder for dialog_mutual_dates_how_to_use.
 */
public abstract class DialogMutualDatesHowToUseBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View close;

  @NonNull
  public final android.view.View containerView;

  protected DialogMutualDatesHowToUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View close,
      android.view.View containerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both are final and set once from the subclass's view lookup.
    this.close = close;
    this.containerView = containerView;
  }

  @NonNull
  public static DialogMutualDatesHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMutualDatesHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMutualDatesHowToUseBinding>inflateInternal(inflater, R.layout.dialog_mutual_dates_how_to_use, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMutualDatesHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMutualDatesHowToUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller must place the returned root view itself.
    return ViewDataBinding.<DialogMutualDatesHowToUseBinding>inflateInternal(inflater, R.layout.dialog_mutual_dates_how_to_use, null, false, component);
  }

  public static DialogMutualDatesHowToUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMutualDatesHowToUseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_mutual_dates_how_to_use layout for the cast to
    // hold.
    return (DialogMutualDatesHowToUseBinding)bind(component, view, R.layout.dialog_mutual_dates_how_to_use);
  }
}
