/*
 * Routes a layout resource id and its inflated root view to the binding class for that layout.
 * getDataBinder turns the resource id into a dense key from 1 to 261 through
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the view to carry a tag, and then picks one of six
 * internalGetViewDataBinding methods by (key - 1) / 50; the case in that method compares the tag
 * with the expected "layout/<name>_0" text before it constructs a binding. getLayoutId runs the
 * other way, from such a tag text to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names small variable ids through InnerBrLookup. The three tables are static,
 * filled once by static initializers and only read by the methods here. collectDependencies
 * returns three more mappers from other packages.
 */
package com.prilaren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilaren.databinding.ActivityAdmirerViewProfileBindingImpl;
import com.prilaren.databinding.ActivityAlbumListBindingImpl;
import com.prilaren.databinding.ActivityBannedUserBindingImpl;
import com.prilaren.databinding.ActivityCropImageBindingImpl;
import com.prilaren.databinding.ActivityDebugMenuBindingImpl;
import com.prilaren.databinding.ActivityFreeTrialBindingImpl;
import com.prilaren.databinding.ActivityIgPreviewBindingImpl;
import com.prilaren.databinding.ActivityImagesGridBindingImpl;
import com.prilaren.databinding.ActivityItsMutualBindingImpl;
import com.prilaren.databinding.ActivityLocationPermissionBindingImpl;
import com.prilaren.databinding.ActivityLoginFacebookBindingImpl;
import com.prilaren.databinding.ActivityMutualUpPromotionBindingImpl;
import com.prilaren.databinding.ActivityNewMainBindingImpl;
import com.prilaren.databinding.ActivityNewOnboardingMainBindingImpl;
import com.prilaren.databinding.ActivityNotePaywallBindingImpl;
import com.prilaren.databinding.ActivityNotificationsBindingImpl;
import com.prilaren.databinding.ActivityPaywallBindingImpl;
import com.prilaren.databinding.ActivityPromoEventsBindingImpl;
import com.prilaren.databinding.ActivityUnMatchBindingImpl;
import com.prilaren.databinding.ActivityVerifyProfilePosePickerNoCameraBindingImpl;
import com.prilaren.databinding.ActivityVideoCallAnswerBindingImpl;
import com.prilaren.databinding.ActivityVideoCallBindingImpl;
import com.prilaren.databinding.ActivityViewProfileBindingImpl;
import com.prilaren.databinding.ActivityWardhopBindingImpl;
import com.prilaren.databinding.ComposeFragmentAboutYouBindingImpl;
import com.prilaren.databinding.ComposeFragmentAnswerPromptBindingImpl;
import com.prilaren.databinding.ComposeFragmentDeleteFlowBindingImpl;
import com.prilaren.databinding.ComposeFragmentInterestsBindingImpl;
import com.prilaren.databinding.ComposeFragmentMediaPreviewBindingImpl;
import com.prilaren.databinding.ComposeFragmentPersonalInfoDataCollectionBindingImpl;
import com.prilaren.databinding.ComposeFragmentUploadPhotoBindingImpl;
import com.prilaren.databinding.ComposeFragmentVerify1BindingImpl;
import com.prilaren.databinding.ComposeFragmentVerify2BindingImpl;
import com.prilaren.databinding.ComposeFragmentVerify3BindingImpl;
import com.prilaren.databinding.ComposeFragmentVerifyIdentityBindingImpl;
import com.prilaren.databinding.ComposeFragmentViewAllPromptsBindingImpl;
import com.prilaren.databinding.ComposeFragmentViewProfileBindingImpl;
import com.prilaren.databinding.ComposeFragmentWelcome1BindingImpl;
import com.prilaren.databinding.ComposeFragmentWelcome2BindingImpl;
import com.prilaren.databinding.ComposeFragmentWelcome3BindingImpl;
import com.prilaren.databinding.ComposeFragmentYouLikedBindingImpl;
import com.prilaren.databinding.DialogAboutNinjaModeBindingImpl;
import com.prilaren.databinding.DialogAboutPauseAccountBindingImpl;
import com.prilaren.databinding.DialogCommentModalBindingImpl;
import com.prilaren.databinding.DialogConfirmActionBindingImpl;
import com.prilaren.databinding.DialogDeleteAccountSuccessBindingImpl;
import com.prilaren.databinding.DialogDisableSharingBindingImpl;
import com.prilaren.databinding.DialogLearnMoreAboutBoostsBindingImpl;
import com.prilaren.databinding.DialogLearnMoreAboutDealbreakerBindingImpl;
import com.prilaren.databinding.DialogLearnMoreAboutNotesBindingImpl;
import com.prilaren.databinding.DialogOnlineStatusBindingImpl;
import com.prilaren.databinding.DialogPromoAlreadyHaveMutualUpBindingImpl;
import com.prilaren.databinding.DialogPromoInvalidCodeBindingImpl;
import com.prilaren.databinding.DialogPromoRedeemConfirmationBindingImpl;
import com.prilaren.databinding.DialogPromoSuccessfullyRedeemedBindingImpl;
import com.prilaren.databinding.DialogPromptsMoreOptionsBindingImpl;
import com.prilaren.databinding.DialogReconnectInstagramBindingImpl;
import com.prilaren.databinding.DialogSeeWhoLikesMeMoreOptionsBindingImpl;
import com.prilaren.databinding.DialogWardHopAlertBindingImpl;
import com.prilaren.databinding.FragmentAboutYouBindingImpl;
import com.prilaren.databinding.FragmentAccountBindingImpl;
import com.prilaren.databinding.FragmentActionSheetBindingImpl;
import com.prilaren.databinding.FragmentAdditionalInformationBindingImpl;
import com.prilaren.databinding.FragmentAnswerPromptBindingImpl;
import com.prilaren.databinding.FragmentApplyFiltersDataCollectionBindingImpl;
import com.prilaren.databinding.FragmentArchiveBindingImpl;
import com.prilaren.databinding.FragmentBeforeCallModalBindingImpl;
import com.prilaren.databinding.FragmentBirthdateBindingImpl;
import com.prilaren.databinding.FragmentCallRatingModalBindingImpl;
import com.prilaren.databinding.FragmentChatBindingImpl;
import com.prilaren.databinding.FragmentChatListBindingImpl;
import com.prilaren.databinding.FragmentCheckListBindingImpl;
import com.prilaren.databinding.FragmentCoachmarkPermissionBindingImpl;
import com.prilaren.databinding.FragmentDistanceSliderBindingImpl;
import com.prilaren.databinding.FragmentDoubleThumbedSliderBindingImpl;
import com.prilaren.databinding.FragmentEditTextBindingImpl;
import com.prilaren.databinding.FragmentHeightBindingImpl;
import com.prilaren.databinding.FragmentHomeBindingImpl;
import com.prilaren.databinding.FragmentNoteBoostReminderBindingImpl;
import com.prilaren.databinding.FragmentNotificationDetailBindingImpl;
import com.prilaren.databinding.FragmentOnboardingListBindingImpl;
import com.prilaren.databinding.FragmentOnboardingSliderBindingImpl;
import com.prilaren.databinding.FragmentOutOfDailySwipesBindingImpl;
import com.prilaren.databinding.FragmentPersonalInfoBindingImpl;
import com.prilaren.databinding.FragmentPersonalInfoDataCollectionBindingImpl;
import com.prilaren.databinding.FragmentPhotoCarouselBindingImpl;
import com.prilaren.databinding.FragmentPreferencesBindingImpl;
import com.prilaren.databinding.FragmentPushNotificationBindingImpl;
import com.prilaren.databinding.FragmentSeeWhoLikesMeBindingImpl;
import com.prilaren.databinding.FragmentSettingsBindingImpl;
import com.prilaren.databinding.FragmentSwipeBindingImpl;
import com.prilaren.databinding.FragmentVerifyIdentity2BindingImpl;
import com.prilaren.databinding.FragmentVerifyIdentityBindingImpl;
import com.prilaren.databinding.FragmentVidChatPermissionsBindingImpl;
import com.prilaren.databinding.FragmentVideoCallConnectingBindingImpl;
import com.prilaren.databinding.ItemAboutNinjaModeBindingImpl;
import com.prilaren.databinding.ItemAccountSuspendedBindingImpl;
import com.prilaren.databinding.ItemActionSheetItemBindingImpl;
import com.prilaren.databinding.ItemAdmirersOopFreeInnerWrapperBindingImpl;
import com.prilaren.databinding.ItemAdmirersOopFreeOuterWrapperBindingImpl;
import com.prilaren.databinding.ItemAdmirersOopPremiumInnerWrapperBindingImpl;
import com.prilaren.databinding.ItemAdmirersOopPremiumOuterWrapperBindingImpl;
import com.prilaren.databinding.ItemAdmirersOutOfProfilesFreeBindingImpl;
import com.prilaren.databinding.ItemAdmirersOutOfProfilesPremiumBindingImpl;
import com.prilaren.databinding.ItemBirthdaySpinnerBindingImpl;
import com.prilaren.databinding.ItemCommentPhotoSwlmCollapsedBindingImpl;
import com.prilaren.databinding.ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBindingImpl;
import com.prilaren.databinding.ItemCommentPromptSwlmCollapsedBindingImpl;
import com.prilaren.databinding.ItemCommentPromptTopRoundedCornersAdmirersViewProfileBindingImpl;
import com.prilaren.databinding.ItemCommentTraitSwlmCollapsedBindingImpl;
import com.prilaren.databinding.ItemCommentTraitTopRoundedCornersAdmirersViewProfileBindingImpl;
import com.prilaren.databinding.ItemCommentUserPhotoBindingImpl;
import com.prilaren.databinding.ItemCommentUserPhotoChatBindingImpl;
import com.prilaren.databinding.ItemCommentUserPromptBindingImpl;
import com.prilaren.databinding.ItemCommentUserTraitBindingImpl;
import com.prilaren.databinding.ItemCommentUserTraitDarkBindingImpl;
import com.prilaren.databinding.ItemCopyPoseContainerBindingImpl;
import com.prilaren.databinding.ItemDistanceSliderBindingImpl;
import com.prilaren.databinding.ItemDoubleTakeBottomContainerBindingImpl;
import com.prilaren.databinding.ItemDoubleTakePanelBindingImpl;
import com.prilaren.databinding.ItemDoubleTakeTopContainerBindingImpl;
import com.prilaren.databinding.ItemEditPromptContainerBindingImpl;
import com.prilaren.databinding.ItemFilterSuggestionInnerWrapperBindingImpl;
import com.prilaren.databinding.ItemFilterSuggestionOuterWrapperBindingImpl;
import com.prilaren.databinding.ItemFreeNoteWithMutualUpButtonBindingImpl;
import com.prilaren.databinding.ItemFreeTrialModalBindingImpl;
import com.prilaren.databinding.ItemHeightPickerBindingImpl;
import com.prilaren.databinding.ItemIncomingCommentCardBackgroundWhiteBindingImpl;
import com.prilaren.databinding.ItemIncomingCommentCardBindingImpl;
import com.prilaren.databinding.ItemIncomingCommentCardFullWidthPhotoBindingImpl;
import com.prilaren.databinding.ItemIncomingDateLinkBindingImpl;
import com.prilaren.databinding.ItemInputBarBindingImpl;
import com.prilaren.databinding.ItemLikedBubbleBindingImpl;
import com.prilaren.databinding.ItemLoginBottomSheetBindingImpl;
import com.prilaren.databinding.ItemLoginPopUpBindingImpl;
import com.prilaren.databinding.ItemMoreInfoHeaderBindingImpl;
import com.prilaren.databinding.ItemNewAboutUserBindingImpl;
import com.prilaren.databinding.ItemNewBannerBindingImpl;
import com.prilaren.databinding.ItemNewDotBindingImpl;
import com.prilaren.databinding.ItemNewEditProfileNavBarAppBindingImpl;
import com.prilaren.databinding.ItemNewMatchListBindingImpl;
import com.prilaren.databinding.ItemNoConversationsBindingImpl;
import com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBindingImpl;
import com.prilaren.databinding.ItemOnboardingHeaderBindingImpl;
import com.prilaren.databinding.ItemOnlineStatusBindingImpl;
import com.prilaren.databinding.ItemOutOfDailySwipesBindingImpl;
import com.prilaren.databinding.ItemOutOfProfilesBindingImpl;
import com.prilaren.databinding.ItemOutgoingCommentCardBindingImpl;
import com.prilaren.databinding.ItemPaywallA2022BindingImpl;
import com.prilaren.databinding.ItemPaywallASubscriptionSquareBindingImpl;
import com.prilaren.databinding.ItemPaywallB2022BindingImpl;
import com.prilaren.databinding.ItemPaywallBSubscriptionSquareBindingImpl;
import com.prilaren.databinding.ItemPaywallBSubscriptionSquareContainerBindingImpl;
import com.prilaren.databinding.ItemPinkBulletPointBindingImpl;
import com.prilaren.databinding.ItemPoliticalAlignmentInterestBindingImpl;
import com.prilaren.databinding.ItemPoliticalAlignmentInterestForComposeBindingImpl;
import com.prilaren.databinding.ItemPremiumHeaderBindingImpl;
import com.prilaren.databinding.ItemProfileInfoBindingImpl;
import com.prilaren.databinding.ItemPromptForViewAllContainerBindingImpl;
import com.prilaren.databinding.ItemReadReceiptBindingImpl;
import com.prilaren.databinding.ItemReportSubmittedBindingImpl;
import com.prilaren.databinding.ItemRetrySendBindingImpl;
import com.prilaren.databinding.ItemSeeWhoLikesMeHeaderBindingImpl;
import com.prilaren.databinding.ItemSelectConversationPromptContainerBindingImpl;
import com.prilaren.databinding.ItemSuspendedFrozenBottomContentBindingImpl;
import com.prilaren.databinding.ItemSuspendedFrozenTopContentBindingImpl;
import com.prilaren.databinding.ItemSuspendedPendingReviewBottomContentBindingImpl;
import com.prilaren.databinding.ItemSuspendedPendingReviewTopContentBindingImpl;
import com.prilaren.databinding.ItemSuspendedTakeActionBottomContentBindingImpl;
import com.prilaren.databinding.ItemSuspendedTakeActionTopContentBindingImpl;
import com.prilaren.databinding.ItemSwlmOnlyLoad50AdmirersInnerWrapperBindingImpl;
import com.prilaren.databinding.ItemSwlmOnlyLoad50AdmirersOuterWrapperBindingImpl;
import com.prilaren.databinding.ItemSwlmSkeletonLoaderBindingImpl;
import com.prilaren.databinding.ItemTabBarHeaderBindingImpl;
import com.prilaren.databinding.ItemUpgradeButtonBindingImpl;
import com.prilaren.databinding.ItemVerifyIdentityFinalScreenContainerBindingImpl;
import com.prilaren.databinding.ItemVerifyingPurchaseDialogBindingImpl;
import com.prilaren.databinding.ListItemBasicUserInfoBindingImpl;
import com.prilaren.databinding.ListItemBasicUserInfoUpdatedBindingImpl;
import com.prilaren.databinding.ListItemCommonComponentHeaderCellBindingImpl;
import com.prilaren.databinding.ListItemCommonComponentTextBubbleCellBindingImpl;
import com.prilaren.databinding.ListItemDebugButtonBindingImpl;
import com.prilaren.databinding.ListItemDebugLabelAndSwitchBindingImpl;
import com.prilaren.databinding.ListItemDebugLanguageChangeBindingImpl;
import com.prilaren.databinding.ListItemDebugRadioGroupBindingImpl;
import com.prilaren.databinding.ListItemDebugSubtitleBindingImpl;
import com.prilaren.databinding.ListItemDebugTitleAndValueBindingImpl;
import com.prilaren.databinding.ListItemDebugViewProfileBindingImpl;
import com.prilaren.databinding.ListItemEditConversationPromptBindingImpl;
import com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentBindingImpl;
import com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentNoMarginBindingImpl;
import com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentWhiteBindingImpl;
import com.prilaren.databinding.ListItemFilterSuggestionBindingImpl;
import com.prilaren.databinding.ListItemFreeTrialFooterBindingImpl;
import com.prilaren.databinding.ListItemFreeTrialHeaderBindingImpl;
import com.prilaren.databinding.ListItemFreeTrialPremiumFeatureBindingImpl;
import com.prilaren.databinding.ListItemFreeTrialTitleBindingImpl;
import com.prilaren.databinding.ListItemInstagramTileBindingImpl;
import com.prilaren.databinding.ListItemNotificationBindingImpl;
import com.prilaren.databinding.ListItemNotificationSettingsEmptyRowBindingImpl;
import com.prilaren.databinding.ListItemNotificationSettingsEmptyRowSmallBindingImpl;
import com.prilaren.databinding.ListItemNotificationSettingsSwitchRowBindingImpl;
import com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBindingImpl;
import com.prilaren.databinding.ListItemOnboardingListTitleBindingImpl;
import com.prilaren.databinding.ListItemOnboardingTextBubbleCellAppBindingImpl;
import com.prilaren.databinding.ListItemPromptForViewAllBindingImpl;
import com.prilaren.databinding.ListItemSelectConversationPromptBindingImpl;
import com.prilaren.databinding.ListItemSettingsMenuItemBindingImpl;
import com.prilaren.databinding.ListItemSocialMediaBindingImpl;
import com.prilaren.databinding.MutualupSettingsScreenBindingImpl;
import com.prilaren.databinding.NewMessageNotificationBindingImpl;
import com.prilaren.databinding.PageIndicatorBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each layout this module knows to a small int key, from 1 to 261. INTERNAL_LAYOUT_ID_LOOKUP
 * turns another int into one of these keys. Every value is distinct, so a key found in the lookup
 * names exactly one layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Key 1 is the first dense key. (1 - 1) / 50 = 0 sends it to internalGetViewDataBinding0, where
   * case 1 builds ActivityAdmirerViewProfileBindingImpl. The static block stores the same number 1
   * for R.layout.activity_admirer_view_profile, and the switches use the literal rather than this
   * constant. Any renumbering therefore has to change the constant, the put and the case together.
   */
  private static final int LAYOUT_ACTIVITYADMIRERVIEWPROFILE = 1;

  private static final int LAYOUT_ACTIVITYALBUMLIST = 2;

  private static final int LAYOUT_ACTIVITYBANNEDUSER = 3;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 4;

  private static final int LAYOUT_ACTIVITYDEBUGMENU = 5;

  private static final int LAYOUT_ACTIVITYFREETRIAL = 6;

  private static final int LAYOUT_ACTIVITYIGPREVIEW = 7;

  private static final int LAYOUT_ACTIVITYIMAGESGRID = 8;

  private static final int LAYOUT_ACTIVITYITSMUTUAL = 9;

  private static final int LAYOUT_ACTIVITYLOCATIONPERMISSION = 10;

  private static final int LAYOUT_ACTIVITYLOGINFACEBOOK = 11;

  private static final int LAYOUT_ACTIVITYMUTUALUPPROMOTION = 12;

  private static final int LAYOUT_ACTIVITYNEWMAIN = 13;

  private static final int LAYOUT_ACTIVITYNEWONBOARDINGMAIN = 14;

  private static final int LAYOUT_ACTIVITYNOTEPAYWALL = 15;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 16;

  private static final int LAYOUT_ACTIVITYPAYWALL = 17;

  private static final int LAYOUT_ACTIVITYPROMOEVENTS = 18;

  private static final int LAYOUT_ACTIVITYUNMATCH = 19;

  private static final int LAYOUT_ACTIVITYVERIFYPROFILEPOSEPICKERNOCAMERA = 20;

  private static final int LAYOUT_ACTIVITYVIDEOCALL = 21;

  private static final int LAYOUT_ACTIVITYVIDEOCALLANSWER = 22;

  private static final int LAYOUT_ACTIVITYVIEWPROFILE = 23;

  /**
   * Key 24 is the last activity_ layout of the first run, and 25 below opens the compose_fragment_
   * run. Both still go to internalGetViewDataBinding0, because (24 - 1) / 50 and (25 - 1) / 50
   * both give 0. The prefix runs do not line up with the routing groups of 50.
   */
  private static final int LAYOUT_ACTIVITYWARDHOP = 24;

  private static final int LAYOUT_COMPOSEFRAGMENTABOUTYOU = 25;

  private static final int LAYOUT_COMPOSEFRAGMENTANSWERPROMPT = 26;

  private static final int LAYOUT_COMPOSEFRAGMENTDELETEFLOW = 27;

  private static final int LAYOUT_COMPOSEFRAGMENTINTERESTS = 28;

  private static final int LAYOUT_COMPOSEFRAGMENTMEDIAPREVIEW = 29;

  private static final int LAYOUT_COMPOSEFRAGMENTPERSONALINFODATACOLLECTION = 30;

  private static final int LAYOUT_COMPOSEFRAGMENTUPLOADPHOTO = 31;

  private static final int LAYOUT_COMPOSEFRAGMENTVERIFY1 = 32;

  private static final int LAYOUT_COMPOSEFRAGMENTVERIFY2 = 33;

  private static final int LAYOUT_COMPOSEFRAGMENTVERIFY3 = 34;

  private static final int LAYOUT_COMPOSEFRAGMENTVERIFYIDENTITY = 35;

  private static final int LAYOUT_COMPOSEFRAGMENTVIEWALLPROMPTS = 36;

  private static final int LAYOUT_COMPOSEFRAGMENTVIEWPROFILE = 37;

  private static final int LAYOUT_COMPOSEFRAGMENTWELCOME1 = 38;

  private static final int LAYOUT_COMPOSEFRAGMENTWELCOME2 = 39;

  private static final int LAYOUT_COMPOSEFRAGMENTWELCOME3 = 40;

  private static final int LAYOUT_COMPOSEFRAGMENTYOULIKED = 41;

  private static final int LAYOUT_DIALOGABOUTNINJAMODE = 42;

  private static final int LAYOUT_DIALOGABOUTPAUSEACCOUNT = 43;

  private static final int LAYOUT_DIALOGCOMMENTMODAL = 44;

  private static final int LAYOUT_DIALOGCONFIRMACTION = 45;

  private static final int LAYOUT_DIALOGDELETEACCOUNTSUCCESS = 46;

  private static final int LAYOUT_DIALOGDISABLESHARING = 47;

  private static final int LAYOUT_DIALOGLEARNMOREABOUTBOOSTS = 48;

  private static final int LAYOUT_DIALOGLEARNMOREABOUTDEALBREAKER = 49;

  /**
   * Key 50 is the last key internalGetViewDataBinding0 handles, since (50 - 1) / 50 = 0. Its case
   * sits at the end of that method's switch. Giving this layout another number would mean moving
   * its case into whichever method the new number selects.
   */
  private static final int LAYOUT_DIALOGLEARNMOREABOUTNOTES = 50;

  /**
   * Key 51 opens the second group. (51 - 1) / 50 = 1, so getDataBinder hands it to
   * internalGetViewDataBinding1, whose first case checks for the dialog_online_status tag. The
   * division alone decides the method, so a case placed in the wrong method is never reached and
   * the key falls through to that method's null.
   */
  private static final int LAYOUT_DIALOGONLINESTATUS = 51;

  private static final int LAYOUT_DIALOGPROMOALREADYHAVEMUTUALUP = 52;

  private static final int LAYOUT_DIALOGPROMOINVALIDCODE = 53;

  private static final int LAYOUT_DIALOGPROMOREDEEMCONFIRMATION = 54;

  private static final int LAYOUT_DIALOGPROMOSUCCESSFULLYREDEEMED = 55;

  private static final int LAYOUT_DIALOGPROMPTSMOREOPTIONS = 56;

  private static final int LAYOUT_DIALOGRECONNECTINSTAGRAM = 57;

  private static final int LAYOUT_DIALOGSEEWHOLIKESMEMOREOPTIONS = 58;

  private static final int LAYOUT_DIALOGWARDHOPALERT = 59;

  /**
   * Key 60 opens the fragment_ run of 36 layouts, 60 to 95. Every key from 51 to 100 gives (key -
   * 1) / 50 = 1, so the whole fragment_ run is handled in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTABOUTYOU = 60;

  private static final int LAYOUT_FRAGMENTACCOUNT = 61;

  private static final int LAYOUT_FRAGMENTACTIONSHEET = 62;

  private static final int LAYOUT_FRAGMENTADDITIONALINFORMATION = 63;

  private static final int LAYOUT_FRAGMENTANSWERPROMPT = 64;

  private static final int LAYOUT_FRAGMENTAPPLYFILTERSDATACOLLECTION = 65;

  private static final int LAYOUT_FRAGMENTARCHIVE = 66;

  private static final int LAYOUT_FRAGMENTBEFORECALLMODAL = 67;

  private static final int LAYOUT_FRAGMENTBIRTHDATE = 68;

  private static final int LAYOUT_FRAGMENTCALLRATINGMODAL = 69;

  private static final int LAYOUT_FRAGMENTCHAT = 70;

  private static final int LAYOUT_FRAGMENTCHATLIST = 71;

  private static final int LAYOUT_FRAGMENTCHECKLIST = 72;

  private static final int LAYOUT_FRAGMENTCOACHMARKPERMISSION = 73;

  private static final int LAYOUT_FRAGMENTDISTANCESLIDER = 74;

  private static final int LAYOUT_FRAGMENTDOUBLETHUMBEDSLIDER = 75;

  private static final int LAYOUT_FRAGMENTEDITTEXT = 76;

  private static final int LAYOUT_FRAGMENTHEIGHT = 77;

  private static final int LAYOUT_FRAGMENTHOME = 78;

  private static final int LAYOUT_FRAGMENTNOTEBOOSTREMINDER = 79;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 80;

  private static final int LAYOUT_FRAGMENTONBOARDINGLIST = 81;

  private static final int LAYOUT_FRAGMENTONBOARDINGSLIDER = 82;

  private static final int LAYOUT_FRAGMENTOUTOFDAILYSWIPES = 83;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 84;

  private static final int LAYOUT_FRAGMENTPERSONALINFODATACOLLECTION = 85;

  private static final int LAYOUT_FRAGMENTPHOTOCAROUSEL = 86;

  private static final int LAYOUT_FRAGMENTPREFERENCES = 87;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATION = 88;

  private static final int LAYOUT_FRAGMENTSEEWHOLIKESME = 89;

  private static final int LAYOUT_FRAGMENTSETTINGS = 90;

  private static final int LAYOUT_FRAGMENTSWIPE = 91;

  private static final int LAYOUT_FRAGMENTVERIFYIDENTITY = 92;

  private static final int LAYOUT_FRAGMENTVERIFYIDENTITY2 = 93;

  private static final int LAYOUT_FRAGMENTVIDCHATPERMISSIONS = 94;

  private static final int LAYOUT_FRAGMENTVIDEOCALLCONNECTING = 95;

  private static final int LAYOUT_ITEMABOUTNINJAMODE = 96;

  private static final int LAYOUT_ITEMACCOUNTSUSPENDED = 97;

  private static final int LAYOUT_ITEMACTIONSHEETITEM = 98;

  private static final int LAYOUT_ITEMADMIRERSOOPFREEINNERWRAPPER = 99;

  /**
   * Key 100 is the top of the second group, since (100 - 1) / 50 = 1. It is the outer wrapper
   * beside key 99, and the two are handled by neighbouring cases at the end of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMADMIRERSOOPFREEOUTERWRAPPER = 100;

  /**
   * Key 101 starts the third group: (101 - 1) / 50 = 2 routes it to internalGetViewDataBinding2.
   * The premium wrappers 101 and 102 therefore live in a different method from the free wrappers
   * 99 and 100, although their names run on from them.
   */
  private static final int LAYOUT_ITEMADMIRERSOOPPREMIUMINNERWRAPPER = 101;

  private static final int LAYOUT_ITEMADMIRERSOOPPREMIUMOUTERWRAPPER = 102;

  private static final int LAYOUT_ITEMADMIRERSOUTOFPROFILESFREE = 103;

  private static final int LAYOUT_ITEMADMIRERSOUTOFPROFILESPREMIUM = 104;

  private static final int LAYOUT_ITEMBIRTHDAYSPINNER = 105;

  private static final int LAYOUT_ITEMCOMMENTPHOTOSWLMCOLLAPSED = 106;

  private static final int LAYOUT_ITEMCOMMENTPHOTOTOPROUNDEDCORNERSADMIRERSVIEWPROFILE = 107;

  private static final int LAYOUT_ITEMCOMMENTPROMPTSWLMCOLLAPSED = 108;

  private static final int LAYOUT_ITEMCOMMENTPROMPTTOPROUNDEDCORNERSADMIRERSVIEWPROFILE = 109;

  private static final int LAYOUT_ITEMCOMMENTTRAITSWLMCOLLAPSED = 110;

  private static final int LAYOUT_ITEMCOMMENTTRAITTOPROUNDEDCORNERSADMIRERSVIEWPROFILE = 111;

  private static final int LAYOUT_ITEMCOMMENTUSERPHOTO = 112;

  private static final int LAYOUT_ITEMCOMMENTUSERPHOTOCHAT = 113;

  private static final int LAYOUT_ITEMCOMMENTUSERPROMPT = 114;

  private static final int LAYOUT_ITEMCOMMENTUSERTRAIT = 115;

  private static final int LAYOUT_ITEMCOMMENTUSERTRAITDARK = 116;

  private static final int LAYOUT_ITEMCOPYPOSECONTAINER = 117;

  private static final int LAYOUT_ITEMDISTANCESLIDER = 118;

  private static final int LAYOUT_ITEMDOUBLETAKEBOTTOMCONTAINER = 119;

  private static final int LAYOUT_ITEMDOUBLETAKEPANEL = 120;

  private static final int LAYOUT_ITEMDOUBLETAKETOPCONTAINER = 121;

  private static final int LAYOUT_ITEMEDITPROMPTCONTAINER = 122;

  private static final int LAYOUT_ITEMFILTERSUGGESTIONINNERWRAPPER = 123;

  private static final int LAYOUT_ITEMFILTERSUGGESTIONOUTERWRAPPER = 124;

  private static final int LAYOUT_ITEMFREENOTEWITHMUTUALUPBUTTON = 125;

  private static final int LAYOUT_ITEMFREETRIALMODAL = 126;

  private static final int LAYOUT_ITEMHEIGHTPICKER = 127;

  private static final int LAYOUT_ITEMINCOMINGCOMMENTCARD = 128;

  private static final int LAYOUT_ITEMINCOMINGCOMMENTCARDBACKGROUNDWHITE = 129;

  private static final int LAYOUT_ITEMINCOMINGCOMMENTCARDFULLWIDTHPHOTO = 130;

  private static final int LAYOUT_ITEMINCOMINGDATELINK = 131;

  private static final int LAYOUT_ITEMINPUTBAR = 132;

  private static final int LAYOUT_ITEMLIKEDBUBBLE = 133;

  private static final int LAYOUT_ITEMLOGINBOTTOMSHEET = 134;

  private static final int LAYOUT_ITEMLOGINPOPUP = 135;

  private static final int LAYOUT_ITEMMOREINFOHEADER = 136;

  private static final int LAYOUT_ITEMNEWABOUTUSER = 137;

  private static final int LAYOUT_ITEMNEWBANNER = 138;

  private static final int LAYOUT_ITEMNEWDOT = 139;

  private static final int LAYOUT_ITEMNEWEDITPROFILENAVBARAPP = 140;

  private static final int LAYOUT_ITEMNEWMATCHLIST = 141;

  private static final int LAYOUT_ITEMNOCONVERSATIONS = 142;

  private static final int LAYOUT_ITEMNOTEPAYWALLINAPPPURCHASESQUARE = 143;

  private static final int LAYOUT_ITEMONBOARDINGHEADER = 144;

  private static final int LAYOUT_ITEMONLINESTATUS = 145;

  private static final int LAYOUT_ITEMOUTOFDAILYSWIPES = 146;

  private static final int LAYOUT_ITEMOUTOFPROFILES = 147;

  private static final int LAYOUT_ITEMOUTGOINGCOMMENTCARD = 148;

  private static final int LAYOUT_ITEMPAYWALLA2022 = 149;

  /**
   * Key 150 is the last key of internalGetViewDataBinding2, since (150 - 1) / 50 = 2. The b layout
   * at 151 below already gives 150 / 50 = 3, so the a and b paywall layouts are checked in
   * different routing methods.
   */
  private static final int LAYOUT_ITEMPAYWALLASUBSCRIPTIONSQUARE = 150;

  private static final int LAYOUT_ITEMPAYWALLB2022 = 151;

  private static final int LAYOUT_ITEMPAYWALLBSUBSCRIPTIONSQUARE = 152;

  private static final int LAYOUT_ITEMPAYWALLBSUBSCRIPTIONSQUARECONTAINER = 153;

  private static final int LAYOUT_ITEMPINKBULLETPOINT = 154;

  private static final int LAYOUT_ITEMPOLITICALALIGNMENTINTEREST = 155;

  private static final int LAYOUT_ITEMPOLITICALALIGNMENTINTERESTFORCOMPOSE = 156;

  private static final int LAYOUT_ITEMPREMIUMHEADER = 157;

  private static final int LAYOUT_ITEMPROFILEINFO = 158;

  private static final int LAYOUT_ITEMPROMPTFORVIEWALLCONTAINER = 159;

  private static final int LAYOUT_ITEMREADRECEIPT = 160;

  private static final int LAYOUT_ITEMREPORTSUBMITTED = 161;

  private static final int LAYOUT_ITEMRETRYSEND = 162;

  private static final int LAYOUT_ITEMSEEWHOLIKESMEHEADER = 163;

  private static final int LAYOUT_ITEMSELECTCONVERSATIONPROMPTCONTAINER = 164;

  private static final int LAYOUT_ITEMSUSPENDEDFROZENBOTTOMCONTENT = 165;

  private static final int LAYOUT_ITEMSUSPENDEDFROZENTOPCONTENT = 166;

  private static final int LAYOUT_ITEMSUSPENDEDPENDINGREVIEWBOTTOMCONTENT = 167;

  private static final int LAYOUT_ITEMSUSPENDEDPENDINGREVIEWTOPCONTENT = 168;

  private static final int LAYOUT_ITEMSUSPENDEDTAKEACTIONBOTTOMCONTENT = 169;

  private static final int LAYOUT_ITEMSUSPENDEDTAKEACTIONTOPCONTENT = 170;

  private static final int LAYOUT_ITEMSWLMONLYLOAD50ADMIRERSINNERWRAPPER = 171;

  private static final int LAYOUT_ITEMSWLMONLYLOAD50ADMIRERSOUTERWRAPPER = 172;

  private static final int LAYOUT_ITEMSWLMSKELETONLOADER = 173;

  private static final int LAYOUT_ITEMTABBARHEADER = 174;

  private static final int LAYOUT_ITEMUPGRADEBUTTON = 175;

  private static final int LAYOUT_ITEMVERIFYIDENTITYFINALSCREENCONTAINER = 176;

  private static final int LAYOUT_ITEMVERIFYINGPURCHASEDIALOG = 177;

  private static final int LAYOUT_LISTITEMBASICUSERINFO = 178;

  private static final int LAYOUT_LISTITEMBASICUSERINFOUPDATED = 179;

  private static final int LAYOUT_LISTITEMCOMMONCOMPONENTHEADERCELL = 180;

  private static final int LAYOUT_LISTITEMCOMMONCOMPONENTTEXTBUBBLECELL = 181;

  private static final int LAYOUT_LISTITEMDEBUGBUTTON = 182;

  private static final int LAYOUT_LISTITEMDEBUGLABELANDSWITCH = 183;

  private static final int LAYOUT_LISTITEMDEBUGLANGUAGECHANGE = 184;

  private static final int LAYOUT_LISTITEMDEBUGRADIOGROUP = 185;

  private static final int LAYOUT_LISTITEMDEBUGSUBTITLE = 186;

  private static final int LAYOUT_LISTITEMDEBUGTITLEANDVALUE = 187;

  private static final int LAYOUT_LISTITEMDEBUGVIEWPROFILE = 188;

  private static final int LAYOUT_LISTITEMEDITCONVERSATIONPROMPT = 189;

  private static final int LAYOUT_LISTITEMEXTENDEDINFOPOLITICALALIGNMENT = 190;

  private static final int LAYOUT_LISTITEMEXTENDEDINFOPOLITICALALIGNMENTNOMARGIN = 191;

  private static final int LAYOUT_LISTITEMEXTENDEDINFOPOLITICALALIGNMENTWHITE = 192;

  private static final int LAYOUT_LISTITEMFILTERSUGGESTION = 193;

  private static final int LAYOUT_LISTITEMFREETRIALFOOTER = 194;

  private static final int LAYOUT_LISTITEMFREETRIALHEADER = 195;

  private static final int LAYOUT_LISTITEMFREETRIALPREMIUMFEATURE = 196;

  private static final int LAYOUT_LISTITEMFREETRIALTITLE = 197;

  private static final int LAYOUT_LISTITEMINSTAGRAMTILE = 198;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 199;

  /**
   * Key 200 closes the fourth group with (200 - 1) / 50 = 3. Its small variant at 201 gives 200 /
   * 50 = 4 and goes to internalGetViewDataBinding4.
   */
  private static final int LAYOUT_LISTITEMNOTIFICATIONSETTINGSEMPTYROW = 200;

  private static final int LAYOUT_LISTITEMNOTIFICATIONSETTINGSEMPTYROWSMALL = 201;

  private static final int LAYOUT_LISTITEMNOTIFICATIONSETTINGSSWITCHROW = 202;

  private static final int LAYOUT_LISTITEMONBOARDINGFREESWITCHCELL = 203;

  private static final int LAYOUT_LISTITEMONBOARDINGLISTTITLE = 204;

  private static final int LAYOUT_LISTITEMONBOARDINGTEXTBUBBLECELLAPP = 205;

  private static final int LAYOUT_LISTITEMPROMPTFORVIEWALL = 206;

  private static final int LAYOUT_LISTITEMSELECTCONVERSATIONPROMPT = 207;

  private static final int LAYOUT_LISTITEMSETTINGSMENUITEM = 208;

  private static final int LAYOUT_LISTITEMSOCIALMEDIA = 209;

  /**
   * The last three names have no shared prefix and take 210 to 212. The bindings added after
   * them take 213 to 261, which is what the lookup capacity below matches.
   */
  private static final int LAYOUT_MUTUALUPSETTINGSSCREEN = 210;

  private static final int LAYOUT_NEWMESSAGENOTIFICATION = 211;

  /**
   * Key 212 ends the layouts listed with and without prefixes. It routes with (212 - 1) / 50 = 4
   * to internalGetViewDataBinding4, together with keys 213 to 250 that follow.
   */
  private static final int LAYOUT_PAGEINDICATOR = 212;

  /**
   * Bindings of this module that the lookups above did not list; they follow on from 212.
   */
  private static final int LAYOUT_ACTIVITYALLEXPERIENCESWITHINCATEGORY = 213;

  private static final int LAYOUT_ACTIVITYARCHIVE = 214;

  private static final int LAYOUT_ACTIVITYCHAT = 215;

  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 216;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 217;

  private static final int LAYOUT_ACTIVITYDOUBLETAKE = 218;

  private static final int LAYOUT_ACTIVITYEDITABOUTYOU = 219;

  private static final int LAYOUT_ACTIVITYEDITINTERESTS = 220;

  private static final int LAYOUT_ACTIVITYEDITPERSONALINFORMATION = 221;

  private static final int LAYOUT_ACTIVITYEDITPHOTOUPLOAD = 222;

  private static final int LAYOUT_ACTIVITYEDITPROFILENEW = 223;

  private static final int LAYOUT_ACTIVITYEXPERIENCESMAIN = 224;

  private static final int LAYOUT_ACTIVITYFILTEREDEXPERIENCES = 225;

  private static final int LAYOUT_ACTIVITYMAIN = 226;

  private static final int LAYOUT_ACTIVITYNEWEDITPROFILEFRAGMENT = 227;

  private static final int LAYOUT_ACTIVITYPAYWALLABTEST = 228;

  private static final int LAYOUT_ACTIVITYSEEWHOLIKESME = 229;

  private static final int LAYOUT_ACTIVITYSENDNOTE = 230;

  private static final int LAYOUT_ACTIVITYVERIFYPROFILE = 231;

  private static final int LAYOUT_FRAGMENTDELETEAPPBUGGY = 232;

  private static final int LAYOUT_FRAGMENTDELETEFRESHSTART = 233;

  private static final int LAYOUT_FRAGMENTDELETEMETSOMEONE = 234;

  private static final int LAYOUT_FRAGMENTDELETEOTHER = 235;

  private static final int LAYOUT_FRAGMENTDRAWER = 236;

  private static final int LAYOUT_FRAGMENTEMAIL = 237;

  private static final int LAYOUT_FRAGMENTINTERESTS = 238;

  private static final int LAYOUT_FRAGMENTLASTNAME = 239;

  private static final int LAYOUT_FRAGMENTMATCH = 240;

  private static final int LAYOUT_FRAGMENTOLDSEEWHOLIKESME = 241;

  private static final int LAYOUT_FRAGMENTPHOTOUPLOAD = 242;

  private static final int LAYOUT_FRAGMENTRELATIONSHIPINTEREST = 243;

  private static final int LAYOUT_FRAGMENTVERIFYPROFILE = 244;

  private static final int LAYOUT_ITEMABOUTUSER = 245;

  private static final int LAYOUT_ITEMCHATOPTIONSDROPDOWN = 246;

  private static final int LAYOUT_ITEMCUSTOMGETSTREAMCOMPOSER = 247;

  private static final int LAYOUT_ITEMNEWBUBBLE = 248;

  private static final int LAYOUT_ITEMNEWONBOARDINGV2NAVBAR = 249;

  /**
   * Key 250 is the highest key internalGetViewDataBinding4 receives, since (250 - 1) / 50 = 4. Key
   * 251 below gives 250 / 50 = 5 and goes to internalGetViewDataBinding5.
   */
  private static final int LAYOUT_ITEMRECEIVENOTE = 250;

  private static final int LAYOUT_LISTITEMNEWEDITPROFILE = 251;

  private static final int LAYOUT_LISTITEMPERSONALINFOGENDERCELL = 252;

  private static final int LAYOUT_LISTITEMPERSONALINFOHEIGHTANDAGECELL = 253;

  private static final int LAYOUT_MOREOPTIONSPOPUP = 254;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNTFINALSCREEN = 255;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNTREASON = 256;

  private static final int LAYOUT_DIALOGMUTUALDATESINTRO = 257;

  private static final int LAYOUT_FRAGMENTDELETEREASONNOTFINDINGANYONE = 258;

  private static final int LAYOUT_FRAGMENTDELETETAKINGBREAK = 259;

  private static final int LAYOUT_FRAGMENTFIRSTNAME = 260;

  /**
   * Key 261 is the highest, and (261 - 1) / 50 = 5 sends it to internalGetViewDataBinding5. Keys
   * up to 300 would still map to index 5. From 301 the index becomes 6, which getDataBinder has no
   * branch for, so it returns null; growing past 300 needs a seventh method and a matching branch.
   */
  private static final int LAYOUT_FRAGMENTGENDER = 261;

  /**
   * Initial capacity 261 equals the number of put calls below, so filling the table never
   * reallocates its backing arrays. SparseIntArray still grows on its own if entries are added, so
   * a stale capacity costs only extra copying, never a lost entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(261);

  static {
    // Values run 1 to 261 with no gaps or repeats, one per layout. SparseIntArray.get returns 0
    // for a key that was never put, so starting at 1 keeps every registered layout distinct from
    // an unregistered one. Keep 0 unassigned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_admirer_view_profile, 1);
        // SparseIntArray holds one value per key, so a second put for the same resource id would
        // replace the earlier number without any error. R.layout constants are distinct ints, so
        // each put here adds a new entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_album_list, 2);
        // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
        // these puts has no effect on lookups. Only the number paired with each resource id
        // matters, and that number has to match the case that builds its binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_banned_user, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_crop_image, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_debug_menu, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_free_trial, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_ig_preview, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_images_grid, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_its_mutual, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_location_permission, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_login_facebook, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_mutual_up_promotion, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_new_main, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_new_onboarding_main, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_note_paywall, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_notifications, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_paywall, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_promo_events, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_un_match, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_verify_profile_pose_picker_no_camera, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_video_call, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_video_call_answer, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_view_profile, 23);
        // Value 24 ends the activity_ entries that were listed first. More activity_ layouts
        // appear again from 213 and at 255 and 256, because values follow listing order rather
        // than prefix.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_wardhop, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_about_you, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_answer_prompt, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_delete_flow, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_interests, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_media_preview, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_personal_info_data_collection, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_upload_photo, 31);
        // Values 32, 33 and 34 go to the three compose_fragment_verify_ layouts in the order of
        // the digit in their names. That is only the listing order; no value is computed from a
        // name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_verify_1, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_verify_2, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_verify_3, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_verify_identity, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_view_all_prompts, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_view_profile, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_welcome_1, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_welcome_2, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_welcome_3, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_you_liked, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_about_ninja_mode, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_about_pause_account, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_comment_modal, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_confirm_action, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_delete_account_success, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_disable_sharing, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_learn_more_about_boosts, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_learn_more_about_dealbreaker, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_learn_more_about_notes, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_online_status, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_promo_already_have_mutual_up, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_promo_invalid_code, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_promo_redeem_confirmation, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_promo_successfully_redeemed, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_prompts_more_options, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_reconnect_instagram, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_see_who_likes_me_more_options, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_ward_hop_alert, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_about_you, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_account, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_action_sheet, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_additional_information, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_answer_prompt, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_apply_filters_data_collection, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_archive, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_before_call_modal, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_birthdate, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_call_rating_modal, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_chat, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_chat_list, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_check_list, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_coachmark_permission, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_distance_slider, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_double_thumbed_slider, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_edit_text, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_height, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_home, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_note_boost_reminder, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_notification_detail, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_onboarding_list, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_onboarding_slider, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_out_of_daily_swipes, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_personal_info, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_personal_info_data_collection, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_photo_carousel, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_preferences, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_push_notification, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_see_who_likes_me, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_settings, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_swipe, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_verify_identity, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_verify_identity_2, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_vid_chat_permissions, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_video_call_connecting, 95);
        // Value 96 starts the item_ run of 82 layouts, which covers 96 to 177 and so spans three
        // routing methods. Keys 96 to 100 go to method 1, 101 to 150 to method 2, and 151 to 177
        // to method 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_about_ninja_mode, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_account_suspended, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_action_sheet_item, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_oop_free_inner_wrapper, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_oop_free_outer_wrapper, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_oop_premium_inner_wrapper, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_oop_premium_outer_wrapper, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_out_of_profiles_free, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_out_of_profiles_premium, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_birthday_spinner, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_photo_swlm_collapsed, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_photo_top_rounded_corners_admirers_view_profile, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_prompt_swlm_collapsed, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_prompt_top_rounded_corners_admirers_view_profile, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_trait_swlm_collapsed, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_trait_top_rounded_corners_admirers_view_profile, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_user_photo, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_user_photo_chat, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_user_prompt, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_user_trait, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_user_trait_dark, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_copy_pose_container, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_distance_slider, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_double_take_bottom_container, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_double_take_panel, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_double_take_top_container, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_edit_prompt_container, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_filter_suggestion_inner_wrapper, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_filter_suggestion_outer_wrapper, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_free_note_with_mutual_up_button, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_free_trial_modal, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_height_picker, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_incoming_comment_card, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_incoming_comment_card_background_white, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_incoming_comment_card_full_width_photo, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_incoming_date_link, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_input_bar, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_liked_bubble, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_login_bottom_sheet, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_login_pop_up, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_more_info_header, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_about_user, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_banner, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_dot, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_edit_profile_nav_bar_app, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_match_list, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_no_conversations, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_note_paywall_in_app_purchase_square, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_onboarding_header, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_online_status, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_out_of_daily_swipes, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_out_of_profiles, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_outgoing_comment_card, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_paywall_a_2022, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_paywall_a_subscription_square, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_paywall_b_2022, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_paywall_b_subscription_square, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_paywall_b_subscription_square_container, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_pink_bullet_point, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_political_alignment_interest, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_political_alignment_interest_for_compose, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_premium_header, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_profile_info, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_prompt_for_view_all_container, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_read_receipt, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_report_submitted, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_retry_send, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_see_who_likes_me_header, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_select_conversation_prompt_container, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_frozen_bottom_content, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_frozen_top_content, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_pending_review_bottom_content, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_pending_review_top_content, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_take_action_bottom_content, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_take_action_top_content, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_swlm_only_load_50_admirers_inner_wrapper, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_swlm_only_load_50_admirers_outer_wrapper, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_swlm_skeleton_loader, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_tab_bar_header, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_upgrade_button, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_verify_identity_final_screen_container, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_verifying_purchase_dialog, 177);
        // Value 178 starts the 32 list_item_ layouts, 178 to 209. They split between
        // internalGetViewDataBinding3 for 178 to 200 and internalGetViewDataBinding4 for 201 to
        // 209.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_basic_user_info, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_basic_user_info_updated, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_common_component_header_cell, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_common_component_text_bubble_cell, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_button, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_label_and_switch, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_language_change, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_radio_group, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_subtitle, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_title_and_value, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_view_profile, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_edit_conversation_prompt, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_extended_info_political_alignment, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_extended_info_political_alignment_no_margin, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_extended_info_political_alignment_white, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_filter_suggestion, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_free_trial_footer, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_free_trial_header, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_free_trial_premium_feature, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_free_trial_title, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_instagram_tile, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_notification, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_notification_settings_empty_row, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_notification_settings_empty_row_small, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_notification_settings_switch_row, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_onboarding_free_switch_cell, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_onboarding_list_title, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_onboarding_text_bubble_cell_app, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_prompt_for_view_all, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_select_conversation_prompt, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_settings_menu_item, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_social_media, 209);
        // The last three layouts have none of the shared prefixes and take 210 to 212. The counts
        // are 24 + 17 + 18 + 36 + 82 + 32 + 3 = 212; the 49 after them bring it to 261, the
        // capacity passed to the constructor.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.mutualup_settings_screen, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.new_message_notification, 211);
        // If a layout is added or removed, renumber so the values stay dense from 1, and update
        // the constructor capacity to match.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.page_indicator, 212);
        // Value 213 follows 212 with no gap, which keeps every value from 1 to 261 in use. The
        // bindings for 213 and above are named with their full package path in the routing
        // methods, because they are not among the imports.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_all_experiences_within_category, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_archive, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_chat, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_create_account, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_delete_account, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_double_take, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_edit_about_you, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_edit_interests, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_edit_personal_information, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_edit_photo_upload, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_edit_profile_new, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_experiences_main, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_filtered_experiences, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_main, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_new_edit_profile_fragment, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_paywall_ab_test, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_see_who_likes_me, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_send_note, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_verify_profile, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_delete_app_buggy, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_delete_fresh_start, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_delete_met_someone, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_delete_other, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_drawer, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_email, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_interests, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_last_name, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_match, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_old_see_who_likes_me, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_photo_upload, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_relationship_interest, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_verify_profile, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_about_user, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_chat_options_drop_down, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_custom_getstream_composer, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_bubble, 248);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_onboarding_v2_nav_bar, 249);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_receive_note, 250);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_new_edit_profile, 251);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_personal_info_gender_cell, 252);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_personal_info_height_and_age_cell, 253);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.more_options_popup, 254);
        // Values 255 to 261 follow the more_options_popup entry at 254, although their names start
        // with activity_, dialog_ and fragment_. Numbers follow listing order, not prefix, so a
        // layout does not need to sit beside others of its kind.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_delete_account_final_screen, 255);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_delete_account_reason, 256);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_mutual_dates_intro, 257);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_delete_reason_not_finding_anyone, 258);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_delete_taking_break, 259);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_first_name, 260);
        // This 261st put brings the table to the size passed to its constructor. It is the highest
        // value, and the dispatcher turns it into (261 - 1) / 50 = 5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_gender, 261);
  }


  // Maps a layout id and its tag to the matching generated binding implementation.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only keys 1 to 50 have cases here. getDataBinder computes (key - 1) / 50 = 0 for exactly
    // that range, so a call from it always finds a case, and the closing return null is reached
    // only for a key outside the range.
    switch(internalId) {
      case  1: {
        // The literal is the receiver of equals. A tag that is a different string, or not a String
        // at all, just fails the test without a ClassCastException. A null tag never arrives here,
        // because getDataBinder throws for it first.
        if ("layout/activity_admirer_view_profile_0".equals(tag)) {
          return new ActivityAdmirerViewProfileBindingImpl(component, view);
        }
        // A registered layout whose root carries the wrong tag throws instead of returning null,
        // so the mismatch is not mistaken for an unknown layout. The message appends the received
        // tag, which string concatenation renders with its toString.
        throw new IllegalArgumentException("The tag for activity_admirer_view_profile is invalid. Received: " + tag);
      }
      case  2: {
        // Trace for key 2: R.layout.activity_album_list maps to 2, and (2 - 1) / 50 = 0 selects
        // this method. Only the exact text "layout/activity_album_list_0" gets past this test to
        // the constructor below.
        if ("layout/activity_album_list_0".equals(tag)) {
          return new ActivityAlbumListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_list is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_banned_user_0".equals(tag)) {
          return new ActivityBannedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_banned_user is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_crop_image_0".equals(tag)) {
          return new ActivityCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_debug_menu_0".equals(tag)) {
          return new ActivityDebugMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_menu is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_free_trial_0".equals(tag)) {
          return new ActivityFreeTrialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_trial is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_ig_preview_0".equals(tag)) {
          return new ActivityIgPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ig_preview is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_images_grid_0".equals(tag)) {
          return new ActivityImagesGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_images_grid is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_its_mutual_0".equals(tag)) {
          return new ActivityItsMutualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_its_mutual is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_location_permission_0".equals(tag)) {
          return new ActivityLocationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_permission is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_login_facebook_0".equals(tag)) {
          return new ActivityLoginFacebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_facebook is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_mutual_up_promotion_0".equals(tag)) {
          return new ActivityMutualUpPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mutual_up_promotion is invalid. Received: " + tag);
      }
      case  13: {
        // activity_new_main here and activity_main at 226 are separate layouts with separate keys
        // and binding classes. A view tagged for one of them fails the check in the other's case
        // and throws.
        if ("layout/activity_new_main_0".equals(tag)) {
          return new ActivityNewMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_new_onboarding_main_0".equals(tag)) {
          return new ActivityNewOnboardingMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_onboarding_main is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_note_paywall_0".equals(tag)) {
          return new ActivityNotePaywallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_paywall is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new ActivityNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_paywall_0".equals(tag)) {
          return new ActivityPaywallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paywall is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_promo_events_0".equals(tag)) {
          return new ActivityPromoEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo_events is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_un_match_0".equals(tag)) {
          return new ActivityUnMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_un_match is invalid. Received: " + tag);
      }
      case  20: {
        // The longest activity_ name is matched the same way as the short ones. equals compares
        // the entire string, including the _0 ending, and no prefix or pattern match is used.
        if ("layout/activity_verify_profile_pose_picker_no_camera_0".equals(tag)) {
          return new ActivityVerifyProfilePosePickerNoCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_profile_pose_picker_no_camera is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_video_call_0".equals(tag)) {
          return new ActivityVideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_video_call_answer_0".equals(tag)) {
          return new ActivityVideoCallAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call_answer is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_view_profile_0".equals(tag)) {
          return new ActivityViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_profile is invalid. Received: " + tag);
      }
      case  24: {
        // The tag "layout/activity_wardhop_0" has no underscore between ward and hop, unlike
        // dialog_ward_hop_alert at 59. The comparison is literal, so the spelling in the view's
        // tag decides.
        if ("layout/activity_wardhop_0".equals(tag)) {
          return new ActivityWardhopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wardhop is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/compose_fragment_about_you_0".equals(tag)) {
          return new ComposeFragmentAboutYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_about_you is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/compose_fragment_answer_prompt_0".equals(tag)) {
          return new ComposeFragmentAnswerPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_answer_prompt is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/compose_fragment_delete_flow_0".equals(tag)) {
          return new ComposeFragmentDeleteFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_delete_flow is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/compose_fragment_interests_0".equals(tag)) {
          return new ComposeFragmentInterestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_interests is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/compose_fragment_media_preview_0".equals(tag)) {
          return new ComposeFragmentMediaPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_media_preview is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/compose_fragment_personal_info_data_collection_0".equals(tag)) {
          return new ComposeFragmentPersonalInfoDataCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_personal_info_data_collection is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/compose_fragment_upload_photo_0".equals(tag)) {
          return new ComposeFragmentUploadPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_upload_photo is invalid. Received: " + tag);
      }
      case  32: {
        // The layout's own digit comes before the suffix here, so the expected tag ends in "_1_0".
        // A tag of "layout/compose_fragment_verify_1" without the trailing _0 fails the test and
        // throws.
        if ("layout/compose_fragment_verify_1_0".equals(tag)) {
          return new ComposeFragmentVerify1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_verify_1 is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/compose_fragment_verify_2_0".equals(tag)) {
          return new ComposeFragmentVerify2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_verify_2 is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/compose_fragment_verify_3_0".equals(tag)) {
          return new ComposeFragmentVerify3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_verify_3 is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/compose_fragment_verify_identity_0".equals(tag)) {
          return new ComposeFragmentVerifyIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_verify_identity is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/compose_fragment_view_all_prompts_0".equals(tag)) {
          return new ComposeFragmentViewAllPromptsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_view_all_prompts is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/compose_fragment_view_profile_0".equals(tag)) {
          return new ComposeFragmentViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_view_profile is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/compose_fragment_welcome_1_0".equals(tag)) {
          return new ComposeFragmentWelcome1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_welcome_1 is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/compose_fragment_welcome_2_0".equals(tag)) {
          return new ComposeFragmentWelcome2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_welcome_2 is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/compose_fragment_welcome_3_0".equals(tag)) {
          return new ComposeFragmentWelcome3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_welcome_3 is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/compose_fragment_you_liked_0".equals(tag)) {
          return new ComposeFragmentYouLikedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_you_liked is invalid. Received: " + tag);
      }
      case  42: {
        // Key 42 opens the dialog_ layouts. Like every building case here, it calls new with the
        // component and view passed in; nothing is cached, so each call returns a fresh binding
        // object.
        if ("layout/dialog_about_ninja_mode_0".equals(tag)) {
          return new DialogAboutNinjaModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_about_ninja_mode is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dialog_about_pause_account_0".equals(tag)) {
          return new DialogAboutPauseAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_about_pause_account is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dialog_comment_modal_0".equals(tag)) {
          return new DialogCommentModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_modal is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/dialog_confirm_action_0".equals(tag)) {
          return new DialogConfirmActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_action is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/dialog_delete_account_success_0".equals(tag)) {
          return new DialogDeleteAccountSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account_success is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/dialog_disable_sharing_0".equals(tag)) {
          return new DialogDisableSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disable_sharing is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/dialog_learn_more_about_boosts_0".equals(tag)) {
          return new DialogLearnMoreAboutBoostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_learn_more_about_boosts is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/dialog_learn_more_about_dealbreaker_0".equals(tag)) {
          return new DialogLearnMoreAboutDealbreakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_learn_more_about_dealbreaker is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/dialog_learn_more_about_notes_0".equals(tag)) {
          return new DialogLearnMoreAboutNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_learn_more_about_notes is invalid. Received: " + tag);
      }
    }
    // This line is reached only when the key is not 1 to 50. getDataBinder never passes such a key
    // here, because its division sends any other key to another method.
    return null;
  }


    /**
     * Creates the binding for internal layout ids 51 to 100, after checking that the
     * view's tag names the expected layout.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // The switch holds keys 51 to 100 and no others. getDataBinder calls this method only when
        // (key - 1) / 50 = 1, which is exactly that range.
        switch (internalId) {
            // Cases here have no braces, but none falls through to the next: each ends in a return
            // when the tag matches or a throw when it does not. A case added here must end the
            // same way.
            case 51:
                if ("layout/dialog_online_status_0".equals(tag)) {
                    return new DialogOnlineStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_online_status is invalid. Received: " + tag);
            case 52:
                if ("layout/dialog_promo_already_have_mutual_up_0".equals(tag)) {
                    return new DialogPromoAlreadyHaveMutualUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_promo_already_have_mutual_up is invalid. Received: " + tag);
            case 53:
                if ("layout/dialog_promo_invalid_code_0".equals(tag)) {
                    return new DialogPromoInvalidCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_promo_invalid_code is invalid. Received: " + tag);
            case 54:
                if ("layout/dialog_promo_redeem_confirmation_0".equals(tag)) {
                    return new DialogPromoRedeemConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_promo_redeem_confirmation is invalid. Received: " + tag);
            case 55:
                if ("layout/dialog_promo_successfully_redeemed_0".equals(tag)) {
                    return new DialogPromoSuccessfullyRedeemedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_promo_successfully_redeemed is invalid. Received: " + tag);
            case 56:
                if ("layout/dialog_prompts_more_options_0".equals(tag)) {
                    return new DialogPromptsMoreOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_prompts_more_options is invalid. Received: " + tag);
            case 57:
                if ("layout/dialog_reconnect_instagram_0".equals(tag)) {
                    return new DialogReconnectInstagramBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reconnect_instagram is invalid. Received: " + tag);
            case 58:
                if ("layout/dialog_see_who_likes_me_more_options_0".equals(tag)) {
                    return new DialogSeeWhoLikesMeMoreOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_see_who_likes_me_more_options is invalid. Received: " + tag);
            case 59:
                if ("layout/dialog_ward_hop_alert_0".equals(tag)) {
                    return new DialogWardHopAlertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ward_hop_alert is invalid. Received: " + tag);
            // fragment_about_you at 60 and compose_fragment_about_you at 25 are distinct layouts.
            // The tag text decides, so a view tagged "layout/compose_fragment_about_you_0" and
            // passed with the fragment_about_you resource id throws here.
            case 60:
                if ("layout/fragment_about_you_0".equals(tag)) {
                    return new FragmentAboutYouBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_you is invalid. Received: " + tag);
            case 61:
                if ("layout/fragment_account_0".equals(tag)) {
                    return new FragmentAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
            case 62:
                // fragment_action_sheet at 62 and item_action_sheet_item at 98 both route to this
                // method, since (62 - 1) / 50 and (98 - 1) / 50 both give 1. Each case still
                // checks its own tag text.
                if ("layout/fragment_action_sheet_0".equals(tag)) {
                    return new FragmentActionSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_action_sheet is invalid. Received: " + tag);
            case 63:
                if ("layout/fragment_additional_information_0".equals(tag)) {
                    return new FragmentAdditionalInformationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_additional_information is invalid. Received: " + tag);
            case 64:
                if ("layout/fragment_answer_prompt_0".equals(tag)) {
                    return new FragmentAnswerPromptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_answer_prompt is invalid. Received: " + tag);
            case 65:
                if ("layout/fragment_apply_filters_data_collection_0".equals(tag)) {
                    return new FragmentApplyFiltersDataCollectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_apply_filters_data_collection is invalid. Received: " + tag);
            case 66:
                if ("layout/fragment_archive_0".equals(tag)) {
                    return new FragmentArchiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_archive is invalid. Received: " + tag);
            case 67:
                if ("layout/fragment_before_call_modal_0".equals(tag)) {
                    return new FragmentBeforeCallModalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_before_call_modal is invalid. Received: " + tag);
            case 68:
                if ("layout/fragment_birthdate_0".equals(tag)) {
                    return new FragmentBirthdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_birthdate is invalid. Received: " + tag);
            case 69:
                if ("layout/fragment_call_rating_modal_0".equals(tag)) {
                    return new FragmentCallRatingModalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_call_rating_modal is invalid. Received: " + tag);
            case 70:
                // fragment_chat at 70 and fragment_chat_list at 71 have tags that agree up to
                // "fragment_chat_" and differ after it. Whole-string equality keeps each tag to
                // its own case.
                if ("layout/fragment_chat_0".equals(tag)) {
                    return new FragmentChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
            case 71:
                if ("layout/fragment_chat_list_0".equals(tag)) {
                    return new FragmentChatListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
            case 72:
                if ("layout/fragment_check_list_0".equals(tag)) {
                    return new FragmentCheckListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_check_list is invalid. Received: " + tag);
            case 73:
                if ("layout/fragment_coachmark_permission_0".equals(tag)) {
                    return new FragmentCoachmarkPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coachmark_permission is invalid. Received: " + tag);
            case 74:
                if ("layout/fragment_distance_slider_0".equals(tag)) {
                    return new FragmentDistanceSliderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_distance_slider is invalid. Received: " + tag);
            case 75:
                if ("layout/fragment_double_thumbed_slider_0".equals(tag)) {
                    return new FragmentDoubleThumbedSliderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_double_thumbed_slider is invalid. Received: " + tag);
            case 76:
                if ("layout/fragment_edit_text_0".equals(tag)) {
                    return new FragmentEditTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_text is invalid. Received: " + tag);
            case 77:
                if ("layout/fragment_height_0".equals(tag)) {
                    return new FragmentHeightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_height is invalid. Received: " + tag);
            case 78:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 79:
                if ("layout/fragment_note_boost_reminder_0".equals(tag)) {
                    return new FragmentNoteBoostReminderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_note_boost_reminder is invalid. Received: " + tag);
            case 80:
                if ("layout/fragment_notification_detail_0".equals(tag)) {
                    return new FragmentNotificationDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
            case 81:
                if ("layout/fragment_onboarding_list_0".equals(tag)) {
                    return new FragmentOnboardingListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_list is invalid. Received: " + tag);
            case 82:
                if ("layout/fragment_onboarding_slider_0".equals(tag)) {
                    return new FragmentOnboardingSliderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_slider is invalid. Received: " + tag);
            case 83:
                if ("layout/fragment_out_of_daily_swipes_0".equals(tag)) {
                    return new FragmentOutOfDailySwipesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_out_of_daily_swipes is invalid. Received: " + tag);
            case 84:
                if ("layout/fragment_personal_info_0".equals(tag)) {
                    return new FragmentPersonalInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
            case 85:
                if ("layout/fragment_personal_info_data_collection_0".equals(tag)) {
                    return new FragmentPersonalInfoDataCollectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_info_data_collection is invalid. Received: " + tag);
            case 86:
                if ("layout/fragment_photo_carousel_0".equals(tag)) {
                    return new FragmentPhotoCarouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photo_carousel is invalid. Received: " + tag);
            case 87:
                if ("layout/fragment_preferences_0".equals(tag)) {
                    return new FragmentPreferencesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_preferences is invalid. Received: " + tag);
            case 88:
                if ("layout/fragment_push_notification_0".equals(tag)) {
                    return new FragmentPushNotificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_push_notification is invalid. Received: " + tag);
            case 89:
                if ("layout/fragment_see_who_likes_me_0".equals(tag)) {
                    return new FragmentSeeWhoLikesMeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_see_who_likes_me is invalid. Received: " + tag);
            case 90:
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            case 91:
                if ("layout/fragment_swipe_0".equals(tag)) {
                    return new FragmentSwipeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_swipe is invalid. Received: " + tag);
            case 92:
                if ("layout/fragment_verify_identity_0".equals(tag)) {
                    return new FragmentVerifyIdentityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_verify_identity is invalid. Received: " + tag);
            case 93:
                // The tag carries the layout's own _2 before the _0 suffix.
                // fragment_verify_identity at 92 and this layout at 93 differ only in that digit,
                // so a tag meant for one of them throws in the other's case.
                if ("layout/fragment_verify_identity_2_0".equals(tag)) {
                    return new FragmentVerifyIdentity2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_verify_identity_2 is invalid. Received: " + tag);
            case 94:
                if ("layout/fragment_vid_chat_permissions_0".equals(tag)) {
                    return new FragmentVidChatPermissionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vid_chat_permissions is invalid. Received: " + tag);
            case 95:
                if ("layout/fragment_video_call_connecting_0".equals(tag)) {
                    return new FragmentVideoCallConnectingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_call_connecting is invalid. Received: " + tag);
            case 96:
                // Key 96 is the first item_ layout and routes here, since (96 - 1) / 50 = 1.
                // dialog_about_ninja_mode at 42 is a different layout, handled in
                // internalGetViewDataBinding0 with its own tag.
                if ("layout/item_about_ninja_mode_0".equals(tag)) {
                    return new ItemAboutNinjaModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_about_ninja_mode is invalid. Received: " + tag);
            case 97:
                if ("layout/item_account_suspended_0".equals(tag)) {
                    return new ItemAccountSuspendedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_account_suspended is invalid. Received: " + tag);
            case 98:
                if ("layout/item_action_sheet_item_0".equals(tag)) {
                    return new ItemActionSheetItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_action_sheet_item is invalid. Received: " + tag);
            case 99:
                if ("layout/item_admirers_oop_free_inner_wrapper_0".equals(tag)) {
                    return new ItemAdmirersOopFreeInnerWrapperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_admirers_oop_free_inner_wrapper is invalid. Received: " + tag);
            case 100:
                if ("layout/item_admirers_oop_free_outer_wrapper_0".equals(tag)) {
                    return new ItemAdmirersOopFreeOuterWrapperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_admirers_oop_free_outer_wrapper is invalid. Received: " + tag);
        }
        // This line is reached only for a key outside 51 to 100, which getDataBinder never sends
        // here.
        return null;
    }

  // Handles the internal layout ids 101..150; any other id yields null.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // layoutId is the dense key from 101 to 150 that getDataBinder passes as localizedLayoutId,
    // not an R.layout resource id. A resource id passed here would match no case and give null.
    switch(layoutId) {
      case  101: {
        // The premium inner wrapper at 101 is the first case of this method, while the free inner
        // wrapper at 99 is in internalGetViewDataBinding1. The method split follows only the key,
        // not the layout family.
        if ("layout/item_admirers_oop_premium_inner_wrapper_0".equals(tag)) {
          return new ItemAdmirersOopPremiumInnerWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admirers_oop_premium_inner_wrapper is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/item_admirers_oop_premium_outer_wrapper_0".equals(tag)) {
          return new ItemAdmirersOopPremiumOuterWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admirers_oop_premium_outer_wrapper is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/item_admirers_out_of_profiles_free_0".equals(tag)) {
          return new ItemAdmirersOutOfProfilesFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admirers_out_of_profiles_free is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/item_admirers_out_of_profiles_premium_0".equals(tag)) {
          return new ItemAdmirersOutOfProfilesPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admirers_out_of_profiles_premium is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/item_birthday_spinner_0".equals(tag)) {
          return new ItemBirthdaySpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_birthday_spinner is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/item_comment_photo_swlm_collapsed_0".equals(tag)) {
          return new ItemCommentPhotoSwlmCollapsedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_photo_swlm_collapsed is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/item_comment_photo_top_rounded_corners_admirers_view_profile_0".equals(tag)) {
          return new ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_photo_top_rounded_corners_admirers_view_profile is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_comment_prompt_swlm_collapsed_0".equals(tag)) {
          return new ItemCommentPromptSwlmCollapsedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_prompt_swlm_collapsed is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_comment_prompt_top_rounded_corners_admirers_view_profile_0".equals(tag)) {
          return new ItemCommentPromptTopRoundedCornersAdmirersViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_prompt_top_rounded_corners_admirers_view_profile is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_comment_trait_swlm_collapsed_0".equals(tag)) {
          return new ItemCommentTraitSwlmCollapsedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_trait_swlm_collapsed is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_comment_trait_top_rounded_corners_admirers_view_profile_0".equals(tag)) {
          return new ItemCommentTraitTopRoundedCornersAdmirersViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_trait_top_rounded_corners_admirers_view_profile is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_comment_user_photo_0".equals(tag)) {
          return new ItemCommentUserPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_user_photo is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_comment_user_photo_chat_0".equals(tag)) {
          return new ItemCommentUserPhotoChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_user_photo_chat is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_comment_user_prompt_0".equals(tag)) {
          return new ItemCommentUserPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_user_prompt is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_comment_user_trait_0".equals(tag)) {
          return new ItemCommentUserTraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_user_trait is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_comment_user_trait_dark_0".equals(tag)) {
          return new ItemCommentUserTraitDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_user_trait_dark is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_copy_pose_container_0".equals(tag)) {
          return new ItemCopyPoseContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_copy_pose_container is invalid. Received: " + tag);
      }
      case  118: {
        // item_distance_slider at 118 and fragment_distance_slider at 74 are separate entries that
        // route to different methods: 118 here and 74 to internalGetViewDataBinding1. Their tags
        // differ in the prefix, so neither passes the other's check.
        if ("layout/item_distance_slider_0".equals(tag)) {
          return new ItemDistanceSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_distance_slider is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_double_take_bottom_container_0".equals(tag)) {
          return new ItemDoubleTakeBottomContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_double_take_bottom_container is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_double_take_panel_0".equals(tag)) {
          return new ItemDoubleTakePanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_double_take_panel is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_double_take_top_container_0".equals(tag)) {
          return new ItemDoubleTakeTopContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_double_take_top_container is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_edit_prompt_container_0".equals(tag)) {
          return new ItemEditPromptContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_prompt_container is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_filter_suggestion_inner_wrapper_0".equals(tag)) {
          return new ItemFilterSuggestionInnerWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_suggestion_inner_wrapper is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_filter_suggestion_outer_wrapper_0".equals(tag)) {
          return new ItemFilterSuggestionOuterWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_suggestion_outer_wrapper is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_free_note_with_mutual_up_button_0".equals(tag)) {
          return new ItemFreeNoteWithMutualUpButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_note_with_mutual_up_button is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_free_trial_modal_0".equals(tag)) {
          return new ItemFreeTrialModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_trial_modal is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_height_picker_0".equals(tag)) {
          return new ItemHeightPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_height_picker is invalid. Received: " + tag);
      }
      case  128: {
        // Keys 128 to 130 are three incoming comment card layouts. Each tag text names its own
        // variant in full, so a view tagged for the background_white or full_width_photo variant
        // is rejected by this case.
        if ("layout/item_incoming_comment_card_0".equals(tag)) {
          return new ItemIncomingCommentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incoming_comment_card is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_incoming_comment_card_background_white_0".equals(tag)) {
          return new ItemIncomingCommentCardBackgroundWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incoming_comment_card_background_white is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_incoming_comment_card_full_width_photo_0".equals(tag)) {
          return new ItemIncomingCommentCardFullWidthPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incoming_comment_card_full_width_photo is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/item_incoming_date_link_0".equals(tag)) {
          return new ItemIncomingDateLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incoming_date_link is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/item_input_bar_0".equals(tag)) {
          return new ItemInputBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_bar is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/item_liked_bubble_0".equals(tag)) {
          return new ItemLikedBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_liked_bubble is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/item_login_bottom_sheet_0".equals(tag)) {
          return new ItemLoginBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_login_bottom_sheet is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/item_login_pop_up_0".equals(tag)) {
          return new ItemLoginPopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_login_pop_up is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_more_info_header_0".equals(tag)) {
          return new ItemMoreInfoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_info_header is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_new_about_user_0".equals(tag)) {
          return new ItemNewAboutUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_about_user is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_new_banner_0".equals(tag)) {
          return new ItemNewBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_banner is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_new_dot_0".equals(tag)) {
          return new ItemNewDotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_dot is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/item_new_edit_profile_nav_bar_app_0".equals(tag)) {
          return new ItemNewEditProfileNavBarAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_edit_profile_nav_bar_app is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_new_match_list_0".equals(tag)) {
          return new ItemNewMatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_match_list is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_no_conversations_0".equals(tag)) {
          return new ItemNoConversationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_conversations is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_note_paywall_in_app_purchase_square_0".equals(tag)) {
          return new ItemNotePaywallInAppPurchaseSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note_paywall_in_app_purchase_square is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_onboarding_header_0".equals(tag)) {
          return new ItemOnboardingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_header is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_online_status_0".equals(tag)) {
          return new ItemOnlineStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_status is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/item_out_of_daily_swipes_0".equals(tag)) {
          return new ItemOutOfDailySwipesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_out_of_daily_swipes is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_out_of_profiles_0".equals(tag)) {
          return new ItemOutOfProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_out_of_profiles is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_outgoing_comment_card_0".equals(tag)) {
          return new ItemOutgoingCommentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outgoing_comment_card is invalid. Received: " + tag);
      }
      case  149: {
        // The digits belong to the layout name, so the expected tag ends with "_2022_0". The
        // matching b layout, key 151, is checked in internalGetViewDataBinding3.
        if ("layout/item_paywall_a_2022_0".equals(tag)) {
          return new ItemPaywallA2022BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paywall_a_2022 is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/item_paywall_a_subscription_square_0".equals(tag)) {
          return new ItemPaywallASubscriptionSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paywall_a_subscription_square is invalid. Received: " + tag);
      }
    }
    // This line is reached only for a key outside 101 to 150, which getDataBinder never routes
    // here.
    return null;
  }


  /**
   * Creates the binding implementation for layout IDs 151 through 200 after
   * checking the view's tag; returns null for any other ID.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Keys 151 to 200 are the ones with (key - 1) / 50 = 3. The method holds a case for each of
    // those 50 keys and nothing else.
    switch (internalId) {
      case 151: {
        // Key 151 is the first case here, since (151 - 1) / 50 = 3. The a-variant at 149 is
        // checked in internalGetViewDataBinding2.
        if ("layout/item_paywall_b_2022_0".equals(tag)) {
          return new ItemPaywallB2022BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paywall_b_2022 is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/item_paywall_b_subscription_square_0".equals(tag)) {
          return new ItemPaywallBSubscriptionSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paywall_b_subscription_square is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_paywall_b_subscription_square_container_0".equals(tag)) {
          return new ItemPaywallBSubscriptionSquareContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paywall_b_subscription_square_container is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_pink_bullet_point_0".equals(tag)) {
          return new ItemPinkBulletPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pink_bullet_point is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_political_alignment_interest_0".equals(tag)) {
          return new ItemPoliticalAlignmentInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_political_alignment_interest is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_political_alignment_interest_for_compose_0".equals(tag)) {
          return new ItemPoliticalAlignmentInterestForComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_political_alignment_interest_for_compose is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_premium_header_0".equals(tag)) {
          return new ItemPremiumHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_header is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_profile_info_0".equals(tag)) {
          return new ItemProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_info is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_prompt_for_view_all_container_0".equals(tag)) {
          return new ItemPromptForViewAllContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prompt_for_view_all_container is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_read_receipt_0".equals(tag)) {
          return new ItemReadReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_receipt is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_report_submitted_0".equals(tag)) {
          return new ItemReportSubmittedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_submitted is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_retry_send_0".equals(tag)) {
          return new ItemRetrySendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_retry_send is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_see_who_likes_me_header_0".equals(tag)) {
          return new ItemSeeWhoLikesMeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_see_who_likes_me_header is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_select_conversation_prompt_container_0".equals(tag)) {
          return new ItemSelectConversationPromptContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_conversation_prompt_container is invalid. Received: " + tag);
      }
      case 165: {
        // Keys 165 to 170 are three pairs of bottom and top content layouts, with bottom first in
        // each pair. Each of the six has its own tag text and binding class.
        if ("layout/item_suspended_frozen_bottom_content_0".equals(tag)) {
          return new ItemSuspendedFrozenBottomContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_frozen_bottom_content is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_suspended_frozen_top_content_0".equals(tag)) {
          return new ItemSuspendedFrozenTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_frozen_top_content is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_suspended_pending_review_bottom_content_0".equals(tag)) {
          return new ItemSuspendedPendingReviewBottomContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_pending_review_bottom_content is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_suspended_pending_review_top_content_0".equals(tag)) {
          return new ItemSuspendedPendingReviewTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_pending_review_top_content is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_suspended_take_action_bottom_content_0".equals(tag)) {
          return new ItemSuspendedTakeActionBottomContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_take_action_bottom_content is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_suspended_take_action_top_content_0".equals(tag)) {
          return new ItemSuspendedTakeActionTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_take_action_top_content is invalid. Received: " + tag);
      }
      case 171: {
        // The 50 in this name is part of the layout name and has no link to the groups of 50 used
        // for routing. This layout's key, 171, lands in this method because (171 - 1) / 50 = 3.
        if ("layout/item_swlm_only_load_50_admirers_inner_wrapper_0".equals(tag)) {
          return new ItemSwlmOnlyLoad50AdmirersInnerWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swlm_only_load_50_admirers_inner_wrapper is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_swlm_only_load_50_admirers_outer_wrapper_0".equals(tag)) {
          return new ItemSwlmOnlyLoad50AdmirersOuterWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swlm_only_load_50_admirers_outer_wrapper is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_swlm_skeleton_loader_0".equals(tag)) {
          return new ItemSwlmSkeletonLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swlm_skeleton_loader is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_tab_bar_header_0".equals(tag)) {
          return new ItemTabBarHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_bar_header is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_upgrade_button_0".equals(tag)) {
          return new ItemUpgradeButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upgrade_button is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_verify_identity_final_screen_container_0".equals(tag)) {
          return new ItemVerifyIdentityFinalScreenContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_verify_identity_final_screen_container is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_verifying_purchase_dialog_0".equals(tag)) {
          return new ItemVerifyingPurchaseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_verifying_purchase_dialog is invalid. Received: " + tag);
      }
      case 178: {
        // Key 178 is the first list_item_ case. (178 - 1) / 50 = 3 keeps it here with the last
        // item_ layouts, 151 to 177.
        if ("layout/list_item_basic_user_info_0".equals(tag)) {
          return new ListItemBasicUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basic_user_info is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/list_item_basic_user_info_updated_0".equals(tag)) {
          return new ListItemBasicUserInfoUpdatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basic_user_info_updated is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/list_item_common_component_header_cell_0".equals(tag)) {
          return new ListItemCommonComponentHeaderCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_common_component_header_cell is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/list_item_common_component_text_bubble_cell_0".equals(tag)) {
          return new ListItemCommonComponentTextBubbleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_common_component_text_bubble_cell is invalid. Received: " + tag);
      }
      case 182: {
        // Keys 182 to 188 are seven list_item_debug_ layouts. Like the rest, they build a binding
        // only for an exact tag and throw for any other text.
        if ("layout/list_item_debug_button_0".equals(tag)) {
          return new ListItemDebugButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_button is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/list_item_debug_label_and_switch_0".equals(tag)) {
          return new ListItemDebugLabelAndSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_label_and_switch is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/list_item_debug_language_change_0".equals(tag)) {
          return new ListItemDebugLanguageChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_language_change is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/list_item_debug_radio_group_0".equals(tag)) {
          return new ListItemDebugRadioGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_radio_group is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/list_item_debug_subtitle_0".equals(tag)) {
          return new ListItemDebugSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_subtitle is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/list_item_debug_title_and_value_0".equals(tag)) {
          return new ListItemDebugTitleAndValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_title_and_value is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/list_item_debug_view_profile_0".equals(tag)) {
          return new ListItemDebugViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_view_profile is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/list_item_edit_conversation_prompt_0".equals(tag)) {
          return new ListItemEditConversationPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_conversation_prompt is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/list_item_extended_info_political_alignment_0".equals(tag)) {
          return new ListItemExtendedInfoPoliticalAlignmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_extended_info_political_alignment is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/list_item_extended_info_political_alignment_no_margin_0".equals(tag)) {
          return new ListItemExtendedInfoPoliticalAlignmentNoMarginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_extended_info_political_alignment_no_margin is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/list_item_extended_info_political_alignment_white_0".equals(tag)) {
          return new ListItemExtendedInfoPoliticalAlignmentWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_extended_info_political_alignment_white is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/list_item_filter_suggestion_0".equals(tag)) {
          return new ListItemFilterSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_suggestion is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/list_item_free_trial_footer_0".equals(tag)) {
          return new ListItemFreeTrialFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_free_trial_footer is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/list_item_free_trial_header_0".equals(tag)) {
          return new ListItemFreeTrialHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_free_trial_header is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/list_item_free_trial_premium_feature_0".equals(tag)) {
          return new ListItemFreeTrialPremiumFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_free_trial_premium_feature is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/list_item_free_trial_title_0".equals(tag)) {
          return new ListItemFreeTrialTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_free_trial_title is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/list_item_instagram_tile_0".equals(tag)) {
          return new ListItemInstagramTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_instagram_tile is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/list_item_notification_0".equals(tag)) {
          return new ListItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
      }
      case 200: {
        // Key 200 is the last case here. Its small variant at 201 has the same name plus _small
        // and is handled in internalGetViewDataBinding4, so the two tags are checked in different
        // methods.
        if ("layout/list_item_notification_settings_empty_row_0".equals(tag)) {
          return new ListItemNotificationSettingsEmptyRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification_settings_empty_row is invalid. Received: " + tag);
      }
    }
    // This line is reached only for a key outside 151 to 200.
    return null;
  }


  /**
   * Builds the binding for local ids 201 to 250. The local id picks the layout, and the tag must
   * then name that same layout with its "_0" suffix.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
    // localizedLayoutId is the dense key from getDataBinder, here 201 to 250. mComponent is passed
    // unchanged, with the view, into each binding constructor.
    switch(localizedLayoutId) {
      case 201: {
        if ("layout/list_item_notification_settings_empty_row_small_0".equals(tag)) {
          return new ListItemNotificationSettingsEmptyRowSmallBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification_settings_empty_row_small is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/list_item_notification_settings_switch_row_0".equals(tag)) {
          return new ListItemNotificationSettingsSwitchRowBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification_settings_switch_row is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/list_item_onboarding_free_switch_cell_0".equals(tag)) {
          return new ListItemOnboardingFreeSwitchCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_onboarding_free_switch_cell is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/list_item_onboarding_list_title_0".equals(tag)) {
          return new ListItemOnboardingListTitleBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_onboarding_list_title is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/list_item_onboarding_text_bubble_cell_app_0".equals(tag)) {
          return new ListItemOnboardingTextBubbleCellAppBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_onboarding_text_bubble_cell_app is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/list_item_prompt_for_view_all_0".equals(tag)) {
          return new ListItemPromptForViewAllBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_prompt_for_view_all is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/list_item_select_conversation_prompt_0".equals(tag)) {
          return new ListItemSelectConversationPromptBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_select_conversation_prompt is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/list_item_settings_menu_item_0".equals(tag)) {
          return new ListItemSettingsMenuItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_menu_item is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/list_item_social_media_0".equals(tag)) {
          return new ListItemSocialMediaBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_social_media is invalid. Received: " + tag);
      }
      // Keys 210 to 212 are the three layouts with no shared prefix. They sit in this method only
      // because (210 - 1) / 50 = 4, like the list_item_ keys 201 to 209 above.
      case 210: {
        if ("layout/mutualup_settings_screen_0".equals(tag)) {
          return new MutualupSettingsScreenBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for mutualup_settings_screen is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/new_message_notification_0".equals(tag)) {
          return new NewMessageNotificationBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_message_notification is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/page_indicator_0".equals(tag)) {
          return new PageIndicatorBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_indicator is invalid. Received: " + tag);
      }
      // From key 213 the binding classes are written with their full package path, because they
      // are not imported at the top. Their tag checks and throws work the same as the cases above.
      case 213: {
        if ("layout/activity_all_experiences_within_category_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityAllExperiencesWithinCategoryBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_experiences_within_category is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/activity_archive_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityArchiveBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_archive is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityChatBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/activity_create_account_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityCreateAccountBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityDeleteAccountBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/activity_double_take_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityDoubleTakeBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_double_take is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/activity_edit_about_you_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityEditAboutYouBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_about_you is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/activity_edit_interests_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityEditInterestsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_interests is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/activity_edit_personal_information_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityEditPersonalInformationBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_personal_information is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/activity_edit_photo_upload_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityEditPhotoUploadBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_photo_upload is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/activity_edit_profile_new_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityEditProfileNewBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile_new is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/activity_experiences_main_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityExperiencesMainBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_experiences_main is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/activity_filtered_experiences_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityFilteredExperiencesBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_filtered_experiences is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/activity_main_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityMainBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/activity_new_edit_profile_fragment_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityNewEditProfileFragmentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_edit_profile_fragment is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/activity_paywall_ab_test_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityPaywallAbTestBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_paywall_ab_test is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/activity_see_who_likes_me_0".equals(tag)) {
          return new com.prilaren.databinding.ActivitySeeWhoLikesMeBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_see_who_likes_me is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/activity_send_note_0".equals(tag)) {
          return new com.prilaren.databinding.ActivitySendNoteBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_note is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/activity_verify_profile_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityVerifyProfileBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_profile is invalid. Received: " + tag);
      }
      case 232: {
        // Keys 232 to 235 are fragment_delete_ layouts. Keys 258 and 259, handled in
        // internalGetViewDataBinding5, are two more with the same prefix that were numbered later.
        if ("layout/fragment_delete_app_buggy_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentDeleteAppBuggyBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_app_buggy is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/fragment_delete_fresh_start_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentDeleteFreshStartBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_fresh_start is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/fragment_delete_met_someone_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentDeleteMetSomeoneBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_met_someone is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/fragment_delete_other_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentDeleteOtherBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_other is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/fragment_drawer_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentDrawerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/fragment_email_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentEmailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/fragment_interests_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentInterestsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interests is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/fragment_last_name_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentLastNameBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_name is invalid. Received: " + tag);
      }
      case 240: {
        // FragmentMatchBindingImpl binds a match as another version's User, which the tree does not hold: no binding for this layout.
        throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/fragment_old_see_who_likes_me_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentOldSeeWhoLikesMeBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_old_see_who_likes_me is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/fragment_photo_upload_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentPhotoUploadBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_upload is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/fragment_relationship_interest_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentRelationshipInterestBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_relationship_interest is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/fragment_verify_profile_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentVerifyProfileBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_profile is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_about_user_0".equals(tag)) {
          return new com.prilaren.databinding.ItemAboutUserBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_about_user is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_chat_options_drop_down_0".equals(tag)) {
          return new com.prilaren.databinding.ItemChatOptionsDropDownBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_options_drop_down is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_custom_getstream_composer_0".equals(tag)) {
          return new com.prilaren.databinding.ItemCustomGetstreamComposerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_getstream_composer is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_new_bubble_0".equals(tag)) {
          return new com.prilaren.databinding.ItemNewBubbleBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_bubble is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_new_onboarding_v2_nav_bar_0".equals(tag)) {
          return new com.prilaren.databinding.ItemNewOnboardingV2NavBarBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_onboarding_v2_nav_bar is invalid. Received: " + tag);
      }
      case 250: {
        // ItemReceiveNoteBindingImpl binds another version's PotentialMatch (getNote), which the tree does not hold: no binding for this layout.
        throw new IllegalArgumentException("The tag for item_receive_note is invalid. Received: " + tag);
      }
    }
    // Ids outside 201 to 250 reach here and give null.
    return null;
  }

  /**
   * Builds the binding for local ids 251 to 261.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
    // Only eleven cases, 251 to 261, sit here. Keys 262 to 300 would also reach this method by the
    // division, and without a case they would get null.
    switch(localizedLayoutId) {
      case 251: {
        if ("layout/list_item_new_edit_profile_0".equals(tag)) {
          // Key 251 is the first case of this method, since (251 - 1) / 50 = 5.
          return new com.prilaren.databinding.ListItemNewEditProfileBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_new_edit_profile is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/list_item_personal_info_gender_cell_0".equals(tag)) {
          return new com.prilaren.databinding.ListItemPersonalInfoGenderCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_personal_info_gender_cell is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/list_item_personal_info_height_and_age_cell_0".equals(tag)) {
          return new com.prilaren.databinding.ListItemPersonalInfoHeightAndAgeCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_personal_info_height_and_age_cell is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/more_options_popup_0".equals(tag)) {
          return new com.prilaren.databinding.MoreOptionsPopupBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for more_options_popup is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/activity_delete_account_final_screen_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityDeleteAccountFinalScreenBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account_final_screen is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/activity_delete_account_reason_0".equals(tag)) {
          return new com.prilaren.databinding.ActivityDeleteAccountReasonBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account_reason is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/dialog_mutual_dates_intro_0".equals(tag)) {
          return new com.prilaren.databinding.DialogMutualDatesIntroBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mutual_dates_intro is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/fragment_delete_reason_not_finding_anyone_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentDeleteReasonNotFindingAnyoneBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_reason_not_finding_anyone is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/fragment_delete_taking_break_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentDeleteTakingBreakBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_taking_break is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/fragment_first_name_0".equals(tag)) {
          return new com.prilaren.databinding.FragmentFirstNameBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_name is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/fragment_gender_0".equals(tag)) {
          // Key 261 is the highest registered key and the last case in any routing method.
          return new com.prilaren.databinding.FragmentGenderBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gender is invalid. Received: " + tag);
      }
    }
    // This line is reached only for keys outside 251 to 261. A key from 262 to 300 added to the
    // lookup without a case here would end up at this null.
    return null;
  }

  /**
   * Returns the binding for a single root view. It returns null for a resource id that is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and throws RuntimeException when the layout is known but the view
   * has no tag. Otherwise it returns the routing method's result: a new binding, or an
   * IllegalArgumentException when the tag names another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // An unknown resource id gives SparseIntArray's default of 0, which fails the test below.
    // Registered ids give 1 to 261.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive key goes on. For an unknown layout the view is never asked for its tag, so
    // an untagged view is not an error in that case.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the routing method, which compares it with the expected
      // layout text.
      final Object tag = view.getTag();
      // A null tag is rejected here with a plain RuntimeException, before any routing. A tag with
      // the wrong value is left to the routing method, which throws IllegalArgumentException
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked cases: key 50 gives 49 / 50 = 0, key 51 gives 50 / 50 = 1, key 213 gives 212 / 50 =
      // 4, and key 261 gives 260 / 50 = 5. Integer division truncates, and keys start at 1, so the
      // index is never negative.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(mComponent, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(mComponent, view, localizedLayoutId, tag);
      }
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(mComponent, view, localizedLayoutId, tag);
      }
      if(methodIndex == 3) {
        return internalGetViewDataBinding3(mComponent, view, localizedLayoutId, tag);
      }
      // Index 4 covers keys 201 to 250. That includes the last list_item_ layouts, the three
      // unprefixed ones at 210 to 212 and the later additions from 213.
      if(methodIndex == 4) {
        return internalGetViewDataBinding4(mComponent, view, localizedLayoutId, tag);
      }
      // Index 5 is the last branch. Keys 251 to 300 map to it, of which 251 to 261 are in use.
      if(methodIndex == 5) {
        return internalGetViewDataBinding5(mComponent, view, localizedLayoutId, tag);
      }
    }
    // This line is reached for an unknown layout, or for a key whose index is above 5.
    return null;
  }

  /**
   * The variant for several root views. It returns null when the array is null or empty, and reads
   * only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // The null check comes first so that views.length is never read on a null array. An empty
    // array also returns here, before views[0] would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method, and an unknown id again skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      // For a registered layout whose first view has no tag, this throws. If the tag is present,
      // control moves on to return null, because this method has no routing step.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whatever the tag holds.
    return null;
  }

  /**
   * Turns a tag text such as "layout/activity_paywall_0" into its R.layout id through
   * InnerLayoutIdLookup.sKeys. It returns 0 when there is no such entry.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. No null key is stored in the map, so the lookup would also
    // find nothing, and the early return simply skips it.
    if (tag == null) {
      return 0;
    }
    // The match is on the exact text, case included. "layout/activity_paywall" without the _0
    // ending is not a key and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before the value is unboxed to int, because unboxing a null Integer
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name registered for a small variable id in InnerBrLookup.sKeys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put. Ids 0 to 12 give a name, for
    // instance 5 gives "fragment", while 13 or a negative id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call. It holds three other mappers, one from the
   * androidx.databinding library and two from other com.prilaren packages, in that order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 equals the three adds below, so the list never has to grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prilaren.dates.datessdk.DataBinderMapperImpl());
    result.add(new com.prilaren.helper.mutualcommonandnetworking.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for variable ids 0 to 12 in a SparseArray. As a nested static class, it is
   * initialized and its table filled on the first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the thirteen ids put below, 0 through 12.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is paired with "_all"; each other id from 1 to 12 is paired with one name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activePage");
      sKeys.put(2, "ageRangeHigh");
      sKeys.put(3, "ageRangeLow");
      sKeys.put(4, "criteria");
      sKeys.put(5, "fragment");
      sKeys.put(6, "location");
      sKeys.put(7, "res");
      sKeys.put(8, "searchRange");
      sKeys.put(9, "title");
      sKeys.put(10, "user");
      sKeys.put(11, "versionA");
      // Ids 1 to 11 run in alphabetical order of their names, and "activity" comes last at 12.
      // Lookups go by id alone, so the order of the names does not matter.
      sKeys.put(12, "activity");
    }
  }

  // Maps layout resource keys to their layout ids.
  private static class InnerLayoutIdLookup {
    /**
     * The capacity 261 equals the number of put calls in the block below. HashMap rounds a
     * requested capacity up to a power of two, so the table starts with 256 slots. At the default
     * load factor of 0.75 its resize threshold is 192, so the 193rd put doubles the table to 512
     * slots with a threshold of 384. The field is static and final, so the reference never
     * changes, but the map itself stays mutable; the static block is the only place here that
     * writes to it. When adding or removing a layout entry, keep this number equal to the entry
     * count so the two can be checked against each other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(261);
    static {
      // Each key is the same text that the case for this layout compares against. Each value is
      // the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the dense key. For this entry,
      // getLayoutId on the key gives R.layout.activity_admirer_view_profile, and getDataBinder
      // maps that id to key 1 and case 1.
      sKeys.put("layout/activity_admirer_view_profile_0", com.prilaren.R.layout.activity_admirer_view_profile);
      // HashMap keeps one value per key, so a repeated key text would overwrite the earlier
      // resource id without any error.
      sKeys.put("layout/activity_album_list_0", com.prilaren.R.layout.activity_album_list);
      sKeys.put("layout/activity_banned_user_0", com.prilaren.R.layout.activity_banned_user);
      sKeys.put("layout/activity_crop_image_0", com.prilaren.R.layout.activity_crop_image);
      sKeys.put("layout/activity_debug_menu_0", com.prilaren.R.layout.activity_debug_menu);
      sKeys.put("layout/activity_free_trial_0", com.prilaren.R.layout.activity_free_trial);
      sKeys.put("layout/activity_ig_preview_0", com.prilaren.R.layout.activity_ig_preview);
      sKeys.put("layout/activity_images_grid_0", com.prilaren.R.layout.activity_images_grid);
      sKeys.put("layout/activity_its_mutual_0", com.prilaren.R.layout.activity_its_mutual);
      sKeys.put("layout/activity_location_permission_0", com.prilaren.R.layout.activity_location_permission);
      sKeys.put("layout/activity_login_facebook_0", com.prilaren.R.layout.activity_login_facebook);
      sKeys.put("layout/activity_mutual_up_promotion_0", com.prilaren.R.layout.activity_mutual_up_promotion);
      sKeys.put("layout/activity_new_main_0", com.prilaren.R.layout.activity_new_main);
      sKeys.put("layout/activity_new_onboarding_main_0", com.prilaren.R.layout.activity_new_onboarding_main);
      sKeys.put("layout/activity_note_paywall_0", com.prilaren.R.layout.activity_note_paywall);
      sKeys.put("layout/activity_notifications_0", com.prilaren.R.layout.activity_notifications);
      sKeys.put("layout/activity_paywall_0", com.prilaren.R.layout.activity_paywall);
      sKeys.put("layout/activity_promo_events_0", com.prilaren.R.layout.activity_promo_events);
      sKeys.put("layout/activity_un_match_0", com.prilaren.R.layout.activity_un_match);
      sKeys.put("layout/activity_verify_profile_pose_picker_no_camera_0", com.prilaren.R.layout.activity_verify_profile_pose_picker_no_camera);
      sKeys.put("layout/activity_video_call_0", com.prilaren.R.layout.activity_video_call);
      sKeys.put("layout/activity_video_call_answer_0", com.prilaren.R.layout.activity_video_call_answer);
      sKeys.put("layout/activity_view_profile_0", com.prilaren.R.layout.activity_view_profile);
      sKeys.put("layout/activity_wardhop_0", com.prilaren.R.layout.activity_wardhop);
      sKeys.put("layout/compose_fragment_about_you_0", com.prilaren.R.layout.compose_fragment_about_you);
      sKeys.put("layout/compose_fragment_answer_prompt_0", com.prilaren.R.layout.compose_fragment_answer_prompt);
      sKeys.put("layout/compose_fragment_delete_flow_0", com.prilaren.R.layout.compose_fragment_delete_flow);
      sKeys.put("layout/compose_fragment_interests_0", com.prilaren.R.layout.compose_fragment_interests);
      sKeys.put("layout/compose_fragment_media_preview_0", com.prilaren.R.layout.compose_fragment_media_preview);
      sKeys.put("layout/compose_fragment_personal_info_data_collection_0", com.prilaren.R.layout.compose_fragment_personal_info_data_collection);
      sKeys.put("layout/compose_fragment_upload_photo_0", com.prilaren.R.layout.compose_fragment_upload_photo);
      sKeys.put("layout/compose_fragment_verify_1_0", com.prilaren.R.layout.compose_fragment_verify_1);
      sKeys.put("layout/compose_fragment_verify_2_0", com.prilaren.R.layout.compose_fragment_verify_2);
      sKeys.put("layout/compose_fragment_verify_3_0", com.prilaren.R.layout.compose_fragment_verify_3);
      sKeys.put("layout/compose_fragment_verify_identity_0", com.prilaren.R.layout.compose_fragment_verify_identity);
      sKeys.put("layout/compose_fragment_view_all_prompts_0", com.prilaren.R.layout.compose_fragment_view_all_prompts);
      sKeys.put("layout/compose_fragment_view_profile_0", com.prilaren.R.layout.compose_fragment_view_profile);
      sKeys.put("layout/compose_fragment_welcome_1_0", com.prilaren.R.layout.compose_fragment_welcome_1);
      sKeys.put("layout/compose_fragment_welcome_2_0", com.prilaren.R.layout.compose_fragment_welcome_2);
      sKeys.put("layout/compose_fragment_welcome_3_0", com.prilaren.R.layout.compose_fragment_welcome_3);
      sKeys.put("layout/compose_fragment_you_liked_0", com.prilaren.R.layout.compose_fragment_you_liked);
      sKeys.put("layout/dialog_about_ninja_mode_0", com.prilaren.R.layout.dialog_about_ninja_mode);
      sKeys.put("layout/dialog_about_pause_account_0", com.prilaren.R.layout.dialog_about_pause_account);
      sKeys.put("layout/dialog_comment_modal_0", com.prilaren.R.layout.dialog_comment_modal);
      sKeys.put("layout/dialog_confirm_action_0", com.prilaren.R.layout.dialog_confirm_action);
      sKeys.put("layout/dialog_delete_account_success_0", com.prilaren.R.layout.dialog_delete_account_success);
      sKeys.put("layout/dialog_disable_sharing_0", com.prilaren.R.layout.dialog_disable_sharing);
      sKeys.put("layout/dialog_learn_more_about_boosts_0", com.prilaren.R.layout.dialog_learn_more_about_boosts);
      sKeys.put("layout/dialog_learn_more_about_dealbreaker_0", com.prilaren.R.layout.dialog_learn_more_about_dealbreaker);
      sKeys.put("layout/dialog_learn_more_about_notes_0", com.prilaren.R.layout.dialog_learn_more_about_notes);
      sKeys.put("layout/dialog_online_status_0", com.prilaren.R.layout.dialog_online_status);
      sKeys.put("layout/dialog_promo_already_have_mutual_up_0", com.prilaren.R.layout.dialog_promo_already_have_mutual_up);
      sKeys.put("layout/dialog_promo_invalid_code_0", com.prilaren.R.layout.dialog_promo_invalid_code);
      sKeys.put("layout/dialog_promo_redeem_confirmation_0", com.prilaren.R.layout.dialog_promo_redeem_confirmation);
      sKeys.put("layout/dialog_promo_successfully_redeemed_0", com.prilaren.R.layout.dialog_promo_successfully_redeemed);
      sKeys.put("layout/dialog_prompts_more_options_0", com.prilaren.R.layout.dialog_prompts_more_options);
      sKeys.put("layout/dialog_reconnect_instagram_0", com.prilaren.R.layout.dialog_reconnect_instagram);
      sKeys.put("layout/dialog_see_who_likes_me_more_options_0", com.prilaren.R.layout.dialog_see_who_likes_me_more_options);
      sKeys.put("layout/dialog_ward_hop_alert_0", com.prilaren.R.layout.dialog_ward_hop_alert);
      sKeys.put("layout/fragment_about_you_0", com.prilaren.R.layout.fragment_about_you);
      sKeys.put("layout/fragment_account_0", com.prilaren.R.layout.fragment_account);
      sKeys.put("layout/fragment_action_sheet_0", com.prilaren.R.layout.fragment_action_sheet);
      sKeys.put("layout/fragment_additional_information_0", com.prilaren.R.layout.fragment_additional_information);
      sKeys.put("layout/fragment_answer_prompt_0", com.prilaren.R.layout.fragment_answer_prompt);
      sKeys.put("layout/fragment_apply_filters_data_collection_0", com.prilaren.R.layout.fragment_apply_filters_data_collection);
      sKeys.put("layout/fragment_archive_0", com.prilaren.R.layout.fragment_archive);
      sKeys.put("layout/fragment_before_call_modal_0", com.prilaren.R.layout.fragment_before_call_modal);
      sKeys.put("layout/fragment_birthdate_0", com.prilaren.R.layout.fragment_birthdate);
      sKeys.put("layout/fragment_call_rating_modal_0", com.prilaren.R.layout.fragment_call_rating_modal);
      sKeys.put("layout/fragment_chat_0", com.prilaren.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_list_0", com.prilaren.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_check_list_0", com.prilaren.R.layout.fragment_check_list);
      sKeys.put("layout/fragment_coachmark_permission_0", com.prilaren.R.layout.fragment_coachmark_permission);
      sKeys.put("layout/fragment_distance_slider_0", com.prilaren.R.layout.fragment_distance_slider);
      sKeys.put("layout/fragment_double_thumbed_slider_0", com.prilaren.R.layout.fragment_double_thumbed_slider);
      sKeys.put("layout/fragment_edit_text_0", com.prilaren.R.layout.fragment_edit_text);
      sKeys.put("layout/fragment_height_0", com.prilaren.R.layout.fragment_height);
      sKeys.put("layout/fragment_home_0", com.prilaren.R.layout.fragment_home);
      sKeys.put("layout/fragment_note_boost_reminder_0", com.prilaren.R.layout.fragment_note_boost_reminder);
      sKeys.put("layout/fragment_notification_detail_0", com.prilaren.R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_onboarding_list_0", com.prilaren.R.layout.fragment_onboarding_list);
      sKeys.put("layout/fragment_onboarding_slider_0", com.prilaren.R.layout.fragment_onboarding_slider);
      sKeys.put("layout/fragment_out_of_daily_swipes_0", com.prilaren.R.layout.fragment_out_of_daily_swipes);
      sKeys.put("layout/fragment_personal_info_0", com.prilaren.R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_personal_info_data_collection_0", com.prilaren.R.layout.fragment_personal_info_data_collection);
      sKeys.put("layout/fragment_photo_carousel_0", com.prilaren.R.layout.fragment_photo_carousel);
      sKeys.put("layout/fragment_preferences_0", com.prilaren.R.layout.fragment_preferences);
      sKeys.put("layout/fragment_push_notification_0", com.prilaren.R.layout.fragment_push_notification);
      sKeys.put("layout/fragment_see_who_likes_me_0", com.prilaren.R.layout.fragment_see_who_likes_me);
      sKeys.put("layout/fragment_settings_0", com.prilaren.R.layout.fragment_settings);
      sKeys.put("layout/fragment_swipe_0", com.prilaren.R.layout.fragment_swipe);
      sKeys.put("layout/fragment_verify_identity_0", com.prilaren.R.layout.fragment_verify_identity);
      sKeys.put("layout/fragment_verify_identity_2_0", com.prilaren.R.layout.fragment_verify_identity_2);
      sKeys.put("layout/fragment_vid_chat_permissions_0", com.prilaren.R.layout.fragment_vid_chat_permissions);
      sKeys.put("layout/fragment_video_call_connecting_0", com.prilaren.R.layout.fragment_video_call_connecting);
      sKeys.put("layout/item_about_ninja_mode_0", com.prilaren.R.layout.item_about_ninja_mode);
      sKeys.put("layout/item_account_suspended_0", com.prilaren.R.layout.item_account_suspended);
      sKeys.put("layout/item_action_sheet_item_0", com.prilaren.R.layout.item_action_sheet_item);
      sKeys.put("layout/item_admirers_oop_free_inner_wrapper_0", com.prilaren.R.layout.item_admirers_oop_free_inner_wrapper);
      sKeys.put("layout/item_admirers_oop_free_outer_wrapper_0", com.prilaren.R.layout.item_admirers_oop_free_outer_wrapper);
      sKeys.put("layout/item_admirers_oop_premium_inner_wrapper_0", com.prilaren.R.layout.item_admirers_oop_premium_inner_wrapper);
      sKeys.put("layout/item_admirers_oop_premium_outer_wrapper_0", com.prilaren.R.layout.item_admirers_oop_premium_outer_wrapper);
      sKeys.put("layout/item_admirers_out_of_profiles_free_0", com.prilaren.R.layout.item_admirers_out_of_profiles_free);
      sKeys.put("layout/item_admirers_out_of_profiles_premium_0", com.prilaren.R.layout.item_admirers_out_of_profiles_premium);
      sKeys.put("layout/item_birthday_spinner_0", com.prilaren.R.layout.item_birthday_spinner);
      sKeys.put("layout/item_comment_photo_swlm_collapsed_0", com.prilaren.R.layout.item_comment_photo_swlm_collapsed);
      sKeys.put("layout/item_comment_photo_top_rounded_corners_admirers_view_profile_0", com.prilaren.R.layout.item_comment_photo_top_rounded_corners_admirers_view_profile);
      sKeys.put("layout/item_comment_prompt_swlm_collapsed_0", com.prilaren.R.layout.item_comment_prompt_swlm_collapsed);
      sKeys.put("layout/item_comment_prompt_top_rounded_corners_admirers_view_profile_0", com.prilaren.R.layout.item_comment_prompt_top_rounded_corners_admirers_view_profile);
      sKeys.put("layout/item_comment_trait_swlm_collapsed_0", com.prilaren.R.layout.item_comment_trait_swlm_collapsed);
      sKeys.put("layout/item_comment_trait_top_rounded_corners_admirers_view_profile_0", com.prilaren.R.layout.item_comment_trait_top_rounded_corners_admirers_view_profile);
      sKeys.put("layout/item_comment_user_photo_0", com.prilaren.R.layout.item_comment_user_photo);
      sKeys.put("layout/item_comment_user_photo_chat_0", com.prilaren.R.layout.item_comment_user_photo_chat);
      sKeys.put("layout/item_comment_user_prompt_0", com.prilaren.R.layout.item_comment_user_prompt);
      sKeys.put("layout/item_comment_user_trait_0", com.prilaren.R.layout.item_comment_user_trait);
      sKeys.put("layout/item_comment_user_trait_dark_0", com.prilaren.R.layout.item_comment_user_trait_dark);
      sKeys.put("layout/item_copy_pose_container_0", com.prilaren.R.layout.item_copy_pose_container);
      sKeys.put("layout/item_distance_slider_0", com.prilaren.R.layout.item_distance_slider);
      sKeys.put("layout/item_double_take_bottom_container_0", com.prilaren.R.layout.item_double_take_bottom_container);
      sKeys.put("layout/item_double_take_panel_0", com.prilaren.R.layout.item_double_take_panel);
      sKeys.put("layout/item_double_take_top_container_0", com.prilaren.R.layout.item_double_take_top_container);
      sKeys.put("layout/item_edit_prompt_container_0", com.prilaren.R.layout.item_edit_prompt_container);
      sKeys.put("layout/item_filter_suggestion_inner_wrapper_0", com.prilaren.R.layout.item_filter_suggestion_inner_wrapper);
      sKeys.put("layout/item_filter_suggestion_outer_wrapper_0", com.prilaren.R.layout.item_filter_suggestion_outer_wrapper);
      sKeys.put("layout/item_free_note_with_mutual_up_button_0", com.prilaren.R.layout.item_free_note_with_mutual_up_button);
      sKeys.put("layout/item_free_trial_modal_0", com.prilaren.R.layout.item_free_trial_modal);
      sKeys.put("layout/item_height_picker_0", com.prilaren.R.layout.item_height_picker);
      sKeys.put("layout/item_incoming_comment_card_0", com.prilaren.R.layout.item_incoming_comment_card);
      sKeys.put("layout/item_incoming_comment_card_background_white_0", com.prilaren.R.layout.item_incoming_comment_card_background_white);
      sKeys.put("layout/item_incoming_comment_card_full_width_photo_0", com.prilaren.R.layout.item_incoming_comment_card_full_width_photo);
      sKeys.put("layout/item_incoming_date_link_0", com.prilaren.R.layout.item_incoming_date_link);
      sKeys.put("layout/item_input_bar_0", com.prilaren.R.layout.item_input_bar);
      sKeys.put("layout/item_liked_bubble_0", com.prilaren.R.layout.item_liked_bubble);
      sKeys.put("layout/item_login_bottom_sheet_0", com.prilaren.R.layout.item_login_bottom_sheet);
      sKeys.put("layout/item_login_pop_up_0", com.prilaren.R.layout.item_login_pop_up);
      sKeys.put("layout/item_more_info_header_0", com.prilaren.R.layout.item_more_info_header);
      sKeys.put("layout/item_new_about_user_0", com.prilaren.R.layout.item_new_about_user);
      sKeys.put("layout/item_new_banner_0", com.prilaren.R.layout.item_new_banner);
      sKeys.put("layout/item_new_dot_0", com.prilaren.R.layout.item_new_dot);
      sKeys.put("layout/item_new_edit_profile_nav_bar_app_0", com.prilaren.R.layout.item_new_edit_profile_nav_bar_app);
      sKeys.put("layout/item_new_match_list_0", com.prilaren.R.layout.item_new_match_list);
      sKeys.put("layout/item_no_conversations_0", com.prilaren.R.layout.item_no_conversations);
      sKeys.put("layout/item_note_paywall_in_app_purchase_square_0", com.prilaren.R.layout.item_note_paywall_in_app_purchase_square);
      sKeys.put("layout/item_onboarding_header_0", com.prilaren.R.layout.item_onboarding_header);
      sKeys.put("layout/item_online_status_0", com.prilaren.R.layout.item_online_status);
      sKeys.put("layout/item_out_of_daily_swipes_0", com.prilaren.R.layout.item_out_of_daily_swipes);
      sKeys.put("layout/item_out_of_profiles_0", com.prilaren.R.layout.item_out_of_profiles);
      sKeys.put("layout/item_outgoing_comment_card_0", com.prilaren.R.layout.item_outgoing_comment_card);
      sKeys.put("layout/item_paywall_a_2022_0", com.prilaren.R.layout.item_paywall_a_2022);
      sKeys.put("layout/item_paywall_a_subscription_square_0", com.prilaren.R.layout.item_paywall_a_subscription_square);
      sKeys.put("layout/item_paywall_b_2022_0", com.prilaren.R.layout.item_paywall_b_2022);
      sKeys.put("layout/item_paywall_b_subscription_square_0", com.prilaren.R.layout.item_paywall_b_subscription_square);
      sKeys.put("layout/item_paywall_b_subscription_square_container_0", com.prilaren.R.layout.item_paywall_b_subscription_square_container);
      sKeys.put("layout/item_pink_bullet_point_0", com.prilaren.R.layout.item_pink_bullet_point);
      sKeys.put("layout/item_political_alignment_interest_0", com.prilaren.R.layout.item_political_alignment_interest);
      sKeys.put("layout/item_political_alignment_interest_for_compose_0", com.prilaren.R.layout.item_political_alignment_interest_for_compose);
      sKeys.put("layout/item_premium_header_0", com.prilaren.R.layout.item_premium_header);
      sKeys.put("layout/item_profile_info_0", com.prilaren.R.layout.item_profile_info);
      sKeys.put("layout/item_prompt_for_view_all_container_0", com.prilaren.R.layout.item_prompt_for_view_all_container);
      sKeys.put("layout/item_read_receipt_0", com.prilaren.R.layout.item_read_receipt);
      sKeys.put("layout/item_report_submitted_0", com.prilaren.R.layout.item_report_submitted);
      sKeys.put("layout/item_retry_send_0", com.prilaren.R.layout.item_retry_send);
      sKeys.put("layout/item_see_who_likes_me_header_0", com.prilaren.R.layout.item_see_who_likes_me_header);
      sKeys.put("layout/item_select_conversation_prompt_container_0", com.prilaren.R.layout.item_select_conversation_prompt_container);
      sKeys.put("layout/item_suspended_frozen_bottom_content_0", com.prilaren.R.layout.item_suspended_frozen_bottom_content);
      sKeys.put("layout/item_suspended_frozen_top_content_0", com.prilaren.R.layout.item_suspended_frozen_top_content);
      sKeys.put("layout/item_suspended_pending_review_bottom_content_0", com.prilaren.R.layout.item_suspended_pending_review_bottom_content);
      sKeys.put("layout/item_suspended_pending_review_top_content_0", com.prilaren.R.layout.item_suspended_pending_review_top_content);
      sKeys.put("layout/item_suspended_take_action_bottom_content_0", com.prilaren.R.layout.item_suspended_take_action_bottom_content);
      sKeys.put("layout/item_suspended_take_action_top_content_0", com.prilaren.R.layout.item_suspended_take_action_top_content);
      sKeys.put("layout/item_swlm_only_load_50_admirers_inner_wrapper_0", com.prilaren.R.layout.item_swlm_only_load_50_admirers_inner_wrapper);
      sKeys.put("layout/item_swlm_only_load_50_admirers_outer_wrapper_0", com.prilaren.R.layout.item_swlm_only_load_50_admirers_outer_wrapper);
      sKeys.put("layout/item_swlm_skeleton_loader_0", com.prilaren.R.layout.item_swlm_skeleton_loader);
      sKeys.put("layout/item_tab_bar_header_0", com.prilaren.R.layout.item_tab_bar_header);
      sKeys.put("layout/item_upgrade_button_0", com.prilaren.R.layout.item_upgrade_button);
      sKeys.put("layout/item_verify_identity_final_screen_container_0", com.prilaren.R.layout.item_verify_identity_final_screen_container);
      sKeys.put("layout/item_verifying_purchase_dialog_0", com.prilaren.R.layout.item_verifying_purchase_dialog);
      sKeys.put("layout/list_item_basic_user_info_0", com.prilaren.R.layout.list_item_basic_user_info);
      sKeys.put("layout/list_item_basic_user_info_updated_0", com.prilaren.R.layout.list_item_basic_user_info_updated);
      sKeys.put("layout/list_item_common_component_header_cell_0", com.prilaren.R.layout.list_item_common_component_header_cell);
      sKeys.put("layout/list_item_common_component_text_bubble_cell_0", com.prilaren.R.layout.list_item_common_component_text_bubble_cell);
      sKeys.put("layout/list_item_debug_button_0", com.prilaren.R.layout.list_item_debug_button);
      sKeys.put("layout/list_item_debug_label_and_switch_0", com.prilaren.R.layout.list_item_debug_label_and_switch);
      sKeys.put("layout/list_item_debug_language_change_0", com.prilaren.R.layout.list_item_debug_language_change);
      sKeys.put("layout/list_item_debug_radio_group_0", com.prilaren.R.layout.list_item_debug_radio_group);
      sKeys.put("layout/list_item_debug_subtitle_0", com.prilaren.R.layout.list_item_debug_subtitle);
      sKeys.put("layout/list_item_debug_title_and_value_0", com.prilaren.R.layout.list_item_debug_title_and_value);
      sKeys.put("layout/list_item_debug_view_profile_0", com.prilaren.R.layout.list_item_debug_view_profile);
      sKeys.put("layout/list_item_edit_conversation_prompt_0", com.prilaren.R.layout.list_item_edit_conversation_prompt);
      sKeys.put("layout/list_item_extended_info_political_alignment_0", com.prilaren.R.layout.list_item_extended_info_political_alignment);
      sKeys.put("layout/list_item_extended_info_political_alignment_no_margin_0", com.prilaren.R.layout.list_item_extended_info_political_alignment_no_margin);
      sKeys.put("layout/list_item_extended_info_political_alignment_white_0", com.prilaren.R.layout.list_item_extended_info_political_alignment_white);
      sKeys.put("layout/list_item_filter_suggestion_0", com.prilaren.R.layout.list_item_filter_suggestion);
      sKeys.put("layout/list_item_free_trial_footer_0", com.prilaren.R.layout.list_item_free_trial_footer);
      sKeys.put("layout/list_item_free_trial_header_0", com.prilaren.R.layout.list_item_free_trial_header);
      sKeys.put("layout/list_item_free_trial_premium_feature_0", com.prilaren.R.layout.list_item_free_trial_premium_feature);
      sKeys.put("layout/list_item_free_trial_title_0", com.prilaren.R.layout.list_item_free_trial_title);
      sKeys.put("layout/list_item_instagram_tile_0", com.prilaren.R.layout.list_item_instagram_tile);
      sKeys.put("layout/list_item_notification_0", com.prilaren.R.layout.list_item_notification);
      sKeys.put("layout/list_item_notification_settings_empty_row_0", com.prilaren.R.layout.list_item_notification_settings_empty_row);
      sKeys.put("layout/list_item_notification_settings_empty_row_small_0", com.prilaren.R.layout.list_item_notification_settings_empty_row_small);
      sKeys.put("layout/list_item_notification_settings_switch_row_0", com.prilaren.R.layout.list_item_notification_settings_switch_row);
      sKeys.put("layout/list_item_onboarding_free_switch_cell_0", com.prilaren.R.layout.list_item_onboarding_free_switch_cell);
      sKeys.put("layout/list_item_onboarding_list_title_0", com.prilaren.R.layout.list_item_onboarding_list_title);
      sKeys.put("layout/list_item_onboarding_text_bubble_cell_app_0", com.prilaren.R.layout.list_item_onboarding_text_bubble_cell_app);
      sKeys.put("layout/list_item_prompt_for_view_all_0", com.prilaren.R.layout.list_item_prompt_for_view_all);
      sKeys.put("layout/list_item_select_conversation_prompt_0", com.prilaren.R.layout.list_item_select_conversation_prompt);
      sKeys.put("layout/list_item_settings_menu_item_0", com.prilaren.R.layout.list_item_settings_menu_item);
      sKeys.put("layout/list_item_social_media_0", com.prilaren.R.layout.list_item_social_media);
      sKeys.put("layout/mutualup_settings_screen_0", com.prilaren.R.layout.mutualup_settings_screen);
      sKeys.put("layout/new_message_notification_0", com.prilaren.R.layout.new_message_notification);
      sKeys.put("layout/page_indicator_0", com.prilaren.R.layout.page_indicator);
      // The entries from activity_all_experiences_within_category on correspond to keys 213 and up
      // in INTERNAL_LAYOUT_ID_LOOKUP. HashMap ignores put order, but keeping the same order as
      // that table lets the two lists be compared entry by entry.
      sKeys.put("layout/activity_all_experiences_within_category_0", com.prilaren.R.layout.activity_all_experiences_within_category);
      sKeys.put("layout/activity_archive_0", com.prilaren.R.layout.activity_archive);
      sKeys.put("layout/activity_chat_0", com.prilaren.R.layout.activity_chat);
      sKeys.put("layout/activity_create_account_0", com.prilaren.R.layout.activity_create_account);
      sKeys.put("layout/activity_delete_account_0", com.prilaren.R.layout.activity_delete_account);
      sKeys.put("layout/activity_double_take_0", com.prilaren.R.layout.activity_double_take);
      sKeys.put("layout/activity_edit_about_you_0", com.prilaren.R.layout.activity_edit_about_you);
      sKeys.put("layout/activity_edit_interests_0", com.prilaren.R.layout.activity_edit_interests);
      sKeys.put("layout/activity_edit_personal_information_0", com.prilaren.R.layout.activity_edit_personal_information);
      sKeys.put("layout/activity_edit_photo_upload_0", com.prilaren.R.layout.activity_edit_photo_upload);
      sKeys.put("layout/activity_edit_profile_new_0", com.prilaren.R.layout.activity_edit_profile_new);
      sKeys.put("layout/activity_experiences_main_0", com.prilaren.R.layout.activity_experiences_main);
      sKeys.put("layout/activity_filtered_experiences_0", com.prilaren.R.layout.activity_filtered_experiences);
      sKeys.put("layout/activity_main_0", com.prilaren.R.layout.activity_main);
      sKeys.put("layout/activity_new_edit_profile_fragment_0", com.prilaren.R.layout.activity_new_edit_profile_fragment);
      sKeys.put("layout/activity_paywall_ab_test_0", com.prilaren.R.layout.activity_paywall_ab_test);
      sKeys.put("layout/activity_see_who_likes_me_0", com.prilaren.R.layout.activity_see_who_likes_me);
      sKeys.put("layout/activity_send_note_0", com.prilaren.R.layout.activity_send_note);
      sKeys.put("layout/activity_verify_profile_0", com.prilaren.R.layout.activity_verify_profile);
      sKeys.put("layout/fragment_delete_app_buggy_0", com.prilaren.R.layout.fragment_delete_app_buggy);
      sKeys.put("layout/fragment_delete_fresh_start_0", com.prilaren.R.layout.fragment_delete_fresh_start);
      sKeys.put("layout/fragment_delete_met_someone_0", com.prilaren.R.layout.fragment_delete_met_someone);
      sKeys.put("layout/fragment_delete_other_0", com.prilaren.R.layout.fragment_delete_other);
      sKeys.put("layout/fragment_drawer_0", com.prilaren.R.layout.fragment_drawer);
      sKeys.put("layout/fragment_email_0", com.prilaren.R.layout.fragment_email);
      sKeys.put("layout/fragment_interests_0", com.prilaren.R.layout.fragment_interests);
      sKeys.put("layout/fragment_last_name_0", com.prilaren.R.layout.fragment_last_name);
      sKeys.put("layout/fragment_match_0", com.prilaren.R.layout.fragment_match);
      sKeys.put("layout/fragment_old_see_who_likes_me_0", com.prilaren.R.layout.fragment_old_see_who_likes_me);
      sKeys.put("layout/fragment_photo_upload_0", com.prilaren.R.layout.fragment_photo_upload);
      sKeys.put("layout/fragment_relationship_interest_0", com.prilaren.R.layout.fragment_relationship_interest);
      sKeys.put("layout/fragment_verify_profile_0", com.prilaren.R.layout.fragment_verify_profile);
      sKeys.put("layout/item_about_user_0", com.prilaren.R.layout.item_about_user);
      sKeys.put("layout/item_chat_options_drop_down_0", com.prilaren.R.layout.item_chat_options_drop_down);
      sKeys.put("layout/item_custom_getstream_composer_0", com.prilaren.R.layout.item_custom_getstream_composer);
      sKeys.put("layout/item_new_bubble_0", com.prilaren.R.layout.item_new_bubble);
      sKeys.put("layout/item_new_onboarding_v2_nav_bar_0", com.prilaren.R.layout.item_new_onboarding_v2_nav_bar);
      sKeys.put("layout/item_receive_note_0", com.prilaren.R.layout.item_receive_note);
      sKeys.put("layout/list_item_new_edit_profile_0", com.prilaren.R.layout.list_item_new_edit_profile);
      sKeys.put("layout/list_item_personal_info_gender_cell_0", com.prilaren.R.layout.list_item_personal_info_gender_cell);
      sKeys.put("layout/list_item_personal_info_height_and_age_cell_0", com.prilaren.R.layout.list_item_personal_info_height_and_age_cell);
      sKeys.put("layout/more_options_popup_0", com.prilaren.R.layout.more_options_popup);
      sKeys.put("layout/activity_delete_account_final_screen_0", com.prilaren.R.layout.activity_delete_account_final_screen);
      sKeys.put("layout/activity_delete_account_reason_0", com.prilaren.R.layout.activity_delete_account_reason);
      sKeys.put("layout/dialog_mutual_dates_intro_0", com.prilaren.R.layout.dialog_mutual_dates_intro);
      sKeys.put("layout/fragment_delete_reason_not_finding_anyone_0", com.prilaren.R.layout.fragment_delete_reason_not_finding_anyone);
      sKeys.put("layout/fragment_delete_taking_break_0", com.prilaren.R.layout.fragment_delete_taking_break);
      sKeys.put("layout/fragment_first_name_0", com.prilaren.R.layout.fragment_first_name);
      // The last entry makes the 261st put. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and to the
      // routing methods also needs its text here, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/fragment_gender_0", com.prilaren.R.layout.fragment_gender);
    }
  }
}
