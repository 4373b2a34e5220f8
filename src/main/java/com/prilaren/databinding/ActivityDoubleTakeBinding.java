/*
 * Exposes the seven views of activity_double_take as final public fields: a button, a Lottie
 * animation view, an image view, a RelativeLayout and three text views. The static inflate
 * overloads build the layout, and the bind overloads wrap an existing view of it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one, so all creation goes through inflateInternal or ViewDataBinding.bind.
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
 * Typed holder for activity_double_take.
 */
public abstract class ActivityDoubleTakeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnGotIt;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView imgDoubleTake;

  @NonNull
  public final android.widget.ImageView imgExit;

  @NonNull
  public final android.widget.RelativeLayout mainDoubletakeScreen;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtHeading;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtLarge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSmall;

  protected ActivityDoubleTakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnGotIt,
      com.airbnb.lottie.LottieAnimationView imgDoubleTake,
      android.widget.ImageView imgExit,
      android.widget.RelativeLayout mainDoubletakeScreen,
      androidx.appcompat.widget.AppCompatTextView txtHeading,
      androidx.appcompat.widget.AppCompatTextView txtLarge,
      androidx.appcompat.widget.AppCompatTextView txtSmall) {
    // Fields are assigned in parameter order. txtHeading, txtLarge and txtSmall share one type, so
    // a subclass that passes them in the wrong order still compiles but puts views under the wrong
    // names.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.imgDoubleTake = imgDoubleTake;
    this.imgExit = imgExit;
    this.mainDoubletakeScreen = mainDoubletakeScreen;
    this.txtHeading = txtHeading;
    this.txtLarge = txtLarge;
    this.txtSmall = txtSmall;
  }

  @NonNull
  public static ActivityDoubleTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is added; root and attachToRoot reach inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoubleTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_double_take and returns its binding typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityDoubleTakeBinding>inflateInternal(inflater, R.layout.activity_double_take, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoubleTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument deprecated overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoubleTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached for the caller to
    // place.
    return ViewDataBinding.<ActivityDoubleTakeBinding>inflateInternal(inflater, R.layout.activity_double_take, null, false, component);
  }

  public static ActivityDoubleTakeBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoubleTakeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from activity_double_take.
    return (ActivityDoubleTakeBinding)bind(component, view, R.layout.activity_double_take);
  }
}
