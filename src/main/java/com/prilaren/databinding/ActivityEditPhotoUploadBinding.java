/*
 * Holds the typed view references for the photo-upload layout and the static ways to inflate it or
 * bind it to an existing view. Every field is final and is set once by the protected constructor,
 * which receives views a subclass has already located. The inflate and bind methods go through
 * ViewDataBinding with R.layout.activity_edit_photo_upload, so the data-binding runtime picks the
 * concrete subclass. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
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

public abstract class ActivityEditPhotoUploadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView add5PhotosLabel;

  @NonNull
  public final AppCompatTextView addProfilePhotoDescLabel;

  @NonNull
  public final AppCompatTextView addProfilePhotoLabel;

  @NonNull
  public final AppCompatTextView changeOrderLabel;

  /**
   * This header is a plain ConstraintLayout in this layout. The navigation bars are the two
   * binding fields that follow.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * Two header variants are kept side by side: an edit-profile nav bar here and an onboarding nav
   * bar in headerFlowB. Each sits in its own LinearLayout container.
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding headerFlowA;

  @NonNull
  public final LinearLayout headerFlowAContainer;

  @NonNull
  public final ItemNewOnboardingV2NavBarBinding headerFlowB;

  @NonNull
  public final LinearLayout headerFlowBContainer;

  /**
   * The loader frame and the Lottie view inside it are separate fields, so each can be reached
   * without a lookup.
   */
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
   * Both photosContinue and profilePic are typed as plain View, so only View methods can be called
   * on them without a cast.
   */
  @NonNull
  public final View photosContinue;

  @NonNull
  public final View profilePic;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * _localFieldCount tells the base class how many observed child objects to track. Every view
   * argument must already be the view found for that name, because each is stored as given.
   */
  protected ActivityEditPhotoUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView add5PhotosLabel,
      AppCompatTextView addProfilePhotoDescLabel, AppCompatTextView addProfilePhotoLabel,
      AppCompatTextView changeOrderLabel, ConstraintLayout header,
      ItemNewEditProfileNavBarBinding headerFlowA, LinearLayout headerFlowAContainer,
      ItemNewOnboardingV2NavBarBinding headerFlowB, LinearLayout headerFlowBContainer,
      FrameLayout loaderFrameLayout, LottieAnimationView lottieLoader, RecyclerView photoGrid,
      AppCompatTextView photoGuidelines1, AppCompatTextView photoGuidelinesButton,
      View photosContinue, View profilePic, ConstraintLayout root, NestedScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add5PhotosLabel = add5PhotosLabel;
    this.addProfilePhotoDescLabel = addProfilePhotoDescLabel;
    this.addProfilePhotoLabel = addProfilePhotoLabel;
    this.changeOrderLabel = changeOrderLabel;
    this.header = header;
    this.headerFlowA = headerFlowA;
    this.headerFlowAContainer = headerFlowAContainer;
    this.headerFlowB = headerFlowB;
    this.headerFlowBContainer = headerFlowBContainer;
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
   * root supplies the layout parameters for the inflated view. When attachToRoot is true, the view
   * is also added to root.
   */
  @NonNull
  public static ActivityEditPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data-binding runtime with this layout id, so the result is
    // whatever subclass the runtime maps that id to.
    return ViewDataBinding.<ActivityEditPhotoUploadBinding>inflateInternal(inflater, R.layout.activity_edit_photo_upload, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout attributes on the XML root have no parent to resolve against. The
   * caller attaches getRoot() where it is needed.
   */
  @NonNull
  public static ActivityEditPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPhotoUploadBinding>inflateInternal(inflater, R.layout.activity_edit_photo_upload, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityEditPhotoUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPhotoUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding takes the component first, then the view and
    // the layout id. The result is cast back to this type.
    return (ActivityEditPhotoUploadBinding)bind(component, view, R.layout.activity_edit_photo_upload);
  }
}
