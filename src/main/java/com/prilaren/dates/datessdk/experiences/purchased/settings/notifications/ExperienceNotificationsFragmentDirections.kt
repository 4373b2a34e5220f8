/*
 * Gives ExperienceNotificationsFragment's screen a typed set of global navigation actions. Every
 * function here forwards its arguments unchanged, and in the same order, to the same-named
 * function in MobileNavigationDirections and returns that NavDirections. Callers pass the result
 * to a NavController. The only logic in this file is the parameter list each function declares:
 * which arguments are required and what each optional one defaults to when the caller leaves it
 * out.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings.notifications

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
 * The private constructor stops anyone from creating an instance, so callers reach these functions
 * through the companion, for example
 * ExperienceNotificationsFragmentDirections.actionGlobalNavigationHome().
 */
class ExperienceNotificationsFragmentDirections private constructor() {
companion object {

/**
 * All three flags default to false, so a call with no arguments forwards false, false, false.
 */
public fun actionGlobalNavigationVerifyIdentity(
        isNewUser: Boolean = false,
        isFromDebugMenu: Boolean = false,
        shouldShowTabBarOnClose: Boolean = false
): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu, shouldShowTabBarOnClose)

public fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

public fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

/**
 * channelId defaults to an empty string, not null. A caller that omits it forwards "", which
 * differs from explicitly passing null even though the type allows both.
 */
public fun actionGlobalNavigationChat(
        matchProfile: MatchProfile? = null,
        isNewMatch: Boolean = false,
        channelId: String? = ""
): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

/**
 * Every argument is optional and defaults to null, so a bare call opens the dates destination with
 * no match or category context.
 */
public fun actionGlobalNavigationDates(
        matchUserId: String? = null,
        matchId: String? = null,
        matchName: String? = null,
        matchPhotoUrl: String? = null,
        matchProfile: MatchProfile? = null,
        categoryId: String? = null
): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId, matchName, matchPhotoUrl, matchProfile, categoryId)

public fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

/**
 * With the defaults, openPromoCode is false and promoCode is null, so no promo code is forwarded
 * unless the caller supplies one.
 */
public fun actionGlobalNavigationMutualUpSettings(
        showNotesPaywall: Boolean = false,
        showBoostsPaywall: Boolean = false,
        openPromoCode: Boolean = false,
        promoCode: String? = null
): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall, showBoostsPaywall, openPromoCode, promoCode)

public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

public fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

/**
 * userId and the three relationship flags have no default and must be supplied. source defaults to
 * an empty string and speedDatingUser to null, and these are forwarded as they are.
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
): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(
        userId, isLoggedInUser, isMatched, isSameGender, source, shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose, isFromDebugMenu,
        speedDatingUser)

public fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

public fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

/**
 * shouldVibrate has no default here, so every caller must choose whether the incoming-request
 * screen vibrates.
 */
public fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
                                                            shouldVibrate: Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate)

public fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

/**
 * speedDatingUser and state are required. model is optional and is forwarded as null when omitted.
 */
public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
        speedDatingUser: SpeedDatingUser,
        state: DeclineState,
        model: RejectMatchBody? = null
): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser, state, model)

/**
 * None of the three arguments has a default, so the event, the match id and the other user must
 * all be available before this action can be built.
 */
public fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
        event: MatchRequestedEvent,
        matchIdModel: MatchIdModel,
        otherSpeedDater: SpeedDatingUser
): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
        event, matchIdModel, otherSpeedDater)

public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

/**
 * Only matchProfile is required. shouldShowTabBarOnBack is the one flag in this file that defaults
 * to true, callId defaults to 0L, and channelId defaults to "" as in actionGlobalNavigationChat.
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
): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        callId, shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched, isInSpeedDating, speedDatingUser)

public fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

/**
 * matchProfile and source are required. Both comments default to null and isInSpeedDating defaults
 * to false.
 */
public fun actionGlobalNavigationItsMutual(
        matchProfile: MatchProfile,
        source: String,
        isAdmirerTeaser: Boolean = false,
        myComment: Comment? = null,
        theirComment: Comment? = null,
        isInSpeedDating: Boolean = false
): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(
        matchProfile, source, isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

public fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

/**
 * Both flags default to false, so a bare call forwards false, false.
 */
public fun actionGlobalNavigationPreferences(
        shouldBeDarkOnExit: Boolean = false,
        isSpeedDating: Boolean = false
): NavDirections = MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit, isSpeedDating)

public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

/**
 * deepLinkType must be given. deepLinkData is optional and is forwarded as null when absent.
 */
public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData: SDDeeplink? = null):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

}
}
