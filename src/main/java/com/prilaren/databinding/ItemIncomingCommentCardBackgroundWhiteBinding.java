/*
 * Declares the typed holder for the white-background incoming comment card layout. Its public
 * final fields give callers direct references to the card's views and to three nested bindings for
 * included layouts. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.item_incoming_comment_card_background_white. The library
 * then looks up and builds the matching concrete binding, which fills these fields through the
 * protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemIncomingCommentCardBackgroundWhiteBinding extends ViewDataBinding {
  @NonNull
  public final Barrier commentBarrier;

  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView likedYouText;

  @NonNull
  public final AppCompatImageView noteIcon;

  /**
   * Nested binding for an included layout; reach the views inside that layout through this object,
   * not through fields on this class.
   */
  @NonNull
  public final ItemCommentUserPhotoChatBinding photoBlock;

  @NonNull
  public final ListItemExtendedInfoPoliticalAlignmentBinding politicalAlignmentInclude;

  @NonNull
  public final AppCompatTextView promptAnswer;

  @NonNull
  public final ConstraintLayout promptAnswerBlock;

  @NonNull
  public final AppCompatImageView quotationMarks;

  @NonNull
  public final ItemCommentUserTraitDarkBinding traitBlock;

  /**
   * Only stores what it is handed, so a subclass must pass the views in exactly this parameter
   * order. _localFieldCount sizes the base class's table of observed fields; the concrete subclass
   * passes 3, one per nested binding.
   */
  protected ItemIncomingCommentCardBackgroundWhiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier commentBarrier, ConstraintLayout commentContainer,
      AppCompatTextView commentText, View divider, AppCompatTextView likedYouText,
      AppCompatImageView noteIcon, ItemCommentUserPhotoChatBinding photoBlock,
      ListItemExtendedInfoPoliticalAlignmentBinding politicalAlignmentInclude,
      AppCompatTextView promptAnswer, ConstraintLayout promptAnswerBlock,
      AppCompatImageView quotationMarks, ItemCommentUserTraitDarkBinding traitBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBarrier = commentBarrier;
    this.commentContainer = commentContainer;
    this.commentText = commentText;
    this.divider = divider;
    this.likedYouText = likedYouText;
    this.noteIcon = noteIcon;
    this.photoBlock = photoBlock;
    this.politicalAlignmentInclude = politicalAlignmentInclude;
    this.promptAnswer = promptAnswer;
    this.promptAnswerBlock = promptAnswerBlock;
    this.quotationMarks = quotationMarks;
    this.traitBlock = traitBlock;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned view is not added
   * to it; that is standard LayoutInflater behaviour.
   */
  @NonNull
  public static ItemIncomingCommentCardBackgroundWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingCommentCardBackgroundWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id here is what ties this class to its XML; inflating a different layout through
    // this path would not yield this type.
    return ViewDataBinding.<ItemIncomingCommentCardBackgroundWhiteBinding>inflateInternal(inflater, R.layout.item_incoming_comment_card_background_white, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout params until the caller adds it
   * to a container.
   */
  @NonNull
  public static ItemIncomingCommentCardBackgroundWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingCommentCardBackgroundWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemIncomingCommentCardBackgroundWhiteBinding>inflateInternal(inflater, R.layout.item_incoming_comment_card_background_white, null, false, component);
  }

  /**
   * The view must be the root of an inflated copy of this same layout, because the lookup is keyed
   * by this layout's id.
   */
  public static ItemIncomingCommentCardBackgroundWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingCommentCardBackgroundWhiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (ItemIncomingCommentCardBackgroundWhiteBinding)bind(component, view, R.layout.item_incoming_comment_card_background_white);
  }
}
