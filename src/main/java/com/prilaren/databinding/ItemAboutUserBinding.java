/*
 * Abstract typed handle for the about-user item layout. It holds one final reference per view that
 * has an id, plus two bindable variables: a User and a ResourceProvider. Instances come from the
 * static inflate and bind factories, which go through ViewDataBinding with
 * R.layout.item_about_user, so the data binding library builds the concrete subclass for that
 * layout. Callers set the two variables through the abstract setUser and setRes, then reach views
 * directly through the public fields. The getters only return whatever value is currently stored
 * in mUser and mRes.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;
import com.prilaren.dataobjects.User;
import com.prilaren.util.ResourceProvider;

public abstract class ItemAboutUserBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned exactly once, in the constructor. Because the fields are
   * final, each one refers to the same view object for the whole life of the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aboutFrom;

  @NonNull
  public final LinearLayout aboutFromLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aboutHeight;

  @NonNull
  public final LinearLayout aboutHeightLayout;

  @NonNull
  public final LinearLayout aboutMeLyt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aboutMission;

  @NonNull
  public final LinearLayout aboutMissionLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aboutQue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aboutSchool;

  @NonNull
  public final LinearLayout aboutSchoolLayout;

  /**
   * This NestedScrollView is the scrolling container. Despite its name, the scrollView field
   * further down is a LinearLayout.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView aboutScrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aboutWork;

  @NonNull
  public final LinearLayout aboutWorkLayout;

  @NonNull
  public final ImageView airPlaneIcon;

  @NonNull
  public final RelativeLayout gridImageLayout;

  @NonNull
  public final ImageView imgSendNote;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout instagramContainer;

  @NonNull
  public final LinearLayout instagramHeader;

  @NonNull
  public final RecyclerView instagramRecyclerView;

  @NonNull
  public final LinearLayout layoutMutualTags;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView moreInfoLabel;

  @NonNull
  public final ImageView moreOptionsIcon;

  @NonNull
  public final LinearLayout mutualAboutHeaderLayout;

  /**
   * Both mutual-friends content and Instagram content are shown through RecyclerViews. Their
   * adapters and layout managers are not set in this class, so code outside it must attach them.
   */
  @NonNull
  public final RecyclerView mutualFriendsGridView;

  @NonNull
  public final LinearLayout mutualFriendsHeaderLayout;

  @NonNull
  public final LinearLayout mutualFriendsLayout;

  @NonNull
  public final LinearLayout mutualInfoLyt;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mutualSelectableTagsHeaderLayout;

  @NonNull
  public final LinearLayout mutualTagsHeaderLayout;

  @NonNull
  public final RecyclerView otherTagsRecycler;

  @NonNull
  public final LinearLayout otherTagsWrapper;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView relationshipInterestLabel;

  /**
   * This SeekBar is kept as a plain view reference. Nothing in this class sets its range or
   * progress.
   */
  @NonNull
  public final SeekBar relationshipInterestSeekBar;

  @NonNull
  public final ImageView relationshipReadinessImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView relationshipReadinessLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView reportProfileTxt;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final LinearLayout selectableReport;

  @NonNull
  public final LinearLayout selectableTagsLyt;

  @NonNull
  public final RecyclerView sharedTagsRecycler;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView showallMutualtagsTxt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tagsHeading;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tagsTagTxt;

  @NonNull
  public final LinearLayout titleBarLyt;

  @NonNull
  public final LinearLayout topBarTitleLyt;

  /**
   * Only this field uses the androidx.emoji EmojiAppCompatTextView. The other text fields are
   * plain AppCompatTextViews.
   */
  @NonNull
  public final EmojiAppCompatTextView txtAboutMe;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAgeCityAbout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtFrom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtHeight;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtMission;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtNameAbout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSchool;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtWork;

  @NonNull
  public final LinearLayout verifiedBadge;

  @NonNull
  public final LinearLayout workFromLyt;

  @Bindable
  protected User mUser;

  /**
   * Holds the ResourceProvider under the same scheme as mUser, and is read back through getRes.
   */
  @Bindable
  protected ResourceProvider mRes;

  /**
   * The views are stored by position. Swapping two arguments of the same type, for example two
   * LinearLayouts, still compiles but wires the wrong views to the fields.
   */
  protected ItemAboutUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView aboutFrom, LinearLayout aboutFromLayout,
      androidx.appcompat.widget.AppCompatTextView aboutHeight, LinearLayout aboutHeightLayout,
      LinearLayout aboutMeLyt, androidx.appcompat.widget.AppCompatTextView aboutMission,
      LinearLayout aboutMissionLayout, androidx.appcompat.widget.AppCompatTextView aboutQue,
      androidx.appcompat.widget.AppCompatTextView aboutSchool, LinearLayout aboutSchoolLayout,
      androidx.core.widget.NestedScrollView aboutScrollView,
      androidx.appcompat.widget.AppCompatTextView aboutWork, LinearLayout aboutWorkLayout,
      ImageView airPlaneIcon, RelativeLayout gridImageLayout, ImageView imgSendNote,
      androidx.constraintlayout.widget.ConstraintLayout instagramContainer,
      LinearLayout instagramHeader, RecyclerView instagramRecyclerView,
      LinearLayout layoutMutualTags, androidx.appcompat.widget.AppCompatTextView moreInfoLabel,
      ImageView moreOptionsIcon, LinearLayout mutualAboutHeaderLayout,
      RecyclerView mutualFriendsGridView, LinearLayout mutualFriendsHeaderLayout,
      LinearLayout mutualFriendsLayout, LinearLayout mutualInfoLyt,
      androidx.constraintlayout.widget.ConstraintLayout mutualSelectableTagsHeaderLayout,
      LinearLayout mutualTagsHeaderLayout, RecyclerView otherTagsRecycler,
      LinearLayout otherTagsWrapper,
      androidx.appcompat.widget.AppCompatTextView relationshipInterestLabel,
      SeekBar relationshipInterestSeekBar, ImageView relationshipReadinessImage,
      androidx.appcompat.widget.AppCompatTextView relationshipReadinessLabel,
      androidx.appcompat.widget.AppCompatTextView reportProfileTxt, LinearLayout scrollView,
      LinearLayout selectableReport, LinearLayout selectableTagsLyt,
      RecyclerView sharedTagsRecycler,
      androidx.appcompat.widget.AppCompatTextView showallMutualtagsTxt,
      androidx.appcompat.widget.AppCompatTextView tagsHeading,
      androidx.appcompat.widget.AppCompatTextView tagsTagTxt, LinearLayout titleBarLyt,
      LinearLayout topBarTitleLyt, EmojiAppCompatTextView txtAboutMe,
      androidx.appcompat.widget.AppCompatTextView txtAgeCityAbout,
      androidx.appcompat.widget.AppCompatTextView txtFrom,
      androidx.appcompat.widget.AppCompatTextView txtHeight,
      androidx.appcompat.widget.AppCompatTextView txtMission,
      androidx.appcompat.widget.AppCompatTextView txtNameAbout,
      androidx.appcompat.widget.AppCompatTextView txtSchool,
      androidx.appcompat.widget.AppCompatTextView txtWork, LinearLayout verifiedBadge,
      LinearLayout workFromLyt) {
    // The local field count sizes the base class's table of observed fields and must be passed
    // before anything else is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutFrom = aboutFrom;
    this.aboutFromLayout = aboutFromLayout;
    this.aboutHeight = aboutHeight;
    this.aboutHeightLayout = aboutHeightLayout;
    this.aboutMeLyt = aboutMeLyt;
    this.aboutMission = aboutMission;
    this.aboutMissionLayout = aboutMissionLayout;
    this.aboutQue = aboutQue;
    this.aboutSchool = aboutSchool;
    this.aboutSchoolLayout = aboutSchoolLayout;
    this.aboutScrollView = aboutScrollView;
    this.aboutWork = aboutWork;
    this.aboutWorkLayout = aboutWorkLayout;
    this.airPlaneIcon = airPlaneIcon;
    this.gridImageLayout = gridImageLayout;
    this.imgSendNote = imgSendNote;
    this.instagramContainer = instagramContainer;
    this.instagramHeader = instagramHeader;
    this.instagramRecyclerView = instagramRecyclerView;
    this.layoutMutualTags = layoutMutualTags;
    this.moreInfoLabel = moreInfoLabel;
    this.moreOptionsIcon = moreOptionsIcon;
    this.mutualAboutHeaderLayout = mutualAboutHeaderLayout;
    this.mutualFriendsGridView = mutualFriendsGridView;
    this.mutualFriendsHeaderLayout = mutualFriendsHeaderLayout;
    this.mutualFriendsLayout = mutualFriendsLayout;
    this.mutualInfoLyt = mutualInfoLyt;
    this.mutualSelectableTagsHeaderLayout = mutualSelectableTagsHeaderLayout;
    this.mutualTagsHeaderLayout = mutualTagsHeaderLayout;
    this.otherTagsRecycler = otherTagsRecycler;
    this.otherTagsWrapper = otherTagsWrapper;
    this.relationshipInterestLabel = relationshipInterestLabel;
    this.relationshipInterestSeekBar = relationshipInterestSeekBar;
    this.relationshipReadinessImage = relationshipReadinessImage;
    this.relationshipReadinessLabel = relationshipReadinessLabel;
    this.reportProfileTxt = reportProfileTxt;
    this.scrollView = scrollView;
    this.selectableReport = selectableReport;
    this.selectableTagsLyt = selectableTagsLyt;
    this.sharedTagsRecycler = sharedTagsRecycler;
    this.showallMutualtagsTxt = showallMutualtagsTxt;
    this.tagsHeading = tagsHeading;
    this.tagsTagTxt = tagsTagTxt;
    this.titleBarLyt = titleBarLyt;
    this.topBarTitleLyt = topBarTitleLyt;
    this.txtAboutMe = txtAboutMe;
    this.txtAgeCityAbout = txtAgeCityAbout;
    this.txtFrom = txtFrom;
    this.txtHeight = txtHeight;
    this.txtMission = txtMission;
    this.txtNameAbout = txtNameAbout;
    this.txtSchool = txtSchool;
    this.txtWork = txtWork;
    this.verifiedBadge = verifiedBadge;
    this.workFromLyt = workFromLyt;
  }

  /**
   * Implemented by the concrete subclass. getUser reads only mUser, so a new value shows up there
   * only after that implementation stores it.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Same arrangement as setUser: the subclass implements it, and getRes reads back mRes.
   */
  public abstract void setRes(@Nullable ResourceProvider res);

  @Nullable
  public ResourceProvider getRes() {
    return mRes;
  }

  @NonNull
  public static ItemAboutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  @NonNull
  public static ItemAboutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_about_user and returns its binding. When attachToRoot is true
    // the view is added to root. When it is false, root only supplies layout params, and root may
    // be null.
    return ViewDataBinding.<ItemAboutUserBinding>inflateInternal(inflater, R.layout.item_about_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAboutUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload passes null and false, so the returned view is detached and gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  @NonNull
  public static ItemAboutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated view has no parent until the caller adds it somewhere.
    return ViewDataBinding.<ItemAboutUserBinding>inflateInternal(inflater, R.layout.item_about_user, null, false, component);
  }

  /**
   * For a view that already exists. This overload also uses the default component.
   */
  public static ItemAboutUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static ItemAboutUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to return for the view. The cast assumes
    // the view was inflated from item_about_user.
    return (ItemAboutUserBinding)bind(component, view, R.layout.item_about_user);
  }
}
