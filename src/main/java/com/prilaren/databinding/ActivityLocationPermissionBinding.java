/*
 * Holds typed references to the views of the activity_location_permission layout, including a
 * plain View used as divider, and provides the inflate and bind factories. Overloads without a
 * component pass the default DataBindingComponent to the deprecated ones. Those inflate or bind
 * R.layout.activity_location_permission through ViewDataBinding. The protected constructor stores
 * the views its subclass located, in parameter order.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ActivityLocationPermissionBinding extends ViewDataBinding {
  @NonNull

  public final View divider;

  @NonNull

  public final AppCompatTextView enableLocationMessage;

  @NonNull

  public final AppCompatTextView enableLocationTitle;

  @NonNull

  public final AppCompatTextView howToFix;

  @NonNull

  public final AppCompatImageView image;

  @NonNull

  public final AppCompatTextView instructionOne1;

  @NonNull

  public final AppCompatTextView instructionOne2;

  @NonNull

  public final AppCompatTextView instructionTwo;

  @NonNull

  public final AppCompatImageView mutualTopLogo;

  @NonNull

  public final AppCompatTextView number1;

  @NonNull

  public final AppCompatTextView number2;

  /**
   * This field is the layout's top-level ConstraintLayout. The root parameter of the static
   * inflate methods is something else: the optional parent ViewGroup.
   */
  @NonNull

  public final ConstraintLayout root;

  /**
   * Views arrive by position. instructionOne1 and instructionOne2, like number1 and number2, share
   * a type, so swapping them compiles but binds the wrong text view.
   */
  protected ActivityLocationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, AppCompatTextView enableLocationMessage,
      AppCompatTextView enableLocationTitle, AppCompatTextView howToFix, AppCompatImageView image,
      AppCompatTextView instructionOne1, AppCompatTextView instructionOne2,
      AppCompatTextView instructionTwo, AppCompatImageView mutualTopLogo,
      AppCompatTextView number1, AppCompatTextView number2, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.enableLocationMessage = enableLocationMessage;
    this.enableLocationTitle = enableLocationTitle;
    this.howToFix = howToFix;
    this.image = image;
    this.instructionOne1 = instructionOne1;
    this.instructionOne2 = instructionOne2;
    this.instructionTwo = instructionTwo;
    this.mutualTopLogo = mutualTopLogo;
    this.number1 = number1;
    this.number2 = number2;
    this.root = root;
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityLocationPermissionBinding>inflateInternal(inflater, R.layout.activity_location_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and carries no parent layout params.
    return ViewDataBinding.<ActivityLocationPermissionBinding>inflateInternal(inflater, R.layout.activity_location_permission, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityLocationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (ActivityLocationPermissionBinding)bind(component, view, R.layout.activity_location_permission);
  }
}
