/*
 * Declares the typed holder for the default incoming comment card layout. Its public final fields
 * give callers direct references to the card's views and to the three nested bindings for its
 * included layouts. Each static inflate and bind overload resolves through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_incoming_comment_card. The library builds the matching concrete binding, which
 * fills these fields through the protected constructor. Overloads lacking a component argument
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class ItemIncomingCommentCardBinding extends ViewDataBinding {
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
   * Nested binding for an included layout; its inner views are reached through this object.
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
   * Assigns fields only, so the calling subclass must pass views in this exact order.
   * _localFieldCount sets how many observed fields the base class tracks, which is three for the
   * concrete subclass.
   */
  protected ItemIncomingCommentCardBinding(Object _bindingComponent, View _root,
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
   * When attachToRoot is false, root only provides layout params; the returned view is left
   * detached from it.
   */
  @NonNull
  public static ItemIncomingCommentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingCommentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is the only link between this class and its XML.
    return ViewDataBinding.<ItemIncomingCommentCardBinding>inflateInternal(inflater, R.layout.item_incoming_comment_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no parent layout params until it is added to a
   * container.
   */
  @NonNull
  public static ItemIncomingCommentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingCommentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncomingCommentCardBinding>inflateInternal(inflater, R.layout.item_incoming_comment_card, null, false, component);
  }

  /**
   * The view has to be the root of this same layout, since the lookup goes by
   * R.layout.item_incoming_comment_card.
   */
  public static ItemIncomingCommentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingCommentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for that layout id.
    return (ItemIncomingCommentCardBinding)bind(component, view, R.layout.item_incoming_comment_card);
  }
}
