/*
 * Abstract typed holder for item_out_of_daily_swipes, exposing nine views as final fields that the
 * constructor sets once. The static inflate and bind overloads are the entry points. The short
 * forms supply DataBindingUtil's default component and forward to the deprecated forms. The
 * deprecated forms ask ViewDataBinding to inflate or bind this layout id and cast the result.
 * ItemOutOfDailySwipesBindingImpl supplies the views, casting each one from its bindings slot in
 * constructor-parameter order.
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
 * Typed holder for item_out_of_daily_swipes.
 */
public abstract class ItemOutOfDailySwipesBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View button1;

  @NonNull
  public final android.view.View button1Icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView button1Label;

  @NonNull
  public final android.view.View button2;

  @NonNull
  public final android.view.View button2Icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView button2Label;

  /**
   * Filled from the view with id desc_1 in the subclass's id table, so the field name and the
   * layout id differ.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView desc1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Views arrive in the same order as the fields; the subclass casts slots 1 to 9 into these
   * parameters, so any reordering here must be mirrored there.
   */
  protected ItemOutOfDailySwipesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View button1,
      android.view.View button1Icon,
      androidx.appcompat.widget.AppCompatTextView button1Label,
      android.view.View button2,
      android.view.View button2Icon,
      androidx.appcompat.widget.AppCompatTextView button2Label,
      androidx.appcompat.widget.AppCompatTextView desc1,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button1Icon = button1Icon;
    this.button1Label = button1Label;
    this.button2 = button2;
    this.button2Icon = button2Icon;
    this.button2Label = button2Label;
    this.desc1 = desc1;
    this.icon = icon;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view; with
   * true, that view is also added to root.
   */
  @NonNull
  public static ItemOutOfDailySwipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutOfDailySwipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutOfDailySwipesBinding>inflateInternal(inflater, R.layout.item_out_of_daily_swipes, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so no parent layout parameters apply and the
   * caller must add the root view itself.
   */
  @NonNull
  public static ItemOutOfDailySwipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutOfDailySwipesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOutOfDailySwipesBinding>inflateInternal(inflater, R.layout.item_out_of_daily_swipes, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemOutOfDailySwipesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutOfDailySwipesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOutOfDailySwipesBinding)bind(component, view, R.layout.item_out_of_daily_swipes);
  }
}
