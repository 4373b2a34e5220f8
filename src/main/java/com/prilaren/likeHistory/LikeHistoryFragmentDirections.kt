/*
 * Builds navigation requests as NavDirections objects, which carry an action id and an argument
 * bundle, for the app-wide destinations. Each function fills in any omitted argument from its own
 * default, then passes every argument unchanged and in the same order to the function of the same
 * name in MobileNavigationDirections. That object therefore decides the action ids and how
 * arguments are packed. No state is kept, so the functions can be called in any order and each
 * call returns a fresh value to pass to a navigation controller.
 */
package com.prilaren.likeHistory

import androidx.navigation.NavDirections
import com.prilaren.MobileNavigationDirections
import com.prilaren.account.SettingsAction
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.speedDating.beenDeclined.DeclineState

/**
 * The private constructor means no instance can be made, so callers reach these functions only
 * through the companion.
 */
class LikeHistoryFragmentDirections private constructor() {
  companion object {
    /**
     * All three flags default to false, so a call with no arguments forwards false, false, false.
     */
    public fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    /**
     * When no adId is given, null is forwarded.
     */
    public fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    /**
     * Takes no arguments, so the returned directions carry only what MobileNavigationDirections
     * puts in them.
     */
    public
        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    public
        fun actionGlobalNavigationLikesAndNotes(): NavDirections = MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    /**
     * channelId is nullable but defaults to an empty string, not null. A caller that wants null to
     * reach the destination must pass it explicitly.
     */
    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
        channelId)

    /**
     * Omitting the argument forwards SettingsAction.NONE.
     */
    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        SettingsAction.NONE): NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * The four values are forwarded as given, with no check between them. For example, promoCode
     * can be set while openPromoCode stays false.
     */
    public fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall, showBoostsPaywall,
        openPromoCode, promoCode)

    public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * The first six parameters have no defaults and must always be supplied. Several Boolean
     * parameters sit next to each other, so a positional call that swaps isMatched and
     * isSameGender still compiles. Named arguments keep the forwarded order correct.
     */
    public fun actionGlobalNavigationViewProfile(
      userId: String,
      isLoggedInUser: Boolean,
      isMatched: Boolean,
      isSameGender: Boolean,
      isAdmirer: Boolean,
      canSwipe: Boolean,
      source: String = "",
      isLikeHistoryUser: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false,
      isFromBoost: Boolean = false,
      isFromNoteTab: Boolean = false,
      isSharedProfile: Boolean = false,
      shouldSetStatusBarDarkOnClose: Boolean = false,
      isFromDebugMenu: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null,
      sharedTraitsCount: Int = 0,
      sharedTags: Array<Interest>? = null,
      otherTags: Array<Interest>? = null,
      userExtra: PotentialMatch? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
        isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser,
        shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount,
        sharedTags, otherTags, userExtra)

    /**
     * deepLinkType is required. deepLinkData is forwarded as null unless a caller supplies it.
     */
    public fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

    public fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    /**
     * message is nullable but has no default, so every caller must pass it, even when the value is
     * null.
     */
    public fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean,
      message: String?
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate,
        message)

    public fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model defaults to null. speedDatingUser and state must always be given.
     */
    public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required and forwarded in the order event, matchIdModel,
     * otherSpeedDater.
     */
    public fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event, matchIdModel,
        otherSpeedDater)

    public
        fun actionGlobalNavigationWardhop(): NavDirections = MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * shouldShowTabBarOnBack is the only flag here that defaults to true, so omitting it forwards
     * true. channelId again defaults to an empty string rather than null.
     */
    public fun actionGlobalNavigationSingleChat(
      matchProfile: MatchProfile,
      shouldShowTabBarOnBack: Boolean = true,
      isFromArchiveScreen: Boolean = false,
      isNewMatch: Boolean = false,
      isFromItsMutual: Boolean = false,
      channelId: String? = "",
      isUnmatched: Boolean = false,
      isInSpeedDating: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    public
        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * source is required here, whereas actionGlobalNavigationViewProfile lets it default to an
     * empty string. myComment and theirComment default to null independently of each other.
     */
    public fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    public
        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false. A call that passes only true forwards it as shouldBeDarkOnExit
     * and leaves isSpeedDating false.
     */
    public fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean
        = false): NavDirections = MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit,
        isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * Takes the same parameters and defaults as actionGlobalNavigationSpeedDating but forwards
     * them to the list action.
     */
    public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

    /**
     * Takes no arguments and simply returns what MobileNavigationDirections builds for the upload
     * action.
     */
    public fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
