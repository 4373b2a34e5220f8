/*
 * Holds typed references to two AppCompatTextViews and the root ConstraintLayout of
 * list_item_experience_add_on_for_checkout. It also offers static factories that inflate this
 * layout or bind a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins, which hand the layout id to
 * ViewDataBinding. The subclass it builds then supplies the found views to the protected
 * constructor.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public abstract class ListItemExperienceAddOnForCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addOnPrice;

  @NonNull
  public final AppCompatTextView addOnTitle;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Parameters are in field-name order, addOnPrice before addOnTitle, so a subclass must pass the
   * price view first even though both are the same widget type and a swap would compile.
   */
  protected ListItemExperienceAddOnForCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addOnPrice, AppCompatTextView addOnTitle,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOnPrice = addOnPrice;
    this.addOnTitle = addOnTitle;
    this.root = root;
  }

  @NonNull
  public static ListItemExperienceAddOnForCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null parent only lends layout parameters; with true, the
    // inflated row is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceAddOnForCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding already typed to this class.
    return ViewDataBinding.<ListItemExperienceAddOnForCheckoutBinding>inflateInternal(inflater, R.layout.list_item_experience_add_on_for_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperienceAddOnForCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceAddOnForCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and its root layout
    // parameters from XML are not applied.
    return ViewDataBinding.<ListItemExperienceAddOnForCheckoutBinding>inflateInternal(inflater, R.layout.list_item_experience_add_on_for_checkout, null, false, component);
  }

  public static ListItemExperienceAddOnForCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperienceAddOnForCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in is expected to come from list_item_experience_add_on_for_checkout, which
    // the cast to this class relies on.
    return (ListItemExperienceAddOnForCheckoutBinding)bind(component, view, R.layout.list_item_experience_add_on_for_checkout);
  }
}
