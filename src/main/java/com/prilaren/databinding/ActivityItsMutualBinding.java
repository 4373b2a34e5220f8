/*
 * Declares typed references to the views of the activity_its_mutual layout and the entry points
 * that produce an instance. The inflate and bind overloads without a component fetch the default
 * DataBindingComponent. They then delegate to the deprecated overloads that take one, which call
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_its_mutual. A
 * concrete subclass looks up the views and passes them into the protected constructor, which
 * stores them in final fields.
 */
package com.prilaren.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class ActivityItsMutualBinding extends ViewDataBinding {
  @NonNull

  public final AppCompatImageView backNav;

  @NonNull

  public final AppCompatImageView bottomContainerTopShadow;

  @NonNull

  public final AppCompatImageView close;

  @NonNull

  public final ConstraintLayout container;

  /**
   * A Lottie animation view from the Lottie library, not a plain image view.
   */
  @NonNull

  public final LottieAnimationView fireWorks;

  @NonNull

  public final AppCompatImageView imgMe;

  @NonNull

  public final LinearLayout imgMeContainer;

  @NonNull

  public final AppCompatImageView imgThem;

  @NonNull

  public final LinearLayout imgThemContainer;

  @NonNull

  public final ConstraintLayout itsMutualBottomContainer;

  @NonNull

  public final AppCompatImageView itsMutualIcon;

  /**
   * The layout's top-level ConstraintLayout, separate from the inner container field.
   */
  @NonNull

  public final ConstraintLayout itsMutualRoot;

  @NonNull

  public final AppCompatTextView itsMutualText;

  @NonNull

  public final AppCompatTextView itsMutualText2;

  @NonNull

  public final AppCompatTextView matchedAt;

  @NonNull

  public final AppCompatTextView meetYourMatch2;

  @NonNull

  public final AppCompatTextView messageUser;

  /**
   * A text input from the androidx emoji library rather than a plain EditText.
   */
  @NonNull

  public final EmojiAppCompatEditText reply;

  @NonNull

  public final ConstraintLayout replyInputContainer;

  @NonNull

  public final AppCompatTextView replySend;

  @NonNull

  public final LinearLayout tip;

  @NonNull

  public final LinearLayout whiteBackgroundForAnimation;

  /**
   * Arguments arrive by position, so a caller must pass the views in exactly this parameter order.
   * Swapping two of the same type, such as imgMe and imgThem, compiles but binds the wrong view.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityItsMutualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backNav, AppCompatImageView bottomContainerTopShadow,
      AppCompatImageView close, ConstraintLayout container, LottieAnimationView fireWorks,
      AppCompatImageView imgMe, LinearLayout imgMeContainer, AppCompatImageView imgThem,
      LinearLayout imgThemContainer, ConstraintLayout itsMutualBottomContainer,
      AppCompatImageView itsMutualIcon, ConstraintLayout itsMutualRoot,
      AppCompatTextView itsMutualText, AppCompatTextView itsMutualText2,
      AppCompatTextView matchedAt, AppCompatTextView meetYourMatch2,
      AppCompatTextView messageUser, EmojiAppCompatEditText reply,
      ConstraintLayout replyInputContainer, AppCompatTextView replySend, LinearLayout tip,
      LinearLayout whiteBackgroundForAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backNav = backNav;
    this.bottomContainerTopShadow = bottomContainerTopShadow;
    this.close = close;
    this.container = container;
    this.fireWorks = fireWorks;
    this.imgMe = imgMe;
    this.imgMeContainer = imgMeContainer;
    this.imgThem = imgThem;
    this.imgThemContainer = imgThemContainer;
    this.itsMutualBottomContainer = itsMutualBottomContainer;
    this.itsMutualIcon = itsMutualIcon;
    this.itsMutualRoot = itsMutualRoot;
    this.itsMutualText = itsMutualText;
    this.itsMutualText2 = itsMutualText2;
    this.matchedAt = matchedAt;
    this.meetYourMatch2 = meetYourMatch2;
    this.messageUser = messageUser;
    this.reply = reply;
    this.replyInputContainer = replyInputContainer;
    this.replySend = replySend;
    this.tip = tip;
    this.whiteBackgroundForAnimation = whiteBackgroundForAnimation;
  }

  /**
   * root is an optional parent ViewGroup that supplies layout params, and attachToRoot decides
   * whether the inflated view is added to it.
   */
  @NonNull
  public static ActivityItsMutualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItsMutualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the data binding library
    // builds for its views.
    return ViewDataBinding.<ActivityItsMutualBinding>inflateInternal(inflater, R.layout.activity_its_mutual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItsMutualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItsMutualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the root view gets no parent layout params
    // until a caller adds it somewhere.
    return ViewDataBinding.<ActivityItsMutualBinding>inflateInternal(inflater, R.layout.activity_its_mutual, null, false, component);
  }

  /**
   * For a view already inflated from activity_its_mutual; nothing is inflated here.
   */
  public static ActivityItsMutualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItsMutualBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, hence the cast to this type.
    return (ActivityItsMutualBinding)bind(component, view, R.layout.activity_its_mutual);
  }
}
