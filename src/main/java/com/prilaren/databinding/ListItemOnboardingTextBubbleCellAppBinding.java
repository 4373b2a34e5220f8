/*
 * Defines the typed holder for the onboarding text bubble cell layout. It exposes ten views:
 * labels, a character counter, an emoji-capable editable field, a help button, icons and a bubble
 * group with its own icon and label. The no-component inflate overloads forward with
 * DataBindingUtil's default component, and the component overloads inflate the layout resource
 * through ViewDataBinding.inflateInternal. bind wraps a view inflated earlier. A subclass hands
 * the resolved views to the protected constructor.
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
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.prilaren.R;

public abstract class ListItemOnboardingTextBubbleCellAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView charCount;

  @NonNull
  public final AppCompatTextView fieldLabel;

  /**
   * Despite the subtitle name, this is an EmojiAppCompatEditText, so it accepts user input rather
   * than only showing text.
   */
  @NonNull
  public final EmojiAppCompatEditText fieldSubtitle;

  @NonNull
  public final LinearLayout helpButton;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The outer ConstraintLayout that holds the rest of the cell.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A LinearLayout that groups the bubble's icon and label below.
   */
  @NonNull
  public final LinearLayout textBubble;

  @NonNull
  public final AppCompatImageView textBubbleIcon;

  @NonNull
  public final AppCompatTextView textBubbleLabel;

  @NonNull
  public final AppCompatImageView warningIcon;

  /**
   * Ten view references are taken in a fixed order. A subclass must pass each view in its matching
   * position, because several share a type and a mix-up would not fail a cast.
   */
  protected ListItemOnboardingTextBubbleCellAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView charCount, AppCompatTextView fieldLabel,
      EmojiAppCompatEditText fieldSubtitle, LinearLayout helpButton, AppCompatImageView icon,
      ConstraintLayout rootView, LinearLayout textBubble, AppCompatImageView textBubbleIcon,
      AppCompatTextView textBubbleLabel, AppCompatImageView warningIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charCount = charCount;
    this.fieldLabel = fieldLabel;
    this.fieldSubtitle = fieldSubtitle;
    this.helpButton = helpButton;
    this.icon = icon;
    this.rootView = rootView;
    this.textBubble = textBubble;
    this.textBubbleIcon = textBubbleIcon;
    this.textBubbleLabel = textBubbleLabel;
    this.warningIcon = warningIcon;
  }

  @NonNull
  public static ListItemOnboardingTextBubbleCellAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOnboardingTextBubbleCellAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation creates the binding directly for list_item_onboarding_text_bubble_cell_app. The
    // type argument removes the need for a cast.
    return ViewDataBinding.<ListItemOnboardingTextBubbleCellAppBinding>inflateInternal(inflater, R.layout.list_item_onboarding_text_bubble_cell_app, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOnboardingTextBubbleCellAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOnboardingTextBubbleCellAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates a detached view with no parent, so layout parameters from a container are not
    // applied yet.
    return ViewDataBinding.<ListItemOnboardingTextBubbleCellAppBinding>inflateInternal(inflater, R.layout.list_item_onboarding_text_bubble_cell_app, null, false, component);
  }

  public static ListItemOnboardingTextBubbleCellAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOnboardingTextBubbleCellAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the text bubble cell layout.
    return (ListItemOnboardingTextBubbleCellAppBinding)bind(component, view, R.layout.list_item_onboarding_text_bubble_cell_app);
  }
}
