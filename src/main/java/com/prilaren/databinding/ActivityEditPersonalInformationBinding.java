/*
 * Holds the typed views of the personal-information editing layout (a RecyclerView list, a loader
 * with a Lottie animation, a continue view and the root ConstraintLayout) plus one included
 * nav-bar binding, and offers inflate and bind helpers for it. Fields are final and set once in
 * the constructor, and every inflate overload ends in inflateInternal with
 * R.layout.activity_edit_personal_information.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class ActivityEditPersonalInformationBinding extends ViewDataBinding {
  /**
   * Unlike the about-you and interests screens, the nav bar here is a single included binding with
   * no container field of its own.
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding header;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final View personalInfoContinue;

  @NonNull
  public final RecyclerView personalInfoList;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Subclasses pass the observable slot count and the views found in the layout, in exactly this
   * order.
   */
  protected ActivityEditPersonalInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemNewEditProfileNavBarBinding header, FrameLayout loader,
      LottieAnimationView lottieLoader, View personalInfoContinue, RecyclerView personalInfoList,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.personalInfoContinue = personalInfoContinue;
    this.personalInfoList = personalInfoList;
    this.root = root;
  }

  @NonNull
  public static ActivityEditPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new layout is added to root as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPersonalInformationBinding>inflateInternal(inflater, R.layout.activity_edit_personal_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller must add binding.getRoot() to the screen.
    return ViewDataBinding.<ActivityEditPersonalInformationBinding>inflateInternal(inflater, R.layout.activity_edit_personal_information, null, false, component);
  }

  public static ActivityEditPersonalInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPersonalInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_edit_personal_information.
    return (ActivityEditPersonalInformationBinding)bind(component, view, R.layout.activity_edit_personal_information);
  }
}
