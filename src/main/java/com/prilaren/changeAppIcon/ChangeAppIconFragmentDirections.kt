/*
 * Builds NavDirections for the app's global navigation actions when called from the
 * change-app-icon screen. Each function forwards its arguments one for one, in the same order, to
 * the function of the same name in MobileNavigationDirections. The private constructor and the
 * companion-only members mean the functions are called statically, and nothing is stored between
 * calls. Defaults declared here apply when a caller leaves an argument out. Because every value is
 * then passed on explicitly, MobileNavigationDirections' own defaults are never reached through
 * these functions.
 */
package com.prilaren.changeAppIcon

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

public class ChangeAppIconFragmentDirections private constructor() {
  public companion object {
    /**
     * All three flags default to false. They are forwarded by position, so reordering these
     * same-typed Boolean parameters would still compile but would send each value to the wrong
     * flag.
     */
    public fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(
      isNewUser,
      isFromDebugMenu,
      shouldShowTabBarOnClose,
    )

    public fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    /**
     * adId defaults to null and is passed on as is.
     */
    public fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    /**
     * Takes no arguments; the result depends only on MobileNavigationDirections.
     */
    public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    public fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    /**
     * channelId defaults to an empty string, not null, but it is nullable, so a caller can still
     * pass null explicitly.
     */
    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = "",
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
        channelId)

    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * promoCode defaults to null even when openPromoCode is true; nothing here checks that the two
     * agree.
     */
    public fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * Only userId and the next five Booleans are required. A call with just those gets source "",
     * sharedTraitsCount 0, null tag arrays, a null speedDatingUser and userExtra, and false for
     * every other flag. All nineteen values are forwarded by position.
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
      userExtra: PotentialMatch? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(
      userId,
      isLoggedInUser,
      isMatched,
      isSameGender,
      isAdmirer,
      canSwipe,
      source,
      isLikeHistoryUser,
      shouldShowTabBarOnClose,
      isFromBoost,
      isFromNoteTab,
      isSharedProfile,
      shouldSetStatusBarDarkOnClose,
      isFromDebugMenu,
      speedDatingUser,
      sharedTraitsCount,
      sharedTags,
      otherTags,
      userExtra,
    )

    /**
     * deepLinkType is required, while deepLinkData may be left out and then goes on as null.
     */
    public fun
        actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks, deepLinkData: SDDeeplink?
        = null): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType,
        deepLinkData)

    public fun
        actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    /**
     * message is nullable but has no default, so callers must pass it, even when it is null.
     */
    public fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean,
      message: String?,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate, message)

    public fun
        actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is optional and defaults to null. speedDatingUser and state are required.
     */
    public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required and non-null.
     */
    public fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * shouldShowTabBarOnBack is the only flag here that defaults to true. channelId defaults to ""
     * as in actionGlobalNavigationChat.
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
      speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched,
        isInSpeedDating, speedDatingUser)

    public fun
        actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * source is required here, unlike in actionGlobalNavigationViewProfile, where it defaults to
     * "". Both comments default to null.
     */
    public fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    public fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false and keep their order when forwarded.
     */
    public fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean
        = false): NavDirections = MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit,
        isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * Same argument shape as actionGlobalNavigationSpeedDating: a required deep-link type and
     * optional data.
     */
    public fun
        actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData: SDDeeplink?
        = null): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType,
        deepLinkData)

    /**
     * Takes no arguments, so the result does not depend on the caller.
     */
    public fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
