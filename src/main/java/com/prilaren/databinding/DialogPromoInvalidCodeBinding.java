/*
 * Declares the bindable surface of the dialog_promo_invalid_code layout, with each view that has
 * an id as a final field. These range from the root and container layouts to the retry and
 * contact-support texts and the close container. The protected constructor only stores the views
 * it is handed. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this one layout id, and uses DataBindingUtil's default component unless one is passed.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogPromoInvalidCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView border;

  /**
   * Typed as plain View, like the other three shadow-line fields, so only generic View calls
   * apply.
   */
  @NonNull
  public final View bottomShadowLine1;

  @NonNull
  public final View bottomShadowLine2;

  /**
   * Typed as LinearLayout, so the subclass cast fails if the XML close element becomes another
   * view type.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final AppCompatTextView contactSupport;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView mutualUpTextImage;

  /**
   * A circular image view type; its XML element must be that class or the cast in the subclass
   * fails.
   */
  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final AppCompatTextView retry;

  /**
   * The layout's top-level view from binding slot 0, the same view getRoot() returns.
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
   * Parameters are in alphabetical order of field name and must match the subclass's super call
   * exactly. Many share a type, so a swap would still compile but wire the wrong views.
   */
  protected DialogPromoInvalidCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView border, View bottomShadowLine1,
      View bottomShadowLine2, LinearLayout close, AppCompatTextView contactSupport,
      ConstraintLayout containerView, AppCompatTextView desc, AppCompatImageView mutualUpTextImage,
      CircleImageView profilePic, AppCompatTextView retry, ConstraintLayout root,
      AppCompatTextView title, View topShadowLine1, View topShadowLine2,
      AppCompatTextView twelveMonthOfBenefits) {
    // Records the root and observed field count in the base class before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.bottomShadowLine1 = bottomShadowLine1;
    this.bottomShadowLine2 = bottomShadowLine2;
    this.close = close;
    this.contactSupport = contactSupport;
    this.containerView = containerView;
    this.desc = desc;
    this.mutualUpTextImage = mutualUpTextImage;
    this.profilePic = profilePic;
    this.retry = retry;
    this.root = root;
    this.title = title;
    this.topShadowLine1 = topShadowLine1;
    this.topShadowLine2 = topShadowLine2;
    this.twelveMonthOfBenefits = twelveMonthOfBenefits;
  }

  @NonNull
  public static DialogPromoInvalidCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that uses DataBindingUtil's app-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoInvalidCodeBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // A null parent with attachToRoot false returns the view unattached; the caller must add it
    // somewhere.
    return ViewDataBinding.<DialogPromoInvalidCodeBinding>inflateInternal(inflater, R.layout.dialog_promo_invalid_code, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogPromoInvalidCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoInvalidCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // All inflate overloads share this layout id and so return the same binding type.
    return ViewDataBinding.<DialogPromoInvalidCodeBinding>inflateInternal(inflater, R.layout.dialog_promo_invalid_code, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogPromoInvalidCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoInvalidCodeBinding bind(@NonNull View view, Object _bindingComponent) {
    // The cast assumes the view came from this layout, since the binding built is chosen by the
    // layout id given here.
    return (DialogPromoInvalidCodeBinding)bind(_bindingComponent, view, R.layout.dialog_promo_invalid_code);
  }
}
