/*
 * Holds direct references to the views of the fragment_drawer layout, plus two bindable variables,
 * a SearchCriteria and a DrawerFragment, for the drawer's layout expressions. Callers get an
 * instance only through the static inflate or bind factories. These hand R.layout.fragment_drawer
 * to ViewDataBinding, which builds the concrete subclass, finds each view that has an id and
 * passes them all to the protected constructor. The class is abstract, so storing the two
 * variables and refreshing views when they change is the subclass's job, while the getters here
 * only read the protected fields. The view references are final, so each instance stays tied to
 * the one hierarchy it was built from.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.dataobjects.SearchCriteria;
import com.prilaren.helper.carousel.CarouselView;
import com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar;
import com.prilaren.ui.fragments.DrawerFragment;
import com.prilaren.ui.view.DistanceSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountQue;

  @NonNull
  public final LinearLayout accountSettingsBar;

  @NonNull
  public final AppCompatTextView ageHyphen;

  @NonNull
  public final RelativeLayout ageRangeRl;

  @NonNull
  public final RelativeLayout ageTextRl;

  @NonNull
  public final AppCompatTextView agerangeFromTv;

  @NonNull
  public final AppCompatTextView agerangeToTv;

  @NonNull
  public final AppCompatTextView anyHeightLabel;

  @NonNull
  public final ImageView archiveIcon;

  /**
   * Despite its name this is a RelativeLayout container, not a toggle; the same is true of the
   * other RelativeLayout fields whose names end in Switch, and the real SwitchCompat toggles are
   * the separate switch* fields further down.
   */
  @NonNull
  public final RelativeLayout archiveNotesSwitch;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final LinearLayout debugMenuContainer;

  @NonNull
  public final AppCompatTextView debugMenuTv;

  @NonNull
  public final RelativeLayout deleteAccount;

  @NonNull
  public final ImageView deleteAccountIcon;

  @NonNull
  public final RelativeLayout distNum;

  @NonNull
  public final RelativeLayout divider1;

  @NonNull
  public final RelativeLayout divider2;

  @NonNull
  public final RelativeLayout drawerAgeRange;

  @NonNull
  public final ImageView drawerDebugMenuIcon;

  @NonNull
  public final ImageView drawerExperienceIcon;

  @NonNull
  public final RelativeLayout drawerFilter;

  @NonNull
  public final ImageView drawerFilterIcon;

  @NonNull
  public final RelativeLayout drawerHeightRange;

  @NonNull
  public final ConstraintLayout drawerMainMenu;

  @NonNull
  public final LinearLayout drawerNotificationSettings;

  @NonNull
  public final RelativeLayout drawerSearchRange;

  @NonNull
  public final RelativeLayout drawerSettings;

  @NonNull
  public final ImageView drawerSetttingsIcon;

  @NonNull
  public final AppCompatTextView experienceNothingNearby;

  @NonNull
  public final ConstraintLayout experiencesContainer;

  @NonNull
  public final AppCompatTextView experiencesTv;

  @NonNull
  public final AppCompatTextView filterHeader;

  @NonNull
  public final RelativeLayout filterHeaderBack;

  @NonNull
  public final LinearLayout filterSettingsRl;

  @NonNull
  public final ImageView filterimgheader;

  @NonNull
  public final AppCompatTextView filtersTv;

  @NonNull
  public final AppCompatTextView followMutual;

  @NonNull
  public final RelativeLayout heightRangeRl;

  @NonNull
  public final RelativeLayout help;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView inAppVibIcon;

  @NonNull
  public final RelativeLayout inappvibSwitch;

  @NonNull
  public final ImageView linkBlog;

  @NonNull
  public final ImageView linkFacebook;

  @NonNull
  public final ImageView linkInstagram;

  @NonNull
  public final ConstraintLayout location;

  @NonNull
  public final ImageView locationHeaderPlaneIcon;

  @NonNull
  public final ImageView locationHeaderRightArrow;

  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final RelativeLayout matchSwitch;

  @NonNull
  public final RelativeLayout messageSwitch;

  @NonNull
  public final NestedScrollView middleScroll;

  /**
   * Unlike its neighbours this is a nested binding object, not a view: its views are reached
   * through its own fields, and its top view through getRoot(), so changing its visibility means
   * calling getRoot().setVisibility(...).
   */
  @NonNull
  public final ItemNewDotBinding mutualDatesNewDot;

  @NonNull
  public final RelativeLayout mutualUpFilters;

  @NonNull
  public final AppCompatTextView mutualUpFiltersText;

  @NonNull
  public final ImageView mutualUpLogo;

  @NonNull
  public final RelativeLayout mutualUpSection;

  @NonNull
  public final RelativeLayout navbar;

  @NonNull
  public final AppCompatTextView navbarTitle;

  @NonNull
  public final ImageView newMatchIcon;

  @NonNull
  public final ImageView newMessageIcon;

  @NonNull
  public final ImageView newNotesIcon;

  @NonNull
  public final ImageView ninjaIcon;

  @NonNull
  public final AppCompatTextView ninjatext;

  @NonNull
  public final RelativeLayout noteSwitch;

  @NonNull
  public final AppCompatTextView notfDesc1;

  @NonNull
  public final AppCompatTextView notfDesc2;

  @NonNull
  public final AppCompatTextView notfDesc3;

  @NonNull
  public final LinearLayout notificationBar;

  @NonNull
  public final AppCompatTextView notificationQue;

  @NonNull
  public final ImageView notifications;

  /**
   * CircleImageView comes from the hdodenhof library and extends ImageView, so the usual
   * image-setting calls work on it.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ConstraintLayout profileNameLayout;

  @NonNull
  public final AppCompatTextView profileNameTv;

  @NonNull
  public final RelativeLayout profilePicLayout;

  @NonNull
  public final RelativeLayout rlNinjaSwitch;

  @NonNull
  public final LinearLayout searchFiltersHeader;

  @NonNull
  public final AppCompatTextView searchQue;

  @NonNull
  public final RelativeLayout searchSliderLayout;

  @NonNull
  public final AppCompatTextView searchrangeicon;

  @NonNull
  public final AppCompatTextView seeWhoLikedMeText;

  @NonNull
  public final ConstraintLayout seeWhoLikesMe;

  @NonNull
  public final AppCompatTextView seeWhoLikesMeCount;

  @NonNull
  public final ImageView seeWhoLikesMeIcon;

  @NonNull
  public final ImageView seeWhoLikesMeRightArrow;

  /**
   * seekAge and seekHeight share the RangeSeekBar type, while seekbarSearchRange below is a
   * DistanceSeekBar, so code written for the two range bars cannot be pointed at the search-range
   * bar without checking that type's own API.
   */
  @NonNull
  public final RangeSeekBar seekAge;

  @NonNull
  public final RangeSeekBar seekHeight;

  @NonNull
  public final DistanceSeekBar seekbarSearchRange;

  @NonNull
  public final AppCompatTextView settingsHeader;

  @NonNull
  public final RelativeLayout settingsHeaderBack;

  @NonNull
  public final ImageView settingsNotes;

  @NonNull
  public final AppCompatTextView settingsTv;

  @NonNull
  public final ImageView settingsimgheader;

  @NonNull
  public final LinearLayout smNotificationSubText1;

  @NonNull
  public final RelativeLayout smNotificationSubText1Layout;

  @NonNull
  public final LinearLayout smSearchrangeSubText2;

  @NonNull
  public final ImageView socialMediaBanner;

  @NonNull
  public final ConstraintLayout socialMediaContainer;

  @NonNull
  public final LinearLayout socialMediaLinks;

  /**
   * The six SwitchCompat fields from here on are the actual checkable toggles; check-change
   * listeners and isChecked() belong on these, not on the RelativeLayout containers whose names
   * end in Switch.
   */
  @NonNull
  public final SwitchCompat switchArchiveNotes;

  @NonNull
  public final SwitchCompat switchInappVibrations;

  @NonNull
  public final SwitchCompat switchNewMatch;

  @NonNull
  public final SwitchCompat switchNewMessages;

  @NonNull
  public final SwitchCompat switchNewNotes;

  @NonNull
  public final SwitchCompat switchNinjamode;

  @NonNull
  public final RelativeLayout topPremiumAndBack;

  @NonNull
  public final AppCompatTextView txtRangeComment;

  @NonNull
  public final AppCompatTextView userNameTv;

  @NonNull
  public final AppCompatTextView versionDesc;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final LinearLayout viewMyProfile;

  @NonNull
  public final AppCompatTextView viewPremFeaturesButton;

  @NonNull
  public final AppCompatTextView wardhopLocationTxt;

  @Bindable
  protected SearchCriteria mCriteria;

  /**
   * Kept as a plain strong reference, so the fragment stays reachable for as long as this binding
   * object does; null until assigned.
   */
  @Bindable
  protected DrawerFragment mFragment;

  /**
   * Protected, so it is reached from the concrete subclass or this package, with views already
   * found in the inflated tree. Arguments are positional and many share a type, so two swapped
   * RelativeLayout or AppCompatTextView arguments would still compile and silently wire the wrong
   * views.
   */
  protected FragmentDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accountQue, LinearLayout accountSettingsBar, AppCompatTextView ageHyphen,
      RelativeLayout ageRangeRl, RelativeLayout ageTextRl, AppCompatTextView agerangeFromTv,
      AppCompatTextView agerangeToTv, AppCompatTextView anyHeightLabel, ImageView archiveIcon,
      RelativeLayout archiveNotesSwitch, CarouselView carouselView,
      LinearLayout debugMenuContainer, AppCompatTextView debugMenuTv, RelativeLayout deleteAccount,
      ImageView deleteAccountIcon, RelativeLayout distNum, RelativeLayout divider1,
      RelativeLayout divider2, RelativeLayout drawerAgeRange, ImageView drawerDebugMenuIcon,
      ImageView drawerExperienceIcon, RelativeLayout drawerFilter, ImageView drawerFilterIcon,
      RelativeLayout drawerHeightRange, ConstraintLayout drawerMainMenu,
      LinearLayout drawerNotificationSettings, RelativeLayout drawerSearchRange,
      RelativeLayout drawerSettings, ImageView drawerSetttingsIcon,
      AppCompatTextView experienceNothingNearby, ConstraintLayout experiencesContainer,
      AppCompatTextView experiencesTv, AppCompatTextView filterHeader,
      RelativeLayout filterHeaderBack, LinearLayout filterSettingsRl, ImageView filterimgheader,
      AppCompatTextView filtersTv, AppCompatTextView followMutual, RelativeLayout heightRangeRl,
      RelativeLayout help, ImageView helpIcon, ImageView inAppVibIcon,
      RelativeLayout inappvibSwitch, ImageView linkBlog, ImageView linkFacebook,
      ImageView linkInstagram, ConstraintLayout location, ImageView locationHeaderPlaneIcon,
      ImageView locationHeaderRightArrow, RelativeLayout logout, ImageView logoutIcon,
      RelativeLayout matchSwitch, RelativeLayout messageSwitch, NestedScrollView middleScroll,
      ItemNewDotBinding mutualDatesNewDot, RelativeLayout mutualUpFilters,
      AppCompatTextView mutualUpFiltersText, ImageView mutualUpLogo, RelativeLayout mutualUpSection,
      RelativeLayout navbar, AppCompatTextView navbarTitle, ImageView newMatchIcon,
      ImageView newMessageIcon, ImageView newNotesIcon, ImageView ninjaIcon,
      AppCompatTextView ninjatext, RelativeLayout noteSwitch, AppCompatTextView notfDesc1,
      AppCompatTextView notfDesc2, AppCompatTextView notfDesc3,
      LinearLayout notificationBar, AppCompatTextView notificationQue,
      ImageView notifications, CircleImageView profileImage,
      ConstraintLayout profileNameLayout, AppCompatTextView profileNameTv,
      RelativeLayout profilePicLayout, RelativeLayout rlNinjaSwitch,
      LinearLayout searchFiltersHeader, AppCompatTextView searchQue,
      RelativeLayout searchSliderLayout, AppCompatTextView searchrangeicon,
      AppCompatTextView seeWhoLikedMeText, ConstraintLayout seeWhoLikesMe,
      AppCompatTextView seeWhoLikesMeCount, ImageView seeWhoLikesMeIcon,
      ImageView seeWhoLikesMeRightArrow, RangeSeekBar seekAge, RangeSeekBar seekHeight,
      DistanceSeekBar seekbarSearchRange, AppCompatTextView settingsHeader,
      RelativeLayout settingsHeaderBack, ImageView settingsNotes, AppCompatTextView settingsTv,
      ImageView settingsimgheader, LinearLayout smNotificationSubText1,
      RelativeLayout smNotificationSubText1Layout, LinearLayout smSearchrangeSubText2,
      ImageView socialMediaBanner, ConstraintLayout socialMediaContainer,
      LinearLayout socialMediaLinks, SwitchCompat switchArchiveNotes,
      SwitchCompat switchInappVibrations, SwitchCompat switchNewMatch,
      SwitchCompat switchNewMessages, SwitchCompat switchNewNotes,
      SwitchCompat switchNinjamode, RelativeLayout topPremiumAndBack,
      AppCompatTextView txtRangeComment, AppCompatTextView userNameTv,
      AppCompatTextView versionDesc, RelativeLayout versionLayout,
      LinearLayout viewMyProfile, AppCompatTextView viewPremFeaturesButton,
      AppCompatTextView wardhopLocationTxt) {
    // The super call has to come first; it records the binding component, the root view and the
    // count of observable local fields the subclass tracks, which the base class uses to size its
    // array of field observers.
    super(_bindingComponent, _root, _localFieldCount);
    // One plain copy per view field follows, in the parameter order; adding a view to the layout
    // means adding a field, a parameter and an assignment here together.
    this.accountQue = accountQue;
    this.accountSettingsBar = accountSettingsBar;
    this.ageHyphen = ageHyphen;
    this.ageRangeRl = ageRangeRl;
    this.ageTextRl = ageTextRl;
    this.agerangeFromTv = agerangeFromTv;
    this.agerangeToTv = agerangeToTv;
    this.anyHeightLabel = anyHeightLabel;
    this.archiveIcon = archiveIcon;
    this.archiveNotesSwitch = archiveNotesSwitch;
    this.carouselView = carouselView;
    this.debugMenuContainer = debugMenuContainer;
    this.debugMenuTv = debugMenuTv;
    this.deleteAccount = deleteAccount;
    this.deleteAccountIcon = deleteAccountIcon;
    this.distNum = distNum;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.drawerAgeRange = drawerAgeRange;
    this.drawerDebugMenuIcon = drawerDebugMenuIcon;
    this.drawerExperienceIcon = drawerExperienceIcon;
    this.drawerFilter = drawerFilter;
    this.drawerFilterIcon = drawerFilterIcon;
    this.drawerHeightRange = drawerHeightRange;
    this.drawerMainMenu = drawerMainMenu;
    this.drawerNotificationSettings = drawerNotificationSettings;
    this.drawerSearchRange = drawerSearchRange;
    this.drawerSettings = drawerSettings;
    this.drawerSetttingsIcon = drawerSetttingsIcon;
    this.experienceNothingNearby = experienceNothingNearby;
    this.experiencesContainer = experiencesContainer;
    this.experiencesTv = experiencesTv;
    this.filterHeader = filterHeader;
    this.filterHeaderBack = filterHeaderBack;
    this.filterSettingsRl = filterSettingsRl;
    this.filterimgheader = filterimgheader;
    this.filtersTv = filtersTv;
    this.followMutual = followMutual;
    this.heightRangeRl = heightRangeRl;
    this.help = help;
    this.helpIcon = helpIcon;
    this.inAppVibIcon = inAppVibIcon;
    this.inappvibSwitch = inappvibSwitch;
    this.linkBlog = linkBlog;
    this.linkFacebook = linkFacebook;
    this.linkInstagram = linkInstagram;
    this.location = location;
    this.locationHeaderPlaneIcon = locationHeaderPlaneIcon;
    this.locationHeaderRightArrow = locationHeaderRightArrow;
    this.logout = logout;
    this.logoutIcon = logoutIcon;
    this.matchSwitch = matchSwitch;
    this.messageSwitch = messageSwitch;
    this.middleScroll = middleScroll;
    this.mutualDatesNewDot = mutualDatesNewDot;
    this.mutualUpFilters = mutualUpFilters;
    this.mutualUpFiltersText = mutualUpFiltersText;
    this.mutualUpLogo = mutualUpLogo;
    this.mutualUpSection = mutualUpSection;
    this.navbar = navbar;
    this.navbarTitle = navbarTitle;
    this.newMatchIcon = newMatchIcon;
    this.newMessageIcon = newMessageIcon;
    this.newNotesIcon = newNotesIcon;
    this.ninjaIcon = ninjaIcon;
    this.ninjatext = ninjatext;
    this.noteSwitch = noteSwitch;
    this.notfDesc1 = notfDesc1;
    this.notfDesc2 = notfDesc2;
    this.notfDesc3 = notfDesc3;
    this.notificationBar = notificationBar;
    this.notificationQue = notificationQue;
    this.notifications = notifications;
    this.profileImage = profileImage;
    this.profileNameLayout = profileNameLayout;
    this.profileNameTv = profileNameTv;
    this.profilePicLayout = profilePicLayout;
    this.rlNinjaSwitch = rlNinjaSwitch;
    this.searchFiltersHeader = searchFiltersHeader;
    this.searchQue = searchQue;
    this.searchSliderLayout = searchSliderLayout;
    this.searchrangeicon = searchrangeicon;
    this.seeWhoLikedMeText = seeWhoLikedMeText;
    this.seeWhoLikesMe = seeWhoLikesMe;
    this.seeWhoLikesMeCount = seeWhoLikesMeCount;
    this.seeWhoLikesMeIcon = seeWhoLikesMeIcon;
    this.seeWhoLikesMeRightArrow = seeWhoLikesMeRightArrow;
    this.seekAge = seekAge;
    this.seekHeight = seekHeight;
    this.seekbarSearchRange = seekbarSearchRange;
    this.settingsHeader = settingsHeader;
    this.settingsHeaderBack = settingsHeaderBack;
    this.settingsNotes = settingsNotes;
    this.settingsTv = settingsTv;
    this.settingsimgheader = settingsimgheader;
    this.smNotificationSubText1 = smNotificationSubText1;
    this.smNotificationSubText1Layout = smNotificationSubText1Layout;
    this.smSearchrangeSubText2 = smSearchrangeSubText2;
    this.socialMediaBanner = socialMediaBanner;
    this.socialMediaContainer = socialMediaContainer;
    this.socialMediaLinks = socialMediaLinks;
    this.switchArchiveNotes = switchArchiveNotes;
    this.switchInappVibrations = switchInappVibrations;
    this.switchNewMatch = switchNewMatch;
    this.switchNewMessages = switchNewMessages;
    this.switchNewNotes = switchNewNotes;
    this.switchNinjamode = switchNinjamode;
    this.topPremiumAndBack = topPremiumAndBack;
    this.txtRangeComment = txtRangeComment;
    this.userNameTv = userNameTv;
    this.versionDesc = versionDesc;
    this.versionLayout = versionLayout;
    this.viewMyProfile = viewMyProfile;
    this.viewPremFeaturesButton = viewPremFeaturesButton;
    this.wardhopLocationTxt = wardhopLocationTxt;
  }

  /**
   * Abstract, so the subclass decides how the new criteria is stored and which views it refreshes;
   * null is allowed by the annotation, so expressions reading criteria have to cope with a null
   * value.
   */
  public abstract void setCriteria(@Nullable SearchCriteria criteria);

  /**
   * Returns the stored object itself, not a copy, so changes made through the returned
   * SearchCriteria affect the very instance the binding holds; null before any criteria has been
   * set.
   */
  @Nullable
  public SearchCriteria getCriteria() {
    return mCriteria;
  }

  /**
   * Same shape as setCriteria but for the fragment; what a null fragment does to bound expressions
   * is up to the subclass.
   */
  public abstract void setFragment(@Nullable DrawerFragment fragment);

  /**
   * Reads mFragment directly; null until a fragment has been assigned.
   */
  @Nullable
  public DrawerFragment getFragment() {
    return mFragment;
  }

  /**
   * Inflates fragment_drawer using the app-wide default binding component. Passing a non-null root
   * with attachToRoot false lets the parent's layout params apply to the drawer's top view without
   * adding it, the usual pattern inside a fragment's onCreateView.
   */
  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both entry points end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null; null is also what
   * DataBindingUtil.getDefaultComponent() returns when no default has been set.
   */
  @NonNull
  @Deprecated
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result; the explicit type argument fixes
    // the return type as FragmentDrawerBinding at compile time.
    return ViewDataBinding.<FragmentDrawerBinding>inflateInternal(inflater, R.layout.fragment_drawer, root, attachToRoot, component);
  }

  /**
   * No parent is given here, so the top view's layout params from the XML are ignored and the view
   * comes back detached; the caller must add it to a parent.
   */
  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attach, matching the one-argument overload above.
    return ViewDataBinding.<FragmentDrawerBinding>inflateInternal(inflater, R.layout.fragment_drawer, null, false, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating one; the view must be the top of a
   * fragment_drawer layout, because that layout id is what the mapping uses.
   */
  public static FragmentDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's static bind returns a ViewDataBinding, hence the cast; the object's runtime
    // type is the concrete subclass built for this layout id.
    return (FragmentDrawerBinding)bind(component, view, R.layout.fragment_drawer);
  }
}
