/*
 * Declares the typed holder for the fragment_answer_prompt layout. It holds a delete icon, a
 * rounded container around a top-cropped photo, and the root ConstraintLayout, each in a final
 * public field set once by the constructor. Static factories inflate the layout or attach to an
 * existing root, and return the concrete binding for that layout through this type.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.helper.mutualcommonandnetworking.ui.RoundedCornerLayout;
import com.prilaren.helper.mutualcommonandnetworking.ui.TopCropImageView;

public abstract class FragmentAnswerPromptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deletePhoto;

  /**
   * Typed as the project's RoundedCornerLayout, and promptPhoto as TopCropImageView, so callers
   * reach their own methods without casting.
   */
  @NonNull
  public final RoundedCornerLayout photoContainer;

  @NonNull
  public final TopCropImageView promptPhoto;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Subclasses pass the views they found in this parameter order; a swapped argument would put a
   * view behind the wrong field.
   */
  protected FragmentAnswerPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deletePhoto, RoundedCornerLayout photoContainer,
      TopCropImageView promptPhoto, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletePhoto = deletePhoto;
    this.photoContainer = photoContainer;
    this.promptPhoto = promptPhoto;
    this.root = root;
  }

  @NonNull
  public static FragmentAnswerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerPromptBinding>inflateInternal(inflater, R.layout.fragment_answer_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not attached anywhere.
    return ViewDataBinding.<FragmentAnswerPromptBinding>inflateInternal(inflater, R.layout.fragment_answer_prompt, null, false, component);
  }

  public static FragmentAnswerPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_answer_prompt layout; the generic result
    // is cast to this type.
    return (FragmentAnswerPromptBinding)bind(component, view, R.layout.fragment_answer_prompt);
  }
}
