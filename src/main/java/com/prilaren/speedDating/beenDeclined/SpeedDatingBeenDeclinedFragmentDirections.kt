/*
 * Offers the declined-request screen a set of navigation actions. Each one passes its arguments
 * unchanged to the function of the same name on MobileNavigationDirections and returns the
 * NavDirections built there. No state is kept and calls can come in any order. Every argument is
 * passed explicitly, so the defaults written here are the ones callers of this class get, whatever
 * MobileNavigationDirections declares. Any change to a parameter list there has to be matched in
 * the forwarding call here, in the same order.
 */
package com.prilaren.speedDating.beenDeclined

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

/**
 * The private constructor leaves the companion object as the only entry point, and no instance
 * data exists.
 */
class SpeedDatingBeenDeclinedFragmentDirections private constructor() {
    companion object {
    /**
     * All three flags default to false and are passed by position, so swapping two in either
     * signature would still compile but send the wrong value.
     */
    fun actionGlobalNavigationVerifyIdentity(
        isNewUser: Boolean = false,
        isFromDebugMenu: Boolean = false,
        shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(
        isNewUser, isFromDebugMenu, shouldShowTabBarOnClose
    )

    fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    fun actionGlobalNavigationHome(): NavDirections = MobileNavigationDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * matchProfile defaults to null, while channelId defaults to an empty string rather than null;
     * both are forwarded as given.
     */
    fun actionGlobalNavigationChat(
        matchProfile: MatchProfile? = null, isNewMatch: Boolean = false, channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(
        matchProfile, isNewMatch, channelId
    )

    /**
     * Every argument is optional and nullable, so a call with no arguments yields an action with
     * all six values null.
     */
    fun actionGlobalNavigationDates(
        matchUserId: String? = null,
        matchId: String? = null,
        matchName: String? = null,
        matchPhotoUrl: String? = null,
        matchProfile: MatchProfile? = null,
        categoryId: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(
        matchUserId, matchId, matchName, matchPhotoUrl, matchProfile, categoryId
    )

    /**
     * SettingsAction.NONE is the default, so a bare call opens settings with no action requested.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
                                           SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    fun actionGlobalNavigationMutualUpSettings(
        showNotesPaywall: Boolean = false,
        showBoostsPaywall: Boolean = false,
        openPromoCode: Boolean = false,
        promoCode: String? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(
            showNotesPaywall, showBoostsPaywall, openPromoCode, promoCode
        )

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * userId and the three match flags are required. The rest have defaults: source starts empty
     * and speedDatingUser starts null, before all nine are forwarded in order.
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
        speedDatingUser: SpeedDatingUser? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(
        userId,
        isLoggedInUser,
        isMatched,
        isSameGender,
        source,
        shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose,
        isFromDebugMenu,
        speedDatingUser
    )

    fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    /**
     * Takes a non-null SpeedDatingUser with no default, so the caller must supply the user
     * entering the waiting room.
     */
    fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * Both the event and the vibration flag are required, so each caller decides explicitly
     * whether the incoming request vibrates.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(
        event: MatchRequestedEvent, shouldVibrate: Boolean
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(
            event, shouldVibrate
        )

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * DeclineState is used without an import, so it resolves from this same package. model
     * defaults to null when no RejectMatchBody comes with the decline.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser, state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser, state, model
        )

    /**
     * All three arguments are required: the request event, the match id and the other speed dater.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
        event: MatchRequestedEvent,
        matchIdModel: MatchIdModel,
        otherSpeedDater: SpeedDatingUser
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
            event, matchIdModel, otherSpeedDater
        )

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Only matchProfile is required. shouldShowTabBarOnBack is the one flag in this call that
     * defaults to true, and callId defaults to 0L. Ten values are forwarded in declaration order,
     * so both signatures must stay aligned.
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
        speedDatingUser: SpeedDatingUser? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSingleChat(
            matchProfile,
            callId,
            shouldShowTabBarOnBack,
            isFromArchiveScreen,
            isNewMatch,
            isFromItsMutual,
            channelId,
            isUnmatched,
            isInSpeedDating,
            speedDatingUser
        )

    /**
     * Needs a non-null SpeedDatingUser, which is forwarded as the only argument.
     */
    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(
            speedDatingUser
        )

    /**
     * matchProfile and source are required. isInSpeedDating defaults to false, so speed-dating
     * callers must set it themselves.
     */
    fun actionGlobalNavigationItsMutual(
        matchProfile: MatchProfile,
        source: String,
        isAdmirerTeaser: Boolean = false,
        myComment: Comment? = null,
        theirComment: Comment? = null,
        isInSpeedDating: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(
        matchProfile,
        source,
        isAdmirerTeaser,
        myComment,
        theirComment,
        isInSpeedDating
    )

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false, so a bare call passes false for each.
     */
    fun actionGlobalNavigationPreferences(
        shouldBeDarkOnExit: Boolean = false,
        isSpeedDating: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationPreferences(
        shouldBeDarkOnExit, isSpeedDating
    )

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required, while deepLinkData defaults to null, so a list can be opened by
     * type alone.
     */
    fun actionGlobalNavigationSpeedDatingList(
        deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(
        deepLinkType, deepLinkData
    )
    }
}
