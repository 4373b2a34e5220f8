/*
 * Exposes the views of the item_experiences_header layout as final fields and offers static ways
 * to get a binding: inflate a new tree, or wrap a view already inflated from that layout.
 * ItemExperiencesHeaderBindingImpl passes the mapped views into the protected constructor. Each
 * static method ends in ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemExperiencesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountButton;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout experiencesFilterButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView mutualImage;

  protected ItemExperiencesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountButton, LinearLayout back, LinearLayout experiencesFilterButton,
      ConstraintLayout header, ImageView mutualImage) {
    // The field count goes to ViewDataBinding unchanged; ItemExperiencesHeaderBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.back = back;
    this.experiencesFilterButton = experiencesFilterButton;
    this.header = header;
    this.mutualImage = mutualImage;
  }

  @NonNull
  public static ItemExperiencesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, the layout's root attributes become layout params from it. The new
    // tree is added to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperiencesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExperiencesHeaderBinding>inflateInternal(inflater, R.layout.item_experiences_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperiencesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is not attached and its layout_ attributes have no
    // parent to form layout params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperiencesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExperiencesHeaderBinding>inflateInternal(inflater, R.layout.item_experiences_header, null, false, component);
  }

  public static ItemExperiencesHeaderBinding bind(@NonNull View view) {
    // For a view already inflated from item_experiences_header; pass that layout's root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperiencesHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExperiencesHeaderBinding)bind(component, view, R.layout.item_experiences_header);
  }
}
