/*
 * Supplies the speed dating notifications screen with global navigation actions. Each action
 * passes its arguments unchanged, in the same order, to the function of the same name on
 * MobileNavigationDirections, and returns the NavDirections it gets back. No state is kept, so the
 * calls can be made in any order. Defaults declared here are applied before forwarding, so an
 * omitted argument sends the value written in this file.
 */
package com.prilaren.speedDating.settings.notifications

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
 * The private constructor and lone companion object mean no instance is ever created, so every
 * action is called on the class itself, as in
 * SpeedDatingNotificationsFragmentDirections.actionGlobalNavigationHome().
 */
class SpeedDatingNotificationsFragmentDirections private constructor() {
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

    fun actionGlobalNavigationHome(): NavDirections = MobileNavigationDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * channelId defaults to an empty string, not null, while matchProfile defaults to null, so a
     * caller that wants a null channelId must pass it explicitly.
     */
    fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = "",
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
        channelId)

    /**
     * All six arguments are nullable and default to null, so a bare call forwards six nulls. Five
     * of them are String?, so swapping two in a positional call still compiles. Named arguments
     * keep matchUserId, matchId, matchName, matchPhotoUrl and categoryId in their places.
     */
    fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId,
        matchName, matchPhotoUrl, matchProfile, categoryId)

    /**
     * When no argument is given, SettingsAction.NONE is forwarded.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * promoCode is forwarded even when openPromoCode is false, because nothing here checks that
     * the two agree.
     */
    fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * The first four arguments have no defaults and must be given. The rest default to "", false
     * or null, so a call with only userId and three booleans forwards source as "" and
     * speedDatingUser as null.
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

    /**
     * speedDatingUser is non-null and has no default, so a waiting room action cannot be built
     * without a user.
     */
    fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser): NavDirections
        = MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * Neither argument has a default, so shouldVibrate must be stated on every call.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model defaults to null, so only speedDatingUser and state are required.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required and non-null.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Only matchProfile is required. Unlike the other flags in this file, shouldShowTabBarOnBack
     * defaults to true. callId defaults to 0L, and channelId defaults to "" as in
     * actionGlobalNavigationChat.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile, callId,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched,
        isInSpeedDating, speedDatingUser)

    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * Both matchProfile and source are required. source has no default here, unlike in
     * actionGlobalNavigationViewProfile where it defaults to "".
     */
    fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false.
     */
    fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false,
        isSpeedDating: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit, isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required and deepLinkData defaults to null, so a call with only the type
     * forwards (deepLinkType, null).
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
  }
}
