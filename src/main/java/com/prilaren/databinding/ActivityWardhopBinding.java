/*
 * Exposes the activity_wardhop layout's views as typed fields, one of them the binding of an
 * included nav bar layout. It provides inflate and bind entry points that resolve the default
 * component and pass the layout id to ViewDataBinding. The concrete subclass picked by the runtime
 * fills the fields through the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ActivityWardhopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView locationLabel;

  /**
   * A binding for an included layout rather than a view; its title is set through this binding
   * object.
   */
  @NonNull
  public final ItemNewEditProfileNavBarAppBinding navBar;

  @NonNull
  public final AppCompatImageView resetLocation;

  /** The older travel-mode screen's confirm button; the app's screen leaves it hidden. */
  @NonNull
  public final Button wardHopLocation;

  /**
   * _localFieldCount sizes the observed-field table; the subclass passes 1, which covers navBar.
   */
  protected ActivityWardhopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView locationLabel, ItemNewEditProfileNavBarAppBinding navBar,
      AppCompatImageView resetLocation, Button wardHopLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationLabel = locationLabel;
    this.navBar = navBar;
    this.resetLocation = resetLocation;
    this.wardHopLocation = wardHopLocation;
  }

  @NonNull
  public static ActivityWardhopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true also adds the inflated tree to root; otherwise root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWardhopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWardhopBinding>inflateInternal(inflater, R.layout.activity_wardhop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWardhopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWardhopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWardhopBinding>inflateInternal(inflater, R.layout.activity_wardhop, null, false, component);
  }

  public static ActivityWardhopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWardhopBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the activity_wardhop layout id and casts the result to this type.
    return (ActivityWardhopBinding)bind(component, view, R.layout.activity_wardhop);
  }
}
