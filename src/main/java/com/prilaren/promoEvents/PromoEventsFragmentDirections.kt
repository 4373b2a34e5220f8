/*
 * Offers the promo events screen the app-wide navigation actions by passing each call's arguments,
 * in the same order, to the matching MobileNavigationDirections method. Each method returns that
 * call's NavDirections as is, so the destination and its argument bundle are decided there. The
 * defaults declared here only fill in parameters the caller leaves out. The constructor is private
 * and the class has no other members, so only the companion methods can be used.
 */
package com.prilaren.promoEvents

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

class PromoEventsFragmentDirections private constructor() {
    companion object {
        /**
         * All three flags default to false, so calling this with no arguments passes (false,
         * false, false).
         */
        fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(
                isNewUser,
                isFromDebugMenu,
                shouldShowTabBarOnClose)

        fun actionGlobalNavigationEditProfileHome(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

        fun actionGlobalNavigationHome(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationHome()

        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        /**
         * matchProfile may be null, but channelId defaults to the empty string rather than null,
         * so the target always gets a non-null channel id.
         */
        fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null,
            isNewMatch: Boolean = false,
            channelId: String = ""
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(
                matchProfile,
                isNewMatch,
                channelId)

        /**
         * Every parameter is nullable and defaults to null, so a call with no arguments is valid.
         * The six values are passed by position, so their order here must match the target's
         * order: several share the type String?, and a mismatch would swap values silently rather
         * than fail to compile.
         */
        fun
                actionGlobalNavigationDates(
            matchUserId: String? = null,
            matchId: String? = null,
            matchName: String? = null,
            matchPhotoUrl: String? = null,
            matchProfile: MatchProfile? = null,
            categoryId: String? = null
        ):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(
                matchUserId,
                matchId,
                matchName,
                matchPhotoUrl,
                matchProfile,
                categoryId)

        /**
         * Defaults to SettingsAction.NONE rather than null, so the settings destination always
         * receives an action value.
         */
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(
            settingsAction
        )

        /**
         * The three flags default to false and promoCode defaults to null; for example, calling
         * with openPromoCode = true and promoCode = "SPRING" forwards (false, false, true,
         * "SPRING").
         */
        fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false,
            showBoostsPaywall: Boolean = false,
            openPromoCode: Boolean = false,
            promoCode: String? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(
                showNotesPaywall,
                showBoostsPaywall,
                openPromoCode,
                promoCode)

        /**
         * The flag defaults to false and is passed on unchanged.
         */
        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
                NavDirections =
                MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

        fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

        /**
         * userId and the three Booleans after it have no defaults and must be supplied. The rest
         * default to an empty source, false flags and no speedDatingUser. Seven Boolean parameters
         * sit in this list, so named arguments keep callers from swapping one for another.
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
                speedDatingUser)

        fun actionGlobalNavigationSpeedDating(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDating()

        /**
         * Needs a non-null SpeedDatingUser, unlike the view-profile and single-chat actions, where
         * it is optional.
         */
        fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
                NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

        /**
         * Both arguments are required; shouldVibrate has no default, so each caller must choose.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(
            event: MatchRequestedEvent,
            shouldVibrate: Boolean
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(
                event,
                shouldVibrate)

        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(
            event
        )

        /**
         * model is the only optional argument and defaults to null; speedDatingUser and state must
         * be given.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser,
            state: DeclineState,
            model: RejectMatchBody? = null
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(
                        speedDatingUser,
                        state,
                        model)

        /**
         * All three arguments are required and are forwarded in the order event, matchIdModel,
         * otherSpeedDater.
         */
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
            event: MatchRequestedEvent,
            matchIdModel: MatchIdModel,
            otherSpeedDater: SpeedDatingUser
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
                        event,
                        matchIdModel,
                        otherSpeedDater)

        fun actionGlobalNavigationWardhop(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationWardhop()

        /**
         * Only matchProfile is required. callId defaults to 0L, and shouldShowTabBarOnBack is the
         * one flag here that defaults to true, so a caller that wants the tab bar hidden on back
         * must pass false explicitly.
         */
        fun actionGlobalNavigationSingleChat(
            matchProfile: MatchProfile,
            callId: Long = 0L,
            shouldShowTabBarOnBack: Boolean = true,
            isFromArchiveScreen: Boolean = false,
            isNewMatch: Boolean = false,
            isFromItsMutual: Boolean = false,
            channelId: String = "",
            isUnmatched: Boolean = false,
            isInSpeedDating: Boolean = false,
            speedDatingUser: SpeedDatingUser? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(
                matchProfile,
                callId,
                shouldShowTabBarOnBack,
                isFromArchiveScreen,
                isNewMatch,
                isFromItsMutual,
                channelId,
                isUnmatched,
                isInSpeedDating,
                speedDatingUser)

        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
                NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

        /**
         * matchProfile and source are required; here source has no default, unlike the
         * view-profile action, where it defaults to an empty string. Both comments default to
         * null.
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
                isInSpeedDating)

        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

        /**
         * Both flags default to false.
         */
        fun actionGlobalNavigationPreferences(
            shouldBeDarkOnExit: Boolean = false,
            isSpeedDating: Boolean = false
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationPreferences(
                shouldBeDarkOnExit,
                isSpeedDating)

        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

        /**
         * deepLinkType is required and deepLinkData defaults to null, so the list can be opened by
         * type alone.
         */
        fun actionGlobalNavigationSpeedDatingList(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(
                deepLinkType,
                deepLinkData)
    }
}
