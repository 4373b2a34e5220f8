/*
 * Supplies the accepted-request screen with global navigation actions, each returning a
 * NavDirections built by MobileNavigationDirections. The class cannot be instantiated, so callers
 * use only the companion functions. Every function forwards its arguments unchanged and in the
 * same order. The defaults declared here are therefore exactly what the destination receives when
 * a caller omits an argument.
 */
package com.prilaren.speedDating.beenAccepted

import androidx.navigation.NavDirections
import com.prilaren.MobileNavigationDirections
import com.prilaren.account.SettingsAction
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.speedDating.beenDeclined.DeclineState

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class SpeedDatingBeenAcceptedFragmentDirections private constructor() {
  companion object {
    /**
     * All three flags default to false. They are forwarded by position, so this order must match
     * the target signature; swapping two Boolean parameters would still compile but would deliver
     * the wrong values.
     */
    public fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
            isFromDebugMenu, shouldShowTabBarOnClose)

    /**
     * Functions without parameters simply return the target's directions and carry no arguments.
     */
    public fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    public fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * channelId defaults to an empty string rather than null. Omitting it therefore sends "" to
     * the destination, while an explicit null is passed through as null.
     */
    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
            channelId)

    /**
     * All six arguments are optional and default to null. A caller may supply only matchProfile,
     * or only the separate id, name and photo fields; nothing here checks that they agree.
     */
    public fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId, matchName,
            matchPhotoUrl, matchProfile, categoryId)

    /**
     * When no action is given, SettingsAction.NONE is sent, so the destination always receives a
     * non-null value.
     */
    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        com.prilaren.account.SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * openPromoCode and promoCode are passed independently. A call with openPromoCode = true and
     * no code sends true together with null.
     */
    public fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
            showBoostsPaywall, openPromoCode, promoCode)

    /**
     * shouldShowTabBarOnClose defaults to false, the same default used by the
     * identity-verification action.
     */
    public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(
        shouldShowTabBarOnClose)

    public fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * The first four arguments have no defaults and must be supplied on every call. The rest fall
     * back to an empty source, three false flags and a null speedDatingUser.
     */
    public fun actionGlobalNavigationViewProfile(
      userId: String,
      isLoggedInUser: Boolean,
      isMatched: Boolean,
      isSameGender: Boolean,
      source: String = "",
      shouldShowTabBarOnClose: Boolean = false,
      shouldSetStatusBarDarkOnClose: Boolean = false,
      isFromDebugMenu: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
            isMatched, isSameGender, source, shouldShowTabBarOnClose,
            shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser)

    public fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    /**
     * Unlike the profile action, this one requires a non-null SpeedDatingUser.
     */
    public fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * shouldVibrate has no default, so every caller must decide it explicitly.
     */
    public fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
            shouldVibrate)

    public fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model may be omitted and then reaches the destination as null, while the user and the
     * DeclineState are required.
     */
    public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
            state, model)

    /**
     * All three values are required, so the event, the match ids and the other participant must
     * all be available before building this action.
     */
    public fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
            matchIdModel, otherSpeedDater)

    public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Only matchProfile is required. callId defaults to 0L, and shouldShowTabBarOnBack is the only
     * Boolean in this object that defaults to true; the other five flags default to false. As in
     * the chat action, channelId defaults to "" rather than null.
     */
    public fun actionGlobalNavigationSingleChat(
      matchProfile: MatchProfile,
      callId: Long = 0L,
      shouldShowTabBarOnBack: Boolean = true,
      isFromArchiveScreen: Boolean = false,
      isNewMatch: Boolean = false,
      isFromItsMutual: Boolean = false,
      channelId: String? = "",
      isUnmatched: Boolean = false,
      isInSpeedDating: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile, callId,
            shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual,
            channelId, isUnmatched, isInSpeedDating, speedDatingUser)

    /**
     * Takes the same required SpeedDatingUser as the waiting-room action.
     */
    public fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser:
        SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are required. Both comments default to null, so omitting them sends
     * no comment for either side.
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

    public fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false and are forwarded by position, so their order must match the
     * target.
     */
    public fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false,
        isSpeedDating: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
            isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required. deepLinkData defaults to null, so a caller can name a link type
     * without supplying its payload.
     */
    public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType,
            deepLinkData)
  }
}
