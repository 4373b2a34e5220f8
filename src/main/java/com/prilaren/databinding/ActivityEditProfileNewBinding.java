/*
 * Holds the typed view references for the new edit-profile layout and the static ways to inflate
 * it or bind it to an existing view. Each field is final and is set by the protected constructor
 * from views that a subclass has already found. The header field is an included
 * ItemNewEditProfileNavBarBinding rather than a View, so its own views are reached through it. The
 * inflate and bind methods pass R.layout.activity_edit_profile_new to ViewDataBinding, and the
 * overloads without a component delegate to the deprecated ones using
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityEditProfileNewBinding extends ViewDataBinding {
  /**
   * startSwiping and continueSettingUpProfile are the two Buttons in the layout. Both are exposed
   * so callers can attach listeners directly.
   */
  @NonNull
  public final Button continueSettingUpProfile;

  @NonNull
  public final ConstraintLayout editMainContainer;

  @NonNull
  public final AppCompatTextView firstNameLabel;

  /**
   * This is a binding, not a view: reach the nav bar's widgets through its own fields or its
   * getRoot().
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding header;

  @NonNull
  public final RecyclerView list;

  /**
   * The loader FrameLayout and the Lottie animation are separate fields, so each can be shown,
   * hidden or animated on its own.
   */
  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final ConstraintLayout newUserPopUpMessageContainer;

  /**
   * The progress container, its text and its ProgressBar are separate fields, so each can be
   * updated without finding children.
   */
  @NonNull
  public final LinearLayout profileCompletePercentContainer;

  @NonNull
  public final ProgressBar profileCompletePercentProgressBar;

  @NonNull
  public final AppCompatTextView profileCompletePercentText;

  /**
   * Typed as the CircleImageView library class, so its own API is available without a cast.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final Button startSwiping;

  @NonNull
  public final AppCompatTextView viewProfile;

  /**
   * _localFieldCount is how many observed child objects the base class tracks. Each view must be
   * the one found for the parameter's name, because it is stored as given.
   */
  protected ActivityEditProfileNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueSettingUpProfile, ConstraintLayout editMainContainer,
      AppCompatTextView firstNameLabel, ItemNewEditProfileNavBarBinding header,
      RecyclerView list, FrameLayout loader, LottieAnimationView lottieLoader,
      ConstraintLayout newUserPopUpMessageContainer, LinearLayout profileCompletePercentContainer,
      ProgressBar profileCompletePercentProgressBar, AppCompatTextView profileCompletePercentText,
      CircleImageView profileImage, ConstraintLayout root, NestedScrollView scrollContainer,
      Button startSwiping, AppCompatTextView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueSettingUpProfile = continueSettingUpProfile;
    this.editMainContainer = editMainContainer;
    this.firstNameLabel = firstNameLabel;
    this.header = header;
    this.list = list;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.newUserPopUpMessageContainer = newUserPopUpMessageContainer;
    this.profileCompletePercentContainer = profileCompletePercentContainer;
    this.profileCompletePercentProgressBar = profileCompletePercentProgressBar;
    this.profileCompletePercentText = profileCompletePercentText;
    this.profileImage = profileImage;
    this.root = root;
    this.scrollContainer = scrollContainer;
    this.startSwiping = startSwiping;
    this.viewProfile = viewProfile;
  }

  /**
   * root supplies the layout parameters for the inflated view. When attachToRoot is true, the view
   * is also added to root.
   */
  @NonNull
  public static ActivityEditProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileNewBinding>inflateInternal(inflater, R.layout.activity_edit_profile_new, root, attachToRoot, component);
  }

  /**
   * With no parent, the XML root's layout attributes have no parent to resolve against. The caller
   * attaches getRoot() where it is needed.
   */
  @NonNull
  public static ActivityEditProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileNewBinding>inflateInternal(inflater, R.layout.activity_edit_profile_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityEditProfileNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding is given the component, the view and this
    // layout id, and the result is cast back to this type.
    return (ActivityEditProfileNewBinding)bind(component, view, R.layout.activity_edit_profile_new);
  }
}
