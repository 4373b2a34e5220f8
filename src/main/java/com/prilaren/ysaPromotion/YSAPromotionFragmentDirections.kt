/*
 * Exposes the app's global navigation actions as factory functions. Each function passes its
 * arguments, unchanged and in the same order, to the matching MobileNavigationDirections function
 * and returns the NavDirections that function builds. Because the constructor is private, only the
 * companion functions can be called. The defaults declared here apply when a caller leaves an
 * argument out. Every argument is always passed on explicitly, so any default in
 * MobileNavigationDirections is never reached, and a changed default must be changed here as well.
 */
package com.prilaren.ysaPromotion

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

class YSAPromotionFragmentDirections private constructor() {
  companion object {
    /**
     * All three flags default to false and are passed by position, so their order must match the
     * target signature, or same-typed Booleans would be silently swapped.
     */
    fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    /**
     * adId is nullable and defaults to null, so calling this with no argument passes null on.
     */
    fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    /**
     * Takes no arguments and only forwards the call.
     */
    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    /**
     * channelId is nullable but defaults to an empty string, not null, so an omitted channel and
     * an explicit null reach the target as different values.
     */
    fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
        channelId)

    /**
     * When no action is given, SettingsAction.NONE is passed on.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * The three flags and promoCode are passed on independently. Nothing here ties openPromoCode
     * to a non-null promoCode, so pairing them is the caller's job.
     */
    fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * The first six parameters, userId through canSwipe, have no defaults; the other thirteen do.
     * All nineteen are passed by position, and many are adjacent Booleans, so reordering them here
     * without reordering the target would swap flags with no compile error.
     */
    fun actionGlobalNavigationViewProfile(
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
        isLoggedInUser, isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser,
        shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount, sharedTags,
        otherTags, userExtra)

    /**
     * deepLinkType is required, and deepLinkData defaults to null when the caller has no payload.
     */
    fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

    fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    /**
     * No parameter has a default, so message must be given even though it may be null.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean,
      message: String?
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate,
        message)

    /**
     * Takes only the event and forwards it.
     */
    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is the only optional argument and defaults to null; speedDatingUser and state are
     * always required.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required and non-null, so the caller must already have a
     * MatchIdModel before building this action.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    /**
     * Takes no arguments and only forwards the call.
     */
    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * shouldShowTabBarOnBack is the only parameter in this set that defaults to true. As with the
     * other chat action, channelId defaults to an empty string rather than null.
     */
    fun actionGlobalNavigationSingleChat(
      matchProfile: MatchProfile,
      shouldShowTabBarOnBack: Boolean = true,
      isFromArchiveScreen: Boolean = false,
      isNewMatch: Boolean = false,
      isFromItsMutual: Boolean = false,
      channelId: String? = "",
      isUnmatched: Boolean = false,
      isInSpeedDating: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    /**
     * Requires the speed-dating user and forwards it unchanged.
     */
    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are required. The two Comment values default to null, and the flags
     * default to false.
     */
    fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false, so a call with no arguments passes (false, false).
     */
    fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean =
        false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit, isSpeedDating)

    /**
     * Takes no arguments and only forwards the call.
     */
    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    /**
     * Takes no arguments and only forwards the call.
     */
    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * Same signature as the speed-dating action above: a required deep-link type and optional
     * deep-link data that defaults to null.
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

    /**
     * Takes no arguments and only forwards the call.
     */
    fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
