/*
 * Holds direct references to the fourteen views of the dialog_promo_redeem_confirmation layout, so
 * callers can reach them without searching the view tree. The static inflate and bind methods are
 * the entry points, and each returns a concrete subclass that fills the final fields through the
 * protected constructor. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Those overloads either inflate the layout resource through ViewDataBinding.inflateInternal or
 * attach to a view that is already inflated.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogPromoRedeemConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView border;

  @NonNull
  public final View bottomShadowLine1;

  @NonNull
  public final View bottomShadowLine2;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView mutualUpTextImage;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final AppCompatTextView redeemBtn;

  /**
   * The outermost ConstraintLayout of the layout; the subclass fills it from slot 0 of its
   * bindings array, which is the same view passed as _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topShadowLine1;

  @NonNull
  public final View topShadowLine2;

  @NonNull
  public final AppCompatTextView twelveMonthOfBenefits;

  /**
   * Parameters are in alphabetical order of field name, not in layout order, so a subclass must
   * pass each view in the matching slot or the casts put the wrong view in a field.
   */
  protected DialogPromoRedeemConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView border, View bottomShadowLine1,
      View bottomShadowLine2, AppCompatTextView cancel, ConstraintLayout containerView,
      AppCompatTextView desc, AppCompatImageView mutualUpTextImage, CircleImageView profilePic,
      AppCompatTextView redeemBtn, ConstraintLayout root, AppCompatTextView title,
      View topShadowLine1, View topShadowLine2, AppCompatTextView twelveMonthOfBenefits) {
    // _localFieldCount tells the base class how many observable fields it must keep listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.bottomShadowLine1 = bottomShadowLine1;
    this.bottomShadowLine2 = bottomShadowLine2;
    this.cancel = cancel;
    this.containerView = containerView;
    this.desc = desc;
    this.mutualUpTextImage = mutualUpTextImage;
    this.profilePic = profilePic;
    this.redeemBtn = redeemBtn;
    this.root = root;
    this.title = title;
    this.topShadowLine1 = topShadowLine1;
    this.topShadowLine2 = topShadowLine2;
    this.twelveMonthOfBenefits = twelveMonthOfBenefits;
  }

  @NonNull
  public static DialogPromoRedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoRedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the binding class
    // registered for this layout id; the generic argument types the result as this class.
    return ViewDataBinding.<DialogPromoRedeemConfirmationBinding>inflateInternal(inflater, R.layout.dialog_promo_redeem_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPromoRedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then takes the overload below with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoRedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root view gets no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<DialogPromoRedeemConfirmationBinding>inflateInternal(inflater, R.layout.dialog_promo_redeem_confirmation, null, false, component);
  }

  @NonNull
  public static DialogPromoRedeemConfirmationBinding bind(@NonNull View view) {
    // view must be the root of an inflated dialog_promo_redeem_confirmation layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoRedeemConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding by layout id and returns a ViewDataBinding, so the cast
    // narrows it to this type.
    return (DialogPromoRedeemConfirmationBinding)bind(component, view, R.layout.dialog_promo_redeem_confirmation);
  }
}
