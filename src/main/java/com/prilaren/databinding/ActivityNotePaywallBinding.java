/*
 * Exposes the note paywall layout as eight plain views plus four nested bindings for included
 * layouts. Three of the nested bindings share the square purchase layout (threeNotesBtn,
 * fifteenNotesBtn, sixtyNotesBtn), and one uses the mutual-up button layout. The binding is
 * created through the inflate overloads, which build R.layout.activity_note_paywall, or through
 * the bind overloads, which wrap a view of it. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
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
 * Typed holder for activity_note_paywall.
 */
public abstract class ActivityNotePaywallBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View close;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView count;

  /**
   * Three fields share ItemNotePaywallInAppPurchaseSquareBinding, so only the name tells them
   * apart. Swapping the constructor arguments for threeNotesBtn and sixtyNotesBtn would compile
   * and silently mix them up.
   */
  @NonNull
  public final com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding fifteenNotesBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView learnMoreAboutNotes;

  /**
   * Unlike the square buttons, this nested binding is built from
   * item_free_note_with_mutual_up_button.
   */
  @NonNull
  public final com.prilaren.databinding.ItemFreeNoteWithMutualUpButtonBinding mutualUpButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView noteIcon;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View purchaseButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView saveLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sendNoteDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sendNoteToText;

  @NonNull
  public final com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding sixtyNotesBtn;

  @NonNull
  public final com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding threeNotesBtn;

  protected ActivityNotePaywallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View close,
      androidx.appcompat.widget.AppCompatTextView count,
      com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding fifteenNotesBtn,
      androidx.appcompat.widget.AppCompatTextView learnMoreAboutNotes,
      com.prilaren.databinding.ItemFreeNoteWithMutualUpButtonBinding mutualUpButton,
      androidx.appcompat.widget.AppCompatImageView noteIcon,
      android.view.View purchaseButton,
      androidx.appcompat.widget.AppCompatTextView saveLabel,
      androidx.appcompat.widget.AppCompatTextView sendNoteDescription,
      androidx.appcompat.widget.AppCompatTextView sendNoteToText,
      com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding sixtyNotesBtn,
      com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding threeNotesBtn) {
    // Parameters come in alphabetical field order, not in the layout's slot order. An implementing
    // class has to map its slots to this order; for example, the third parameter, fifteenNotesBtn,
    // receives slot 9.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.count = count;
    this.fifteenNotesBtn = fifteenNotesBtn;
    this.learnMoreAboutNotes = learnMoreAboutNotes;
    this.mutualUpButton = mutualUpButton;
    this.noteIcon = noteIcon;
    this.purchaseButton = purchaseButton;
    this.saveLabel = saveLabel;
    this.sendNoteDescription = sendNoteDescription;
    this.sendNoteToText = sendNoteToText;
    this.sixtyNotesBtn = sixtyNotesBtn;
    this.threeNotesBtn = threeNotesBtn;
  }

  @NonNull
  public static ActivityNotePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is added; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_note_paywall and returns the binding typed by the
    // explicit type argument, with its nested bindings already in place.
    return ViewDataBinding.<ActivityNotePaywallBinding>inflateInternal(inflater, R.layout.activity_note_paywall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotePaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotePaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached.
    return ViewDataBinding.<ActivityNotePaywallBinding>inflateInternal(inflater, R.layout.activity_note_paywall, null, false, component);
  }

  public static ActivityNotePaywallBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotePaywallBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from activity_note_paywall.
    return (ActivityNotePaywallBinding)bind(component, view, R.layout.activity_note_paywall);
  }
}
