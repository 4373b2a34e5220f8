/*
 * Gives typed references to the receipt layout's views with ids. The description and purchase
 * details sections are included layouts, held as their own bindings from the dates SDK databinding
 * package. inflate builds fragment_receipt through the data binding library, and bind wraps a tree
 * that is already inflated. Overloads without a component pass the default component to the
 * deprecated forms. All fields are final and set only in the constructor.
 */
package com.prilaren.databinding;

import com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptDescriptionBinding;
import com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptPurchaseDetailsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class FragmentReceiptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agoLabel;

  /**
   * Binding of an included layout, not a view; reach its views through this object.
   */
  @NonNull
  public final ItemExperienceRedeemReceiptDescriptionBinding descriptionLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView doneButton;

  @NonNull
  public final ItemExperienceRedeemReceiptPurchaseDetailsBinding purchaseInfoLayout;

  @NonNull
  public final ImageView redeemStamp;

  @NonNull
  public final AppCompatTextView redeemedAtLabel;

  /**
   * Top view of the layout, unlike the root parameter of inflate, which is the optional parent.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Chronometer shows elapsed time from a base clock value once started; nothing in this class
   * sets or starts it.
   */
  @NonNull
  public final Chronometer timeCounter;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * Arguments map to fields by name; _localFieldCount is how many observable slots the subclass
   * uses.
   */
  protected FragmentReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agoLabel,
      ItemExperienceRedeemReceiptDescriptionBinding descriptionLayout, View divider,
      AppCompatTextView doneButton,
      ItemExperienceRedeemReceiptPurchaseDetailsBinding purchaseInfoLayout, ImageView redeemStamp,
      AppCompatTextView redeemedAtLabel, ConstraintLayout root, Chronometer timeCounter,
      AppCompatTextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agoLabel = agoLabel;
    this.descriptionLayout = descriptionLayout;
    this.divider = divider;
    this.doneButton = doneButton;
    this.purchaseInfoLayout = purchaseInfoLayout;
    this.redeemStamp = redeemStamp;
    this.redeemedAtLabel = redeemedAtLabel;
    this.root = root;
    this.timeCounter = timeCounter;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentReceiptBinding>inflateInternal(inflater, R.layout.fragment_receipt, null, false, component);
  }

  /**
   * With attachToRoot true the new tree is added to root immediately; with false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentReceiptBinding>inflateInternal(inflater, R.layout.fragment_receipt, root, attachToRoot, component);
  }

  public static FragmentReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptBinding bind(@NonNull View view, Object component) {
    return (FragmentReceiptBinding)bind(component, view, R.layout.fragment_receipt);
  }
}
