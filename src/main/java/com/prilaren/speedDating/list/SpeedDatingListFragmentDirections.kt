/*
 * Exposes the speed dating list screen's navigation actions as functions on a companion object.
 * Each one forwards its arguments unchanged, and in the same order, to the global action of the
 * same name on MobileNavigationDirections, and returns the NavDirections it yields. No state is
 * kept, and no call order is needed; nothing here performs navigation itself. Default values are
 * declared in this file, so a caller that omits an argument gets the default written here. Any
 * change to a parameter list must stay aligned with the delegated function's signature.
 */
package com.prilaren.speedDating.list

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
 * The private constructor prevents instances, so every entry point is reached through the
 * companion, as in SpeedDatingListFragmentDirections.actionGlobalNavigationHome().
 */
class SpeedDatingListFragmentDirections private constructor() {
    companion object {
        /**
         * All three flags default to false, so a bare call forwards false, false, false; because
         * they are same-typed and passed by position, swapping two of them would still compile but
         * change their meaning.
         */
        fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(
                isNewUser,
                isFromDebugMenu,
                shouldShowTabBarOnClose
            )

        fun actionGlobalNavigationEditProfileHome(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

        fun actionGlobalNavigationHome(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationHome()

        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        /**
         * Both matchProfile and channelId are nullable, but channelId defaults to an empty string
         * rather than null, so omitting it forwards "" while a caller may still pass null
         * explicitly.
         */
        fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null,
            isNewMatch: Boolean = false,
            channelId: String? = ""
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

        /**
         * Every argument defaults to null, so a bare call forwards six nulls; four of them are
         * Strings passed by position, so a swap in either list would compile silently.
         */
        fun actionGlobalNavigationDates(
            matchUserId: String? = null,
            matchId: String? = null,
            matchName: String? = null,
            matchPhotoUrl: String? = null,
            matchProfile: MatchProfile? = null,
            categoryId: String? = null
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationDates(
                matchUserId,
                matchId,
                matchName,
                matchPhotoUrl,
                matchProfile,
                categoryId
            )

        fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

        /**
         * The three Booleans default to false and promoCode to null; like elsewhere here they go
         * by position, so reordering the flags would hand the target the wrong one without a
         * compile error.
         */
        fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false,
            showBoostsPaywall: Boolean = false,
            openPromoCode: Boolean = false,
            promoCode: String? = null
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(
                showNotesPaywall,
                showBoostsPaywall,
                openPromoCode,
                promoCode
            )

        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

        fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

        /**
         * The first four arguments have no default and must always be supplied; the rest default
         * to an empty source, false flags and a null speedDatingUser, so a call with only the four
         * required values forwards "", false, false, false, null for them.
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
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationViewProfile(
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
         * Unlike most actions here, this one and the continue conversation and accepted request
         * actions take a non-null SpeedDatingUser with no default, so the caller must already hold
         * one.
         */
        fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

        /**
         * shouldVibrate has no default, so every caller decides it explicitly alongside the event.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(
            event: MatchRequestedEvent,
            shouldVibrate: Boolean
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate)

        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

        /**
         * Only model is optional; omitting it forwards null together with the given user and
         * DeclineState.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser,
            state: DeclineState,
            model: RejectMatchBody? = null
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser, state, model)

        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
            event: MatchRequestedEvent,
            matchIdModel: MatchIdModel,
            otherSpeedDater: SpeedDatingUser
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
                event,
                matchIdModel,
                otherSpeedDater
            )

        fun actionGlobalNavigationWardhop(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationWardhop()

        /**
         * Only matchProfile is required, and the defaults differ from the other actions: callId is
         * 0, shouldShowTabBarOnBack is true rather than false, and channelId is "" rather than
         * null. Ten arguments are forwarded by position, six of them Booleans, so any reordering
         * here must be mirrored in the delegated call.
         */
        fun actionGlobalNavigationSingleChat(
            matchProfile: MatchProfile,
            callId: Long = 0,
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

        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

        /**
         * matchProfile and source are required; both comments default to null and both flags to
         * false, so a bare call forwards no comments and isInSpeedDating as false.
         */
        fun actionGlobalNavigationItsMutual(
            matchProfile: MatchProfile,
            source: String,
            isAdmirerTeaser: Boolean = false,
            myComment: Comment? = null,
            theirComment: Comment? = null,
            isInSpeedDating: Boolean = false
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationItsMutual(
                matchProfile,
                source,
                isAdmirerTeaser,
                myComment,
                theirComment,
                isInSpeedDating
            )

        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

        fun actionGlobalNavigationPreferences(
            shouldBeDarkOnExit: Boolean = false,
            isSpeedDating: Boolean = false
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationPreferences(
                shouldBeDarkOnExit,
                isSpeedDating
            )

        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

        /**
         * deepLinkType is required while deepLinkData defaults to null, so a link type can be sent
         * without data.
         */
        fun actionGlobalNavigationSpeedDatingList(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
    }
}
