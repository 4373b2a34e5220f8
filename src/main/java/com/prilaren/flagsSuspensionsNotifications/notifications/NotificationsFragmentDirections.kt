/*
 * Builds navigation actions for the notifications screen by forwarding every call to the function
 * of the same name on MobileNavigationDirections, passing each argument through in the same order.
 * Each function returns a NavDirections value for a caller to hand to a navigation controller.
 * Nothing here keeps state or checks its inputs. Every parameter is passed on explicitly, so when
 * a caller omits an argument the default declared in this file is the value that gets forwarded,
 * and changing a default here changes what the destination receives.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications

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
 * The private constructor prevents instances, so the functions are reached only through the
 * companion, for example NotificationsFragmentDirections.actionGlobalNavigationHome().
 */
class NotificationsFragmentDirections private constructor() {
  companion object {

    /**
     * All three flags default to false, so a call with no arguments forwards (false, false,
     * false).
     */
    fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * channelId is nullable but defaults to an empty string, so omitting it forwards "" rather
     * than null, and a caller that wants null must pass it explicitly. matchProfile defaults to
     * null.
     */
    fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = "",
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile,
        isNewMatch, channelId)

    /**
     * Every parameter is nullable and defaults to null, so a call with no arguments forwards six
     * nulls. A caller may fill any subset by name.
     */
    fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(matchUserId,
        matchId, matchName, matchPhotoUrl, matchProfile, categoryId)

    /**
     * Omitting the argument forwards SettingsAction.NONE.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * The three flags default to false and promoCode to null. openPromoCode and promoCode are
     * forwarded independently, and nothing here requires a code when the flag is true.
     */
    fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * userId, isLoggedInUser, isMatched and isSameGender have no defaults and must be supplied.
     * source defaults to an empty string, speedDatingUser to null, and the remaining three flags
     * to false.
     */
    fun actionGlobalNavigationViewProfile(
      userId: String,
      isLoggedInUser: Boolean,
      isMatched: Boolean,
      isSameGender: Boolean,
      source: String = "",
      shouldShowTabBarOnClose: Boolean = false,
      shouldSetStatusBarDarkOnClose: Boolean = false,
      isFromDebugMenu: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
        isLoggedInUser, isMatched, isSameGender, source, shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser)

    fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * Both arguments are required, and shouldVibrate has no default, unlike the other Boolean
     * parameters in this object.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(
        event, shouldVibrate)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * The user and the DeclineState are required, while model is optional and defaults to null.
     */
    fun
        actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser,
        state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required and are forwarded in the order event, matchIdModel,
     * otherSpeedDater.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Only matchProfile is required. shouldShowTabBarOnBack is the only Boolean parameter in this
     * object that defaults to true, so omitting it forwards true. callId defaults to 0L, and
     * channelId defaults to "", as in actionGlobalNavigationChat.
     */
    fun actionGlobalNavigationSingleChat(
      matchProfile: MatchProfile,
      callId: Long = 0L,
      shouldShowTabBarOnBack: Boolean = true,
      isFromArchiveScreen: Boolean = false,
      isNewMatch: Boolean = false,
      isFromItsMutual: Boolean = false,
      channelId: String? = "",
      isUnmatched: Boolean = false,
      isInSpeedDating: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        callId, shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    fun
        actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are both required, and source has no empty-string default here,
     * unlike in actionGlobalNavigationViewProfile. Both comments default to null, and the two
     * flags default to false.
     */
    fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile,
        source, isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false, so a call with no arguments forwards (false, false).
     */
    fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false,
        isSpeedDating: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required, and deepLinkData defaults to null, so the list can be opened with
     * a link type alone.
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
  }
}
