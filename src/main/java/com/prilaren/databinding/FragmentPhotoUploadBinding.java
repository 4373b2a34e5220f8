/*
 * Exposes typed references to each view with an id in the photo upload screen layout, plus the
 * binding of the included nav bar, so callers need no view lookups. The inflate overloads build
 * fragment_photo_upload through the data binding library and return the binding it creates for
 * that layout. The bind overloads wrap a view tree that is already inflated. Overloads without a
 * component argument pass the library's default component to the deprecated forms, so every path
 * ends in inflateInternal or the base bind call with the same layout id. All fields are final and
 * set once in the constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class FragmentPhotoUploadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView add5PhotosLabel;

  @NonNull
  public final AppCompatTextView addProfilePhotoDescLabel;

  @NonNull
  public final AppCompatTextView addProfilePhotoLabel;

  @NonNull
  public final AppCompatTextView changeOrderLabel;

  /**
   * Binding of an included layout rather than a view; its views are reached through this object,
   * and headerFlowAContainer is the layout that holds it.
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding headerFlowA;

  @NonNull
  public final LinearLayout headerFlowAContainer;

  @NonNull
  public final FrameLayout loaderFrameLayout;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final RecyclerView photoGrid;

  @NonNull
  public final AppCompatTextView photoGuidelines1;

  @NonNull
  public final AppCompatTextView photoGuidelinesButton;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View photosContinue;

  @NonNull
  public final View profilePic;

  /**
   * Top view of the layout; not the same as the root parameter of inflate, which is the optional
   * parent ViewGroup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Each argument fills the field of the same name; _localFieldCount tells the base class how many
   * observable slots the subclass tracks.
   */
  protected FragmentPhotoUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView add5PhotosLabel, AppCompatTextView addProfilePhotoDescLabel,
      AppCompatTextView addProfilePhotoLabel, AppCompatTextView changeOrderLabel,
      ItemNewEditProfileNavBarBinding headerFlowA, LinearLayout headerFlowAContainer,
      FrameLayout loaderFrameLayout, LottieAnimationView lottieLoader, RecyclerView photoGrid,
      AppCompatTextView photoGuidelines1, AppCompatTextView photoGuidelinesButton,
      View photosContinue, View profilePic, ConstraintLayout root, NestedScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add5PhotosLabel = add5PhotosLabel;
    this.addProfilePhotoDescLabel = addProfilePhotoDescLabel;
    this.addProfilePhotoLabel = addProfilePhotoLabel;
    this.changeOrderLabel = changeOrderLabel;
    this.headerFlowA = headerFlowA;
    this.headerFlowAContainer = headerFlowAContainer;
    this.loaderFrameLayout = loaderFrameLayout;
    this.lottieLoader = lottieLoader;
    this.photoGrid = photoGrid;
    this.photoGuidelines1 = photoGuidelines1;
    this.photoGuidelinesButton = photoGuidelinesButton;
    this.photosContinue = photosContinue;
    this.profilePic = profilePic;
    this.root = root;
    this.scroll = scroll;
  }

  /**
   * Inflates with no parent, so the top element's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentPhotoUploadBinding>inflateInternal(inflater, R.layout.fragment_photo_upload, null, false, component);
  }

  /**
   * With attachToRoot true the new tree is added to root at once; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPhotoUploadBinding>inflateInternal(inflater, R.layout.fragment_photo_upload, root, attachToRoot, component);
  }

  public static FragmentPhotoUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoUploadBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view tree coming from fragment_photo_upload.
    return (FragmentPhotoUploadBinding)bind(component, view, R.layout.fragment_photo_upload);
  }
}
