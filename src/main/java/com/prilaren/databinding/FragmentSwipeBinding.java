/*
 * Declares the typed view fields of the swipe fragment layout and the static entry points that
 * build it. Each inflate overload resolves to inflateInternal with R.layout.fragment_swipe, and
 * the bind overloads go through ViewDataBinding.bind with the same layout id. Overloads lacking a
 * component use DataBindingUtil's default one. The seven fields are final and are filled once, in
 * the constructor, from views a subclass passes in.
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
 * Typed holder for fragment_swipe.
 */
public abstract class FragmentSwipeBinding extends ViewDataBinding {
  /**
   * Only this field has a widget type, FrameLayout; the other six are plain View, so code needing
   * a subtype must cast.
   */
  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final android.view.View dislike;

  @NonNull
  public final android.view.View doubleTakeLoader;

  @NonNull
  public final android.view.View like;

  @NonNull
  public final android.view.View likeDislikeOverlay;

  @NonNull
  public final android.view.View staticBlurImage;

  @NonNull
  public final android.view.View whiteFade;

  /**
   * Parameter order must match the order in which the caller passes its mapped views. Because most
   * parameters are plain View, swapping two arguments still compiles and assigns a view to the
   * wrong field.
   */
  protected FragmentSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentContainer,
      android.view.View dislike,
      android.view.View doubleTakeLoader,
      android.view.View like,
      android.view.View likeDislikeOverlay,
      android.view.View staticBlurImage,
      android.view.View whiteFade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.dislike = dislike;
    this.doubleTakeLoader = doubleTakeLoader;
    this.like = like;
    this.likeDislikeOverlay = likeDislikeOverlay;
    this.staticBlurImage = staticBlurImage;
    this.whiteFade = whiteFade;
  }

  @NonNull
  public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSwipeBinding>inflateInternal(inflater, R.layout.fragment_swipe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout params.
    return ViewDataBinding.<FragmentSwipeBinding>inflateInternal(inflater, R.layout.fragment_swipe, null, false, component);
  }

  public static FragmentSwipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwipeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSwipeBinding)bind(component, view, R.layout.fragment_swipe);
  }
}
