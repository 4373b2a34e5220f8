/*
 * Holds references to the views of fragment_match, two of which are bindings of included layouts
 * (aboutUser and includeReport), plus a bindable PotentialMatch user. Static factories inflate the
 * layout, or bind to a view already inflated from it, through ViewDataBinding, and use the default
 * component when none is given. setUser is abstract. The subclass stores the value, marks it
 * dirty, and passes it to aboutUser on the next rebind. getUser returns whatever was last stored
 * and is null until a user is set.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilaren.R;
import com.prilaren.dataobjects.PotentialMatch;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentMatchBinding extends ViewDataBinding {

  /**
   * A nested binding object for the included about-user layout; during a rebind it receives the
   * current user.
   */
  @NonNull
  public final ItemAboutUserBinding aboutUser;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final FrameLayout frameFragmentWrapper;

  @NonNull
  public final RelativeLayout imgDislike;

  @NonNull
  public final RelativeLayout imgLike;

  @NonNull
  public final ImageView imgReceiveNote;

  /**
   * A nested binding object for the included more_options_popup layout, not a View.
   */
  @NonNull
  public final MoreOptionsPopupBinding includeReport;

  @NonNull
  public final ImageView mutualFriends;

  @NonNull
  public final ImageView mutualTag;

  @NonNull
  public final LinearLayout rlMutualFriends;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final LinearLayout rlTags;

  @NonNull
  public final FrameLayout slidingFrame;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final AppCompatTextView txtAgeCity;

  @NonNull
  public final AppCompatTextView txtMutualFriendsCount;

  @NonNull
  public final AppCompatTextView txtMutualTagsCount;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View whiteFade;

  @Bindable
  protected PotentialMatch mUser;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 2, one for each
   * included binding.
   */
  protected FragmentMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAboutUserBinding aboutUser, CircleIndicator circleIndicator,
      FrameLayout frameFragmentWrapper, RelativeLayout imgDislike, RelativeLayout imgLike,
      ImageView imgReceiveNote, MoreOptionsPopupBinding includeReport, ImageView mutualFriends,
      ImageView mutualTag, LinearLayout rlMutualFriends, RelativeLayout rlReport,
      LinearLayout rlTags, FrameLayout slidingFrame, SlidingUpPanelLayout slidingLayout,
      AppCompatTextView txtAgeCity, AppCompatTextView txtMutualFriendsCount,
      AppCompatTextView txtMutualTagsCount, AppCompatTextView txtName, ViewPager viewPager,
      View whiteFade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUser = aboutUser;
    this.circleIndicator = circleIndicator;
    this.frameFragmentWrapper = frameFragmentWrapper;
    this.imgDislike = imgDislike;
    this.imgLike = imgLike;
    this.imgReceiveNote = imgReceiveNote;
    this.includeReport = includeReport;
    this.mutualFriends = mutualFriends;
    this.mutualTag = mutualTag;
    this.rlMutualFriends = rlMutualFriends;
    this.rlReport = rlReport;
    this.rlTags = rlTags;
    this.slidingFrame = slidingFrame;
    this.slidingLayout = slidingLayout;
    this.txtAgeCity = txtAgeCity;
    this.txtMutualFriendsCount = txtMutualFriendsCount;
    this.txtMutualTagsCount = txtMutualTagsCount;
    this.txtName = txtName;
    this.viewPager = viewPager;
    this.whiteFade = whiteFade;
  }

  /**
   * The subclass implementation stores the value in mUser, sets the user dirty bit, notifies
   * property 11 and requests a rebind.
   */
  public abstract void setUser(@Nullable PotentialMatch user);

  @Nullable
  public PotentialMatch getUser() {
    return mUser;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a non-null root with false still
   * supplies its layout params.
   */
  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchBinding>inflateInternal(inflater, R.layout.fragment_match, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the inflated tree stays unattached and gets no parent layout params.
    return ViewDataBinding.<FragmentMatchBinding>inflateInternal(inflater, R.layout.fragment_match, null, false, component);
  }

  public static FragmentMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_match; the cast narrows the base type that
    // ViewDataBinding.bind returns.
    return (FragmentMatchBinding)bind(component, view, R.layout.fragment_match);
  }
}
