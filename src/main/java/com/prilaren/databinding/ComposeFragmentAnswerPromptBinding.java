/*
 * Gives typed access to the single fragment container in the compose_fragment_answer_prompt
 * layout. It builds the binding either by inflating that layout or by attaching to a view already
 * inflated from it. Overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the overloads that take one. Those pass the layout id to
 * ViewDataBinding's inflateInternal or bind helpers.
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
 * Typed holder for compose_fragment_answer_prompt.
 */
public abstract class ComposeFragmentAnswerPromptBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the same container for the whole life
   * of the binding.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView answerPrompt;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field tracking; the Impl
   * subclass in this document passes 0.
   */
  protected ComposeFragmentAnswerPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView answerPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerPrompt = answerPrompt;
  }

  @NonNull
  public static ComposeFragmentAnswerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentAnswerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only lends layout
    // params to the layout's top view.
    return ViewDataBinding.<ComposeFragmentAnswerPromptBinding>inflateInternal(inflater, R.layout.compose_fragment_answer_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentAnswerPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentAnswerPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached and without parent
    // layout params.
    return ViewDataBinding.<ComposeFragmentAnswerPromptBinding>inflateInternal(inflater, R.layout.compose_fragment_answer_prompt, null, false, component);
  }

  public static ComposeFragmentAnswerPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentAnswerPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComposeFragmentAnswerPromptBinding)bind(component, view, R.layout.compose_fragment_answer_prompt);
  }
}
