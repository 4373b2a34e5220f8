/*
 * Holds references for the image-preview layout, including a zoomable image view, a retry control,
 * a connect action, a loading overlay and the layout's root container. It also provides factories
 * that inflate R.layout.activity_ig_preview through ViewDataBinding.inflateInternal, or bind an
 * existing tree through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.prilaren.helper.mutualcommonandnetworking.ui.ZoomImageView;

public abstract class ActivityIgPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backNav;

  @NonNull
  public final AppCompatTextView connectInstagram;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final ZoomImageView preview;

  @NonNull
  public final AppCompatImageView retryLoad;

  /**
   * The layout's top ConstraintLayout is exposed directly as this field; the subclass fills it
   * from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores the seven references once; in this constructor root is the container field, not a
   * parent view.
   */
  protected ActivityIgPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backNav, AppCompatTextView connectInstagram, FrameLayout loader,
      LottieAnimationView lottieLoader, ZoomImageView preview, AppCompatImageView retryLoad,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backNav = backNav;
    this.connectInstagram = connectInstagram;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.preview = preview;
    this.retryLoad = retryLoad;
    this.root = root;
  }

  @NonNull
  public static ActivityIgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In the inflate overloads, root is the parent to inflate into, unrelated to the root field.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityIgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_ig_preview under the parent, attaching only if attachToRoot is true, and
    // casts the result to this type.
    return (ActivityIgPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ig_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent view; delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityIgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached tree that the caller must place.
    return (ActivityIgPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ig_preview, null, false, component);
  }

  public static ActivityIgPreviewBinding bind(@NonNull View view) {
    // Reuses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ActivityIgPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_ig_preview layout, since this layout id decides
    // which binding class is built.
    return (ActivityIgPreviewBinding)bind(component, view, R.layout.activity_ig_preview);
  }
}
