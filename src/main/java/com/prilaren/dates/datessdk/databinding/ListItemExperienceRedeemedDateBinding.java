/*
 * Offers typed entry points for the list_item_experience_redeemed_date layout. Overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one. Those pass R.layout.list_item_experience_redeemed_date to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type. The class declares no
 * view fields, so an instance gives access only to its root.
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
 * Typed holder for list_item_experience_redeemed_date.
 */
public abstract class ListItemExperienceRedeemedDateBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, since ListItemExperienceRedeemedDateBindingImpl has no widgets
   * to hand up and passes 0 as the local field count.
   */
  protected ListItemExperienceRedeemedDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemExperienceRedeemedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceRedeemedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root given and false, root
    // only supplies layout params.
    return ViewDataBinding.<ListItemExperienceRedeemedDateBinding>inflateInternal(inflater, R.layout.list_item_experience_redeemed_date, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperienceRedeemedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceRedeemedDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<ListItemExperienceRedeemedDateBinding>inflateInternal(inflater, R.layout.list_item_experience_redeemed_date, null, false, component);
  }

  public static ListItemExperienceRedeemedDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperienceRedeemedDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemExperienceRedeemedDateBinding)bind(component, view, R.layout.list_item_experience_redeemed_date);
  }
}
