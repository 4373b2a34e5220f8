/*
 * Holds typed references to the views of the activity_mutual_up_promotion layout and offers static
 * factories that inflate or bind that layout. Every field is final and set once by the protected
 * constructor, which a concrete subclass calls after mapping the view tree. Four fields are
 * bindings of the included item_pink_bullet_point layout rather than plain views. The
 * non-deprecated factories pass DataBindingUtil's default component to the deprecated overloads,
 * which hand the layout id to the base class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class ActivityMutualUpPromotionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView continueAsFreeUser;

  @NonNull
  public final LottieAnimationView fadeInAnimation;

  @NonNull
  public final LottieAnimationView glimmerAnimation;

  @NonNull
  public final AppCompatImageView image;

  /**
   * One of four bindings of the same bullet-point layout; each is a separate included instance
   * with its own views.
   */
  @NonNull
  public final ItemPinkBulletPointBinding knowMessagesSeenBullet;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final ItemPinkBulletPointBinding matchFasterBullet;

  /**
   * Named root but distinct from the _root view given to the base constructor; the subclass fills
   * it from slot 0 of its mapped array.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemPinkBulletPointBinding seeWhoLikesYouBullet;

  @NonNull
  public final AppCompatTextView showPaywall;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final ItemPinkBulletPointBinding travelWorldBullet;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve; the subclass passes
   * 4, one per bullet binding. The other arguments are stored as given, so callers must pass views
   * in exactly this parameter order.
   */
  protected ActivityMutualUpPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView continueAsFreeUser, LottieAnimationView fadeInAnimation,
      LottieAnimationView glimmerAnimation, AppCompatImageView image,
      ItemPinkBulletPointBinding knowMessagesSeenBullet, FrameLayout loader,
      LottieAnimationView lottieLoader, ItemPinkBulletPointBinding matchFasterBullet,
      ConstraintLayout root, ItemPinkBulletPointBinding seeWhoLikesYouBullet,
      AppCompatTextView showPaywall, AppCompatTextView titleLabel,
      ItemPinkBulletPointBinding travelWorldBullet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueAsFreeUser = continueAsFreeUser;
    this.fadeInAnimation = fadeInAnimation;
    this.glimmerAnimation = glimmerAnimation;
    this.image = image;
    this.knowMessagesSeenBullet = knowMessagesSeenBullet;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.matchFasterBullet = matchFasterBullet;
    this.root = root;
    this.seeWhoLikesYouBullet = seeWhoLikesYouBullet;
    this.showPaywall = showPaywall;
    this.titleLabel = titleLabel;
    this.travelWorldBullet = travelWorldBullet;
  }

  @NonNull
  public static ActivityMutualUpPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMutualUpPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMutualUpPromotionBinding>inflateInternal(inflater, R.layout.activity_mutual_up_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMutualUpPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMutualUpPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new views get no layout params from a
    // parent.
    return ViewDataBinding.<ActivityMutualUpPromotionBinding>inflateInternal(inflater, R.layout.activity_mutual_up_promotion, null, false, component);
  }

  @NonNull
  public static ActivityMutualUpPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMutualUpPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the base method returns a general binding,
    // hence the cast.
    return (ActivityMutualUpPromotionBinding)bind(component, view, R.layout.activity_mutual_up_promotion);
  }
}
