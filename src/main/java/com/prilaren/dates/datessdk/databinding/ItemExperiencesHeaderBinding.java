/*
 * Declares the typed handles for the item_experiences_header layout in this package, built on a
 * parent binding class from com.prilaren.databinding. The protected constructor receives all
 * thirteen views in alphabetical order of their names. It passes five of them (accountButton,
 * back, experiencesFilterButton, header, mutualImage) to the parent constructor and keeps the
 * other eight in its own final fields. Static inflate and bind overloads use
 * DataBindingUtil.getDefaultComponent() by default and pass R.layout.item_experiences_header to
 * inflateInternal or bind, casting the result to this type.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

/**
 * Typed holder for item_experiences_header. The layout is one for both modules and the mappers
 * hand out this binding for it, so it is also the app module's header binding (whose five views it
 * inherits) that the app's including bindings cast it to.
 */
public abstract class ItemExperiencesHeaderBinding
    extends com.prilaren.databinding.ItemExperiencesHeaderBinding {
  /**
   * Fields declared here hold only the eight views that are not passed to the parent constructor.
   */
  @NonNull
  public final android.view.View bottomMargin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView findPerfectDate;

  /**
   * Typed as CircleImageView, so image loading code can use it without casting.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView profileImageForShareDates;

  @NonNull
  public final android.view.View searchButton;

  /**
   * This is a ConstraintLayout Group, so a single visibility change on it applies to every view it
   * references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group shareChatGroup;

  @NonNull
  public final android.view.View shareDateBottomMargin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView toniteLogo;

  @NonNull
  public final android.view.View yellowStripe;

  /**
   * Parent and local views are interleaved alphabetically, so a subclass must pass each slot in
   * exactly this order. Swapping two same-typed View arguments still compiles but binds the wrong
   * view.
   */
  protected ItemExperiencesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout accountButton,
      android.widget.LinearLayout back,
      android.view.View bottomMargin,
      android.widget.LinearLayout experiencesFilterButton,
      androidx.appcompat.widget.AppCompatTextView findPerfectDate,
      androidx.constraintlayout.widget.ConstraintLayout header,
      android.widget.ImageView mutualImage,
      de.hdodenhof.circleimageview.CircleImageView profileImageForShareDates,
      android.view.View searchButton,
      androidx.constraintlayout.widget.Group shareChatGroup,
      android.view.View shareDateBottomMargin,
      androidx.appcompat.widget.AppCompatImageView toniteLogo,
      android.view.View yellowStripe) {
    // The parent receives its five views first; the local fields are assigned only after super
    // returns.
    super(_bindingComponent, _root, _localFieldCount, accountButton, back, experiencesFilterButton,
        header, mutualImage);
    this.bottomMargin = bottomMargin;
    this.findPerfectDate = findPerfectDate;
    this.profileImageForShareDates = profileImageForShareDates;
    this.searchButton = searchButton;
    this.shareChatGroup = shareChatGroup;
    this.shareDateBottomMargin = shareDateBottomMargin;
    this.toniteLogo = toniteLogo;
    this.yellowStripe = yellowStripe;
  }

  @NonNull
  public static ItemExperiencesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExperiencesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this package's item_experiences_header; the returned binding is typed to this
    // subclass, which still satisfies the parent type.
    return ViewDataBinding.<ItemExperiencesHeaderBinding>inflateInternal(inflater, R.layout.item_experiences_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperiencesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExperiencesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The no-parent path: null root and attachToRoot false, so the caller attaches the returned
    // root.
    return ViewDataBinding.<ItemExperiencesHeaderBinding>inflateInternal(inflater, R.layout.item_experiences_header, null, false, component);
  }

  public static ItemExperiencesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperiencesHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view must have been inflated from item_experiences_header.
    return (ItemExperiencesHeaderBinding)bind(component, view, R.layout.item_experiences_header);
  }
}
