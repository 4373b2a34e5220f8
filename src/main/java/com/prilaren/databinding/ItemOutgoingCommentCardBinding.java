/*
 * Abstract typed holder for item_outgoing_comment_card, exposing fourteen final fields. Most of
 * the fields are views, but two are bindings of included layouts. The inflate overloads supply
 * DataBindingUtil's default component where none is given and ask ViewDataBinding to inflate this
 * layout id. The bind overloads cast the binding found for an existing view. Every field is set
 * once by the protected constructor.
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
 * Typed holder for item_outgoing_comment_card.
 */
public abstract class ItemOutgoingCommentCardBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that positions against the edge of the views it references; it draws
   * nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier commentBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout commentContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView commentText;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView likedYouText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView noteIcon;

  /**
   * Holds the binding of an included layout rather than a view, so the views inside the include
   * are reached through this object's own fields.
   */
  @NonNull
  public final com.prilaren.databinding.ItemCommentUserPhotoChatBinding photoBlock;

  /**
   * Also an included layout's binding, whose views are reached through its fields.
   */
  @NonNull
  public final com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentWhiteBinding politicalAlignmentInclude;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView promptAnswer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout promptAnswerBlock;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView quotationMarks;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout traitBlock;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView traitIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView traitText;

  /**
   * Views and include bindings arrive in field order and are stored unchanged; a subclass must
   * pass them in exactly this sequence.
   */
  protected ItemOutgoingCommentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier commentBarrier,
      androidx.constraintlayout.widget.ConstraintLayout commentContainer,
      androidx.appcompat.widget.AppCompatTextView commentText,
      android.view.View divider,
      androidx.appcompat.widget.AppCompatTextView likedYouText,
      androidx.appcompat.widget.AppCompatImageView noteIcon,
      com.prilaren.databinding.ItemCommentUserPhotoChatBinding photoBlock,
      com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentWhiteBinding politicalAlignmentInclude,
      androidx.appcompat.widget.AppCompatTextView promptAnswer,
      androidx.constraintlayout.widget.ConstraintLayout promptAnswerBlock,
      androidx.appcompat.widget.AppCompatImageView quotationMarks,
      androidx.constraintlayout.widget.ConstraintLayout traitBlock,
      androidx.appcompat.widget.AppCompatImageView traitIcon,
      androidx.appcompat.widget.AppCompatTextView traitText) {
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
    this.traitIcon = traitIcon;
    this.traitText = traitText;
  }

  /**
   * With attachToRoot true, the inflated card is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemOutgoingCommentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutgoingCommentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutgoingCommentCardBinding>inflateInternal(inflater, R.layout.item_outgoing_comment_card, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and no attachment, so parent layout parameters are not applied and the
   * caller adds the card itself.
   */
  @NonNull
  public static ItemOutgoingCommentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutgoingCommentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOutgoingCommentCardBinding>inflateInternal(inflater, R.layout.item_outgoing_comment_card, null, false, component);
  }

  /**
   * Wraps a view inflated from this layout, using the default component.
   */
  public static ItemOutgoingCommentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutgoingCommentCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOutgoingCommentCardBinding)bind(component, view, R.layout.item_outgoing_comment_card);
  }
}
