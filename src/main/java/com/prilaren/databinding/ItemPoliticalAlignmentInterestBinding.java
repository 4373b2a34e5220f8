/*
 * Declares the typed handle for a slider row layout, exposing its ConstraintLayout root, a
 * SeekBar, and two text labels, sliderLowLabel and sliderHighLabel. The static helpers inflate the
 * layout, optionally into a parent, or attach to a view already built from it. Each short overload
 * supplies DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload passes the layout id to ViewDataBinding and casts the result.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemPoliticalAlignmentInterestBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final android.widget.SeekBar slider;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sliderHighLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sliderLowLabel;
  /**
   * All four references are final and assigned once here, from mapped slots.
   */
  protected ItemPoliticalAlignmentInterestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.SeekBar slider, androidx.appcompat.widget.AppCompatTextView sliderHighLabel,
      androidx.appcompat.widget.AppCompatTextView sliderLowLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.slider = slider;
    this.sliderHighLabel = sliderHighLabel;
    this.sliderLowLabel = sliderLowLabel;
  }
  //static methods
  @NonNull
  public static ItemPoliticalAlignmentInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoliticalAlignmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and no attach; the caller adds the root itself.
    return (ItemPoliticalAlignmentInterestBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prilaren.R.layout.item_political_alignment_interest, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemPoliticalAlignmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoliticalAlignmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters.
    return (ItemPoliticalAlignmentInterestBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prilaren.R.layout.item_political_alignment_interest, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemPoliticalAlignmentInterestBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoliticalAlignmentInterestBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (ItemPoliticalAlignmentInterestBinding)bind(_bindingComponent, view, com.prilaren.R.layout.item_political_alignment_interest);
  }
}
