/*
 * Declares the typed holder for the incoming comment card variant with a full-width photo. Unlike
 * the other card variants, it has no nested photo binding; instead it exposes the photo as
 * promptPhoto, an image view placed directly in this layout. It still holds two nested bindings,
 * for the political alignment and trait layouts. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_incoming_comment_card_full_width_photo. The library builds the concrete binding,
 * which fills the fields through the protected constructor. Overloads without a component use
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

public abstract class ItemIncomingCommentCardFullWidthPhotoBinding extends ViewDataBinding {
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
   * Nested binding for an included layout; its own views are reached through it.
   */
  @NonNull
  public final ListItemExtendedInfoPoliticalAlignmentBinding politicalAlignmentInclude;

  @NonNull
  public final AppCompatTextView promptAnswer;

  @NonNull
  public final ConstraintLayout promptAnswerBlock;

  /**
   * Image view held directly by this layout, in place of a nested photo binding.
   */
  @NonNull
  public final AppCompatImageView promptPhoto;

  @NonNull
  public final AppCompatImageView quotationMarks;

  @NonNull
  public final ItemCommentUserTraitDarkBinding traitBlock;

  /**
   * Assigns fields only; promptPhoto sits between promptAnswerBlock and quotationMarks, so a
   * subclass must pass arguments in this order. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected ItemIncomingCommentCardFullWidthPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier commentBarrier, ConstraintLayout commentContainer,
      AppCompatTextView commentText, View divider, AppCompatTextView likedYouText,
      AppCompatImageView noteIcon,
      ListItemExtendedInfoPoliticalAlignmentBinding politicalAlignmentInclude,
      AppCompatTextView promptAnswer, ConstraintLayout promptAnswerBlock,
      AppCompatImageView promptPhoto, AppCompatImageView quotationMarks,
      ItemCommentUserTraitDarkBinding traitBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBarrier = commentBarrier;
    this.commentContainer = commentContainer;
    this.commentText = commentText;
    this.divider = divider;
    this.likedYouText = likedYouText;
    this.noteIcon = noteIcon;
    this.politicalAlignmentInclude = politicalAlignmentInclude;
    this.promptAnswer = promptAnswer;
    this.promptAnswerBlock = promptAnswerBlock;
    this.promptPhoto = promptPhoto;
    this.quotationMarks = quotationMarks;
    this.traitBlock = traitBlock;
  }

  /**
   * attachToRoot false keeps the returned view detached, with root used only for layout params.
   */
  @NonNull
  public static ItemIncomingCommentCardFullWidthPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingCommentCardFullWidthPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is what connects this class to its XML.
    return ViewDataBinding.<ItemIncomingCommentCardFullWidthPhotoBinding>inflateInternal(inflater, R.layout.item_incoming_comment_card_full_width_photo, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view lacks parent layout params until it is added somewhere.
   */
  @NonNull
  public static ItemIncomingCommentCardFullWidthPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingCommentCardFullWidthPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemIncomingCommentCardFullWidthPhotoBinding>inflateInternal(inflater, R.layout.item_incoming_comment_card_full_width_photo, null, false, component);
  }

  /**
   * The view must be the root of this same layout, since the lookup is keyed by its layout id.
   */
  public static ItemIncomingCommentCardFullWidthPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingCommentCardFullWidthPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns the binding registered for this layout id.
    return (ItemIncomingCommentCardFullWidthPhotoBinding)bind(component, view, R.layout.item_incoming_comment_card_full_width_photo);
  }
}
