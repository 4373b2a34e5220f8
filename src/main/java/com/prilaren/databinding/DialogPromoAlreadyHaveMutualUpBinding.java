/*
 * Declares the bindable surface of the dialog_promo_already_have_mutual_up layout, with one final
 * field for each view that has an id. The types range from text and image views to plain View
 * separators. The protected constructor stores the views handed in by the concrete subclass. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * this one layout id, and they use the default binding component when none is given.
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

public abstract class DialogPromoAlreadyHaveMutualUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView border;

  /**
   * Typed as plain View, like the other three shadow-line fields, so only generic View calls apply
   * to it.
   */
  @NonNull
  public final View bottomShadowLine1;

  @NonNull
  public final View bottomShadowLine2;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView desc1;

  @NonNull
  public final AppCompatTextView desc2;

  @NonNull
  public final AppCompatTextView desc3;

  @NonNull
  public final AppCompatImageView mutualUpTextImage;

  /**
   * A circular image view type, so changing the XML element to another class would make the
   * subclass cast fail at construction.
   */
  @NonNull
  public final CircleImageView profilePic;

  /**
   * The layout's top-level view, taken from binding slot 0, so it is the same view getRoot()
   * returns.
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

  @NonNull
  public final AppCompatTextView visitSupport;

  /**
   * Parameters are in alphabetical order of field name and must match the subclass's super call
   * exactly. Many share a type, so swapping two would still compile but wire the wrong views.
   */
  protected DialogPromoAlreadyHaveMutualUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView border, View bottomShadowLine1,
      View bottomShadowLine2, AppCompatTextView cancel, ConstraintLayout containerView,
      AppCompatTextView desc1, AppCompatTextView desc2, AppCompatTextView desc3,
      AppCompatImageView mutualUpTextImage, CircleImageView profilePic, ConstraintLayout root,
      AppCompatTextView title, View topShadowLine1, View topShadowLine2,
      AppCompatTextView twelveMonthOfBenefits, AppCompatTextView visitSupport) {
    // Lets the base class record the root and the observed field count before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.bottomShadowLine1 = bottomShadowLine1;
    this.bottomShadowLine2 = bottomShadowLine2;
    this.cancel = cancel;
    this.containerView = containerView;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.mutualUpTextImage = mutualUpTextImage;
    this.profilePic = profilePic;
    this.root = root;
    this.title = title;
    this.topShadowLine1 = topShadowLine1;
    this.topShadowLine2 = topShadowLine2;
    this.twelveMonthOfBenefits = twelveMonthOfBenefits;
    this.visitSupport = visitSupport;
  }

  @NonNull
  public static DialogPromoAlreadyHaveMutualUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that uses DataBindingUtil's app-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoAlreadyHaveMutualUpBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // A null parent with attachToRoot false returns the view unattached; the caller must add it
    // somewhere.
    return ViewDataBinding.<DialogPromoAlreadyHaveMutualUpBinding>inflateInternal(inflater, R.layout.dialog_promo_already_have_mutual_up, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogPromoAlreadyHaveMutualUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoAlreadyHaveMutualUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // Every inflate overload uses this same layout id, so each returns the same binding type.
    return ViewDataBinding.<DialogPromoAlreadyHaveMutualUpBinding>inflateInternal(inflater, R.layout.dialog_promo_already_have_mutual_up, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogPromoAlreadyHaveMutualUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoAlreadyHaveMutualUpBinding bind(@NonNull View view,
      Object _bindingComponent) {
    // The cast assumes the view was inflated from this layout, since the binding built is chosen
    // by the layout id given here.
    return (DialogPromoAlreadyHaveMutualUpBinding)bind(_bindingComponent, view, R.layout.dialog_promo_already_have_mutual_up);
  }
}
