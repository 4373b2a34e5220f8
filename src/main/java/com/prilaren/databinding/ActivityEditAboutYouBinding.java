/*
 * Declares typed holders for the views of the about-you editing layout and the static entry points
 * that create them. Each public field is final and set once in the constructor; two of them are
 * bindings of included nav-bar layouts rather than views. The inflate overloads all end in
 * inflateInternal with R.layout.activity_edit_about_you, while the bind overloads attach to a view
 * that is already inflated; overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class ActivityEditAboutYouBinding extends ViewDataBinding {
  @NonNull
  public final View aboutYouContinue;

  @NonNull
  public final EmojiAppCompatEditText aboutYouEditText;

  @NonNull
  public final AppCompatTextView answerFunQuestionButton;

  @NonNull
  public final AppCompatTextView charactersRemaining;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Binding of an included nav-bar layout, not a View; its views are reached through its own
   * fields, and it sits inside headerFlowAContainer, as headerFlowB sits inside
   * headerFlowBContainer.
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding headerFlowA;

  @NonNull
  public final LinearLayout headerFlowAContainer;

  @NonNull
  public final ItemNewOnboardingV2NavBarBinding headerFlowB;

  @NonNull
  public final LinearLayout headerFlowBContainer;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final AppCompatTextView promptLabel;

  @NonNull
  public final ImageView retryLoad;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView writersBlock;

  /**
   * _localFieldCount tells the superclass how many observable slots to reserve; the subclass
   * supplies the views it found by mapping the layout, in exactly this parameter order.
   */
  protected ActivityEditAboutYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aboutYouContinue, EmojiAppCompatEditText aboutYouEditText,
      AppCompatTextView answerFunQuestionButton, AppCompatTextView charactersRemaining,
      ConstraintLayout header, ItemNewEditProfileNavBarBinding headerFlowA,
      LinearLayout headerFlowAContainer, ItemNewOnboardingV2NavBarBinding headerFlowB,
      LinearLayout headerFlowBContainer, FrameLayout loader, LottieAnimationView lottieLoader,
      AppCompatTextView promptLabel, ImageView retryLoad, ConstraintLayout root,
      AppCompatTextView writersBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutYouContinue = aboutYouContinue;
    this.aboutYouEditText = aboutYouEditText;
    this.answerFunQuestionButton = answerFunQuestionButton;
    this.charactersRemaining = charactersRemaining;
    this.header = header;
    this.headerFlowA = headerFlowA;
    this.headerFlowAContainer = headerFlowAContainer;
    this.headerFlowB = headerFlowB;
    this.headerFlowBContainer = headerFlowBContainer;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.promptLabel = promptLabel;
    this.retryLoad = retryLoad;
    this.root = root;
    this.writersBlock = writersBlock;
  }

  @NonNull
  public static ActivityEditAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; with attachToRoot true the inflated layout is added to root as a
    // child, and with it false root may still supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed only as Object here and is passed through unchanged.
    return ViewDataBinding.<ActivityEditAboutYouBinding>inflateInternal(inflater, R.layout.activity_edit_about_you, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAboutYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot()
    // into a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityEditAboutYouBinding>inflateInternal(inflater, R.layout.activity_edit_about_you, null, false, component);
  }

  public static ActivityEditAboutYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAboutYouBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the given view against activity_edit_about_you; the cast assumes the binding found is
    // for that layout.
    return (ActivityEditAboutYouBinding)bind(component, view, R.layout.activity_edit_about_you);
  }
}
