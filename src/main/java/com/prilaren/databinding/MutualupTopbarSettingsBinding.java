/*
 * Gives typed access to the mutualup_topbar_settings layout without data binding: a
 * ConstraintLayout root, four image views and two FrameLayouts. inflate creates the tree detached
 * and hands it to bind. bind looks up each required child by id and builds the holder only when
 * all six are present. The root fills both rootView and mutualupTopbarSettings, so both fields
 * refer to the same view.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaren.R;

/**
 * View binding of mutualup_topbar_settings (a plain layout that data-binding layouts include).
 */
public final class MutualupTopbarSettingsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mutualUpLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mutualUpLogoWhite;

  @NonNull
  public final android.widget.FrameLayout mutualupSettingsBack;

  /**
   * Same object as rootView; bind passes the root for both parameters.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mutualupTopbarSettings;

  @NonNull
  public final android.widget.FrameLayout openPromoEventsButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView promoCodeIcon;

  private MutualupTopbarSettingsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView backIcon, @NonNull androidx.appcompat.widget.AppCompatImageView mutualUpLogo, @NonNull androidx.appcompat.widget.AppCompatImageView mutualUpLogoWhite, @NonNull android.widget.FrameLayout mutualupSettingsBack, @NonNull androidx.constraintlayout.widget.ConstraintLayout mutualupTopbarSettings, @NonNull android.widget.FrameLayout openPromoEventsButton, @NonNull androidx.appcompat.widget.AppCompatImageView promoCodeIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.mutualUpLogo = mutualUpLogo;
    this.mutualUpLogoWhite = mutualUpLogoWhite;
    this.mutualupSettingsBack = mutualupSettingsBack;
    this.mutualupTopbarSettings = mutualupTopbarSettings;
    this.openPromoEventsButton = openPromoEventsButton;
    this.promoCodeIcon = promoCodeIcon;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutualupTopbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutualupTopbarSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is this
    // layout's own root. Attached inflation would return the parent, and bind would then search
    // the wrong tree. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.mutualup_topbar_settings, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutualupTopbarSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view. For example, if back_icon is found but mutualUpLogo is not, id ends as
    // R.id.mutualUpLogo and the later views are never searched.
    missingId: {
      id = R.id.back_icon;
      androidx.appcompat.widget.AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.mutualUpLogo;
      androidx.appcompat.widget.AppCompatImageView mutualUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (mutualUpLogo == null) {
        break missingId;
      }

      id = R.id.mutualUpLogoWhite;
      androidx.appcompat.widget.AppCompatImageView mutualUpLogoWhite = ViewBindings.findChildViewById(rootView, id);
      if (mutualUpLogoWhite == null) {
        break missingId;
      }

      id = R.id.mutualupSettingsBack;
      android.widget.FrameLayout mutualupSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (mutualupSettingsBack == null) {
        break missingId;
      }

      id = R.id.openPromoEventsButton;
      android.widget.FrameLayout openPromoEventsButton = ViewBindings.findChildViewById(rootView, id);
      if (openPromoEventsButton == null) {
        break missingId;
      }

      id = R.id.promo_code_icon;
      androidx.appcompat.widget.AppCompatImageView promoCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here even when every child is present.
      return new MutualupTopbarSettingsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backIcon, mutualUpLogo, mutualUpLogoWhite, mutualupSettingsBack, (androidx.constraintlayout.widget.ConstraintLayout) rootView, openPromoEventsButton, promoCodeIcon);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
