/*
 * Abstract binding for the relationship-interest fragment layout, holding final references to the
 * nine views it exposes and offering static inflate and bind entry points. Each shorter overload
 * supplies DataBindingUtil's default component and forwards to a longer one. That longer one
 * passes the layout resource to ViewDataBinding.inflateInternal or bind, and the concrete subclass
 * built there fills the fields through the protected constructor. Fields are assigned once and
 * never changed.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class FragmentRelationshipInterestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  /**
   * Typed as a plain View, so callers only get View methods such as click listeners and visibility
   * on this control.
   */
  @NonNull
  public final View relationshipInterestContinue;

  @NonNull
  public final SeekBar relationshipInterestSeekBar;

  @NonNull
  public final AppCompatTextView relationshipInterestTitle;

  @NonNull
  public final ImageView relationshipReadinessImage;

  @NonNull
  public final AppCompatTextView relationshipReadinessLabel;

  /**
   * A separate field from the base class's getRoot(). The subclass fills it from slot 0, the same
   * root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding. The view arguments are stored unchanged.
   */
  protected FragmentRelationshipInterestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout loader, LottieAnimationView lottieLoader,
      View relationshipInterestContinue, SeekBar relationshipInterestSeekBar,
      AppCompatTextView relationshipInterestTitle, ImageView relationshipReadinessImage,
      AppCompatTextView relationshipReadinessLabel, ConstraintLayout root,
      ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.relationshipInterestContinue = relationshipInterestContinue;
    this.relationshipInterestSeekBar = relationshipInterestSeekBar;
    this.relationshipInterestTitle = relationshipInterestTitle;
    this.relationshipReadinessImage = relationshipReadinessImage;
    this.relationshipReadinessLabel = relationshipReadinessLabel;
    this.root = root;
    this.topContainer = topContainer;
  }

  @NonNull
  public static FragmentRelationshipInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil holds as the default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelationshipInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the inflated view is not added to any container.
    return ViewDataBinding.<FragmentRelationshipInterestBinding>inflateInternal(inflater, R.layout.fragment_relationship_interest, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRelationshipInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelationshipInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are passed on with the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentRelationshipInterestBinding>inflateInternal(inflater, R.layout.fragment_relationship_interest, root, attachToRoot, bindingComponent);
  }

  public static FragmentRelationshipInterestBinding bind(@NonNull View view) {
    // For a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelationshipInterestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build for the view. The cast assumes the
    // result is this type.
    return (FragmentRelationshipInterestBinding)bind(bindingComponent, view, R.layout.fragment_relationship_interest);
  }
}
