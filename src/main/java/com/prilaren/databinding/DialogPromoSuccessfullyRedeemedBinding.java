/*
 * Gives typed, non-null access to the fourteen views of the dialog_promo_successfully_redeemed
 * layout, including the close and seePremiumFeatures text views. Callers obtain an instance
 * through the static inflate methods, which inflate the layout resource via
 * ViewDataBinding.inflateInternal, or through bind, which attaches to a view that is already
 * inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. A concrete
 * subclass builds the views and hands them to the protected constructor, which sets each final
 * field once.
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

public abstract class DialogPromoSuccessfullyRedeemedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView border;

  @NonNull
  public final View bottomShadowLine1;

  @NonNull
  public final View bottomShadowLine2;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView mutualUpTextImage;

  @NonNull
  public final CircleImageView profilePic;

  /**
   * The outermost ConstraintLayout of the layout, filled from slot 0 of the subclass's bindings
   * array and identical to _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView seePremiumFeatures;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topShadowLine1;

  @NonNull
  public final View topShadowLine2;

  @NonNull
  public final AppCompatTextView twelveMonthOfBenefits;

  /**
   * Parameters follow alphabetical field order, so root comes before seePremiumFeatures here even
   * though root is slot 0 and seePremiumFeatures is slot 12; a subclass has to pass each view in
   * its matching position.
   */
  protected DialogPromoSuccessfullyRedeemedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView border, View bottomShadowLine1,
      View bottomShadowLine2, AppCompatTextView close, ConstraintLayout containerView,
      AppCompatTextView desc, AppCompatImageView mutualUpTextImage, CircleImageView profilePic,
      ConstraintLayout root, AppCompatTextView seePremiumFeatures, AppCompatTextView title,
      View topShadowLine1, View topShadowLine2, AppCompatTextView twelveMonthOfBenefits) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.bottomShadowLine1 = bottomShadowLine1;
    this.bottomShadowLine2 = bottomShadowLine2;
    this.close = close;
    this.containerView = containerView;
    this.desc = desc;
    this.mutualUpTextImage = mutualUpTextImage;
    this.profilePic = profilePic;
    this.root = root;
    this.seePremiumFeatures = seePremiumFeatures;
    this.title = title;
    this.topShadowLine1 = topShadowLine1;
    this.topShadowLine2 = topShadowLine2;
    this.twelveMonthOfBenefits = twelveMonthOfBenefits;
  }

  @NonNull
  public static DialogPromoSuccessfullyRedeemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, root only provides layout params and the new
    // view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoSuccessfullyRedeemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil chooses the binding class registered for this layout id; the explicit
    // generic argument types the result as this class.
    return ViewDataBinding.<DialogPromoSuccessfullyRedeemedBinding>inflateInternal(inflater, R.layout.dialog_promo_successfully_redeemed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPromoSuccessfullyRedeemedBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and goes through the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoSuccessfullyRedeemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root has no parent layout params
    // until the caller adds it.
    return ViewDataBinding.<DialogPromoSuccessfullyRedeemedBinding>inflateInternal(inflater, R.layout.dialog_promo_successfully_redeemed, null, false, component);
  }

  @NonNull
  public static DialogPromoSuccessfullyRedeemedBinding bind(@NonNull View view) {
    // view must be the root of an inflated dialog_promo_successfully_redeemed layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoSuccessfullyRedeemedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by layout id; the cast narrows it to this
    // type.
    return (DialogPromoSuccessfullyRedeemedBinding)bind(component, view, R.layout.dialog_promo_successfully_redeemed);
  }
}
