/*
 * Abstract typed holder for item_political_alignment_interest_for_compose, exposing a SeekBar and
 * its two label text views. The inflate overloads fill in DataBindingUtil's default component and
 * pass this layout id to ViewDataBinding.inflateInternal, while bind casts the binding found for
 * an existing view. ItemPoliticalAlignmentInterestForComposeBindingImpl supplies the three views
 * to the protected constructor.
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
 * Typed holder for item_political_alignment_interest_for_compose.
 */
public abstract class ItemPoliticalAlignmentInterestForComposeBinding extends ViewDataBinding {
  /**
   * Standard SeekBar: its progress is an int within the bar's configured range.
   */
  @NonNull
  public final android.widget.SeekBar slider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sliderHighLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sliderLowLabel;

  /**
   * Parameters follow field order (slider, high label, low label), not the layout's id order,
   * which the subclass must respect when casting its slots.
   */
  protected ItemPoliticalAlignmentInterestForComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.SeekBar slider,
      androidx.appcompat.widget.AppCompatTextView sliderHighLabel,
      androidx.appcompat.widget.AppCompatTextView sliderLowLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
    this.sliderHighLabel = sliderHighLabel;
    this.sliderLowLabel = sliderLowLabel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true, the inflated view
   * joins root.
   */
  @NonNull
  public static ItemPoliticalAlignmentInterestForComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoliticalAlignmentInterestForComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoliticalAlignmentInterestForComposeBinding>inflateInternal(inflater, R.layout.item_political_alignment_interest_for_compose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoliticalAlignmentInterestForComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoliticalAlignmentInterestForComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the resulting root view.
    return ViewDataBinding.<ItemPoliticalAlignmentInterestForComposeBinding>inflateInternal(inflater, R.layout.item_political_alignment_interest_for_compose, null, false, component);
  }

  /**
   * Uses the default component for a view already inflated from this layout.
   */
  public static ItemPoliticalAlignmentInterestForComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoliticalAlignmentInterestForComposeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPoliticalAlignmentInterestForComposeBinding)bind(component, view, R.layout.item_political_alignment_interest_for_compose);
  }
}
