/*
 * Typed view holder for the call-rating modal layout. Eight views of
 * R.layout.fragment_call_rating_modal are public final fields, assigned once by the protected
 * constructor. The inflate overloads create the view tree together with its binding, and the bind
 * overloads wrap a tree that already exists. Each path ends in ViewDataBinding, and the forms
 * without a component supply DataBindingUtil's default component. No field holds an included
 * layout's binding, so every field is a plain view.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class FragmentCallRatingModalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatFeedbackCancelImageButton;

  @NonNull
  public final AppCompatTextView chatFeedbackContinueButton;

  @NonNull
  public final AppCompatImageView chatFeedbackEmojiImage;

  @NonNull
  public final AppCompatTextView chatFeedbackHeadTitle;

  @NonNull
  public final SeekBar chatFeedbackSeekbar;

  @NonNull
  public final AppCompatTextView chatFeedbackStatement;

  @NonNull
  public final ConstraintLayout infoModal;

  @NonNull
  public final EditText shipperField;

  /**
   * The parameter order must match the subclass constructor, which passes the mapped views by
   * position. A different order would assign the wrong views or fail a cast.
   */
  protected FragmentCallRatingModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout chatFeedbackCancelImageButton,
      AppCompatTextView chatFeedbackContinueButton, AppCompatImageView chatFeedbackEmojiImage,
      AppCompatTextView chatFeedbackHeadTitle, SeekBar chatFeedbackSeekbar,
      AppCompatTextView chatFeedbackStatement, ConstraintLayout infoModal, EditText shipperField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatFeedbackCancelImageButton = chatFeedbackCancelImageButton;
    this.chatFeedbackContinueButton = chatFeedbackContinueButton;
    this.chatFeedbackEmojiImage = chatFeedbackEmojiImage;
    this.chatFeedbackHeadTitle = chatFeedbackHeadTitle;
    this.chatFeedbackSeekbar = chatFeedbackSeekbar;
    this.chatFeedbackStatement = chatFeedbackStatement;
    this.infoModal = infoModal;
    this.shipperField = shipperField;
  }

  @NonNull
  public static FragmentCallRatingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallRatingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed by the generic
    // argument.
    return ViewDataBinding.<FragmentCallRatingModalBinding>inflateInternal(inflater, R.layout.fragment_call_rating_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallRatingModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallRatingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree, so the caller adds getRoot() to a parent
    // itself.
    return ViewDataBinding.<FragmentCallRatingModalBinding>inflateInternal(inflater, R.layout.fragment_call_rating_modal, null, false, component);
  }

  public static FragmentCallRatingModalBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallRatingModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns.
    return (FragmentCallRatingModalBinding)bind(component, view, R.layout.fragment_call_rating_modal);
  }
}
