/*
 * Declares the typed view fields of the comment dialog layout and the static entry points that
 * produce them. The inflate variants build a new view tree from dialog_comment_modal, while bind
 * attaches to a tree already inflated from it. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take it
 * explicitly. A concrete subclass supplies every view through the protected constructor, so all
 * fields are fixed once construction ends.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.prilaren.helper.mutualcommonandnetworking.ui.TopCropImageView;

public abstract class DialogCommentModalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView boostCancelBtn;

  @NonNull
  public final AppCompatTextView boostCount;

  @NonNull
  public final AppCompatTextView boostDesc;

  @NonNull
  public final AppCompatImageView boostIcon;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to every view it
   * references. The same holds for likedPromptGroup and tipGroup.
   */
  @NonNull
  public final Group boostLayout;

  @NonNull
  public final AppCompatTextView boostTitle;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final AppCompatTextView commentCharactersRemaining;

  /**
   * An EmojiAppCompatEditText from androidx.emoji, which renders emoji in its text through
   * EmojiCompat.
   */
  @NonNull
  public final EmojiAppCompatEditText commentEditText;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * A Barrier draws nothing; it positions itself at the outermost edge of the views it references.
   */
  @NonNull
  public final Barrier likedContentBarrier;

  @NonNull
  public final Group likedPromptGroup;

  @NonNull
  public final ConstraintLayout likedTraitContainer;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final TopCropImageView photo;

  /**
   * Holds a nested binding for an included layout rather than a view, so the included views are
   * reached through this object.
   */
  @NonNull
  public final ListItemExtendedInfoPoliticalAlignmentNoMarginBinding politicalAlignmentInclude;

  @NonNull
  public final AppCompatTextView promptAnswer;

  @NonNull
  public final AppCompatTextView promptTitle;

  /**
   * The subclass fills this from slot 0 of the mapped array, the top view of the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView sendButton;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final Group tipGroup;

  @NonNull
  public final AppCompatTextView traitDesc;

  @NonNull
  public final AppCompatImageView traitIcon;

  @NonNull
  public final AppCompatTextView traitTitle;

  /**
   * _localFieldCount tells the superclass how many observed fields to track. The remaining
   * arguments arrive in alphabetical name order and are stored as given.
   */
  protected DialogCommentModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView boostCancelBtn, AppCompatTextView boostCount, AppCompatTextView boostDesc,
      AppCompatImageView boostIcon, Group boostLayout, AppCompatTextView boostTitle,
      View bottomMargin, AppCompatImageView cancelButton,
      AppCompatTextView commentCharactersRemaining, EmojiAppCompatEditText commentEditText,
      ConstraintLayout containerView, AppCompatImageView infoIcon, Barrier likedContentBarrier,
      Group likedPromptGroup, ConstraintLayout likedTraitContainer, FrameLayout loader,
      LottieAnimationView lottieLoader, TopCropImageView photo,
      ListItemExtendedInfoPoliticalAlignmentNoMarginBinding politicalAlignmentInclude,
      AppCompatTextView promptAnswer, AppCompatTextView promptTitle, ConstraintLayout root,
      AppCompatTextView sendButton, AppCompatTextView tip, Group tipGroup,
      AppCompatTextView traitDesc, AppCompatImageView traitIcon, AppCompatTextView traitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boostCancelBtn = boostCancelBtn;
    this.boostCount = boostCount;
    this.boostDesc = boostDesc;
    this.boostIcon = boostIcon;
    this.boostLayout = boostLayout;
    this.boostTitle = boostTitle;
    this.bottomMargin = bottomMargin;
    this.cancelButton = cancelButton;
    this.commentCharactersRemaining = commentCharactersRemaining;
    this.commentEditText = commentEditText;
    this.containerView = containerView;
    this.infoIcon = infoIcon;
    this.likedContentBarrier = likedContentBarrier;
    this.likedPromptGroup = likedPromptGroup;
    this.likedTraitContainer = likedTraitContainer;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.photo = photo;
    this.politicalAlignmentInclude = politicalAlignmentInclude;
    this.promptAnswer = promptAnswer;
    this.promptTitle = promptTitle;
    this.root = root;
    this.sendButton = sendButton;
    this.tip = tip;
    this.tipGroup = tipGroup;
    this.traitDesc = traitDesc;
    this.traitIcon = traitIcon;
    this.traitTitle = traitTitle;
  }

  @NonNull
  public static DialogCommentModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_comment_modal and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<DialogCommentModalBinding>inflateInternal(inflater, R.layout.dialog_comment_modal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the top view's layout_ attributes are ignored; there is no container to
    // build layout parameters from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommentModalBinding>inflateInternal(inflater, R.layout.dialog_comment_modal, null, false, component);
  }

  public static DialogCommentModalBinding bind(@NonNull View view) {
    // Unlike inflate, this creates no views. The view must be the top of a tree inflated from
    // dialog_comment_modal.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentModalBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentModalBinding)bind(component, view, R.layout.dialog_comment_modal);
  }
}
