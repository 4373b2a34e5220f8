/*
 * Binds the name, age and location layout by looking up each child view by id. inflate inflates
 * the layout without attaching it, optionally adds it to the parent, then defers to bind. bind
 * finds the five required children in a fixed order, builds the binding from them, and throws as
 * soon as one is absent. The binding holds plain view references only, with no variables or
 * rebinding.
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
 * View binding of item_name_age_location (a plain layout that data-binding layouts include).
 */
public final class ItemNameAgeLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ageCity;

  @NonNull
  public final android.view.View fromBoostBadge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  @NonNull
  public final com.google.android.material.tabs.TabLayout pageIndicator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView verifiedBadge;

  private ItemNameAgeLocationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView ageCity, @NonNull android.view.View fromBoostBadge, @NonNull androidx.appcompat.widget.AppCompatTextView name, @NonNull com.google.android.material.tabs.TabLayout pageIndicator, @NonNull androidx.appcompat.widget.AppCompatImageView verifiedBadge) {
    this.rootView = rootView;
    this.ageCity = ageCity;
    this.fromBoostBadge = fromBoostBadge;
    this.name = name;
    this.pageIndicator = pageIndicator;
    this.verifiedBadge = verifiedBadge;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameAgeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameAgeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below instead of by the inflater, so the view is inflated
    // with the parent's layout params and attached only afterward.
    View root = inflater.inflate(R.layout.item_name_age_location, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameAgeLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.name;
      // Searches rootView's descendants for the id.
      androidx.appcompat.widget.AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ageCity;
      androidx.appcompat.widget.AppCompatTextView ageCity = ViewBindings.findChildViewById(rootView, id);
      if (ageCity == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      androidx.appcompat.widget.AppCompatImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      com.google.android.material.tabs.TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.fromBoostBadge;
      android.view.View fromBoostBadge = ViewBindings.findChildViewById(rootView, id);
      if (fromBoostBadge == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast expects rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemNameAgeLocationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ageCity, fromBoostBadge, name, pageIndicator, verifiedBadge);
    }
    // Turns the failed id into its resource name, so the message names the missing view; for
    // example, a layout without ageCity fails at the second lookup and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
