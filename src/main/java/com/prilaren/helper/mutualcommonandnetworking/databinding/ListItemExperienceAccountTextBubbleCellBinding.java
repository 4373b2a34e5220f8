/*
 * Gives typed access to the ten views of the list_item_experience_account_text_bubble_cell layout
 * under a ConstraintLayout root. They are a label, an editable emoji-capable subtitle, a character
 * count, a help button, an icon, a warning icon, and a text bubble group with its own icon and
 * label. The static inflate overloads inflate the layout, and bind wraps a view that is already
 * inflated. Both routes give this layout's id to ViewDataBinding, and the subclass sets the final
 * fields once through the protected constructor, after which they do not change.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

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

import com.prilaren.helper.mutualcommonandnetworking.R;

public abstract class ListItemExperienceAccountTextBubbleCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView charCount;

  @NonNull
  public final AppCompatTextView fieldLabel;

  /**
   * The subtitle is an editable EmojiAppCompatEditText, not a plain text view, so it accepts user
   * input.
   */
  @NonNull
  public final EmojiAppCompatEditText fieldSubtitle;

  @NonNull
  public final LinearLayout helpButton;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * This is the layout's outermost ConstraintLayout, taken by the subclass from slot 0, which
   * holds the view the binding was created for.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout textBubble;

  @NonNull
  public final AppCompatImageView textBubbleIcon;

  @NonNull
  public final AppCompatTextView textBubbleLabel;

  @NonNull
  public final AppCompatImageView warningIcon;

  /**
   * The view arguments must come already resolved from the inflated tree, since they end up in
   * final fields. The subclass passes 0 for _localFieldCount because it observes nothing.
   */
  protected ListItemExperienceAccountTextBubbleCellBinding(Object _bindingComponent, View _root,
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
  public static ListItemExperienceAccountTextBubbleCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. A parent with attachToRoot false supplies layout params
    // without the view being added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceAccountTextBubbleCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component-taking overloads are marked deprecated. The overloads without a component
    // arrive here with DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ListItemExperienceAccountTextBubbleCellBinding>inflateInternal(inflater, R.layout.list_item_experience_account_text_bubble_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperienceAccountTextBubbleCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceAccountTextBubbleCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a root, LayoutInflater makes no layout params from a parent, so the root's
    // layout_width and layout_height attributes are lost until the caller adds the view with
    // params of its own.
    return ViewDataBinding.<ListItemExperienceAccountTextBubbleCellBinding>inflateInternal(inflater, R.layout.list_item_experience_account_text_bubble_cell, null, false, component);
  }

  public static ListItemExperienceAccountTextBubbleCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperienceAccountTextBubbleCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding uses the layout id to build the binding for the view, and the cast holds
    // because that id names this layout.
    return (ListItemExperienceAccountTextBubbleCellBinding)bind(component, view, R.layout.list_item_experience_account_text_bubble_cell);
  }
}
