/*
 * Exposes the app-wide navigation actions of MobileNavigationDirections under this screen's own
 * name, so code here can build them without naming the shared graph class. Every function sits in
 * the companion object and takes the same parameters as its target. Each one fills in defaults and
 * passes the arguments on unchanged, returning whatever the matching MobileNavigationDirections
 * function returns. No state is kept and no call order matters; choosing the defaults is the only
 * work done here.
 */
package com.prilaren.editProfile.interests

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
 * The private constructor means no instances are ever made; callers reach every action through the
 * companion, as in InterestsFragmentDirections.actionGlobalNavigationHome().
 */
class InterestsFragmentDirections private constructor() {
    companion object {
        /**
         * All three flags default to false, so a bare call passes (false, false, false). They are
         * forwarded by position, so their order must match the target's.
         */
        fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ) = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(
            isNewUser,
            isFromDebugMenu,
            shouldShowTabBarOnClose
        )

        fun actionGlobalNavigationEditProfileHome(
            shouldNotifyOnExit: Boolean = false
        ) = MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

        /**
         * adId defaults to null and is passed on as is, so a bare call forwards a null ad id.
         */
        fun actionGlobalNavigationHome(adId: String? = null) =
            MobileNavigationDirections.actionGlobalNavigationHome(adId)

        fun actionGlobalNavigationSeeWhoLikesMe() =
            MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        fun actionGlobalNavigationLikesAndNotes() =
            MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

        /**
         * matchProfile defaults to null but channelId defaults to an empty string, so a bare call
         * forwards (null, false, ""). Named arguments keep each value on its own parameter even if
         * the target lists them in another order.
         */
        fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null,
            isNewMatch: Boolean = false,
            channelId: String? = ""
        ) = MobileNavigationDirections.actionGlobalNavigationChat(
            matchProfile = matchProfile,
            isNewMatch = isNewMatch,
            channelId = channelId
        )

    /**
     * Defaults to SettingsAction.NONE, so a caller that only needs the screen open passes nothing.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE) = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)
    /**
     * The three Boolean flags default to false and promoCode to null. They are forwarded by
     * position, so reordering these parameters would swap the values the target receives without
     * any compile error.
     */
    fun actionGlobalNavigationMutualUpSettings(showNotesPaywall: Boolean = false, showBoostsPaywall: Boolean = false, openPromoCode: Boolean = false, promoCode: String? = null) = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall, showBoostsPaywall, openPromoCode, promoCode)

        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false) = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)
        /**
         * Only userId and the five Booleans after it are required. The other thirteen parameters
         * have defaults: source is empty, sharedTraitsCount is 0, the tag arrays and objects are
         * null, and every other flag is false. For example, actionGlobalNavigationViewProfile(id,
         * false, true, false, false, false) forwards isMatched true, canSwipe false and all
         * defaults.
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
        ) = MobileNavigationDirections.actionGlobalNavigationViewProfile(
            userId = userId,
            isLoggedInUser = isLoggedInUser,
            isMatched = isMatched,
            isSameGender = isSameGender,
            isAdmirer = isAdmirer,
            canSwipe = canSwipe,
            source = source,
            isLikeHistoryUser = isLikeHistoryUser,
            shouldShowTabBarOnClose = shouldShowTabBarOnClose,
            isFromBoost = isFromBoost,
            isFromNoteTab = isFromNoteTab,
            isSharedProfile = isSharedProfile,
            shouldSetStatusBarDarkOnClose = shouldSetStatusBarDarkOnClose,
            isFromDebugMenu = isFromDebugMenu,
            speedDatingUser = speedDatingUser,
            sharedTraitsCount = sharedTraitsCount,
            sharedTags = sharedTags,
            otherTags = otherTags,
            userExtra = userExtra
        )

        /**
         * deepLinkType is required and deepLinkData defaults to null; both are forwarded by
         * position.
         */
        fun actionGlobalNavigationSpeedDating(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ) = MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

        fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(
                speedDatingUser
            )

        /**
         * shouldVibrate and message have no defaults, so every caller must supply both, although
         * message may be null.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(
            event: MatchRequestedEvent,
            shouldVibrate: Boolean,
            message: String?
        ) = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
            shouldVibrate, message)

        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

        /**
         * The decline state is required, while the RejectMatchBody defaults to null.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser, state: DeclineState,
            model: RejectMatchBody? = null
        ) = MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser,
            state,
            model
        )

        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
            event: MatchRequestedEvent,
            matchIdModel: MatchIdModel,
            otherSpeedDater: SpeedDatingUser
        ) = MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
            event,
            matchIdModel,
            otherSpeedDater
        )

        fun actionGlobalNavigationWardhop() =
            MobileNavigationDirections.actionGlobalNavigationWardhop()

        /**
         * shouldShowTabBarOnBack is the only flag here that defaults to true. The others default
         * to false, channelId to an empty string and speedDatingUser to null. Only matchProfile
         * must be supplied.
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
            speedDatingUser: SpeedDatingUser? = null,
        ) = MobileNavigationDirections.actionGlobalNavigationSingleChat(
            matchProfile = matchProfile,
            shouldShowTabBarOnBack = shouldShowTabBarOnBack,
            isFromArchiveScreen = isFromArchiveScreen,
            isNewMatch = isNewMatch,
            isFromItsMutual = isFromItsMutual,
            channelId = channelId,
            isUnmatched = isUnmatched,
            isInSpeedDating = isInSpeedDating,
            speedDatingUser = speedDatingUser,
        )

        fun actionGlobalNavigationSpeedDatingContinueConversation(
            speedDatingUser: SpeedDatingUser
        ) = MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(
            speedDatingUser
        )

        /**
         * matchProfile and source have no defaults. Both comments default to null and both flags
         * default to false.
         */
        fun actionGlobalNavigationItsMutual(
            matchProfile: MatchProfile,
            source: String,
            isAdmirerTeaser: Boolean = false,
            myComment: Comment? = null,
            theirComment: Comment? = null,
            isInSpeedDating: Boolean = false,
        ) = MobileNavigationDirections.actionGlobalNavigationItsMutual(
            matchProfile = matchProfile,
            source = source,
            isAdmirerTeaser = isAdmirerTeaser,
            myComment = myComment,
            theirComment = theirComment,
            isInSpeedDating = isInSpeedDating,
        )

        fun actionGlobalNavigationSpeedDatingSettings() =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

        /**
         * Both flags default to false and are forwarded by position in this order.
         */
        fun actionGlobalNavigationFilters(
            shouldBeDarkOnExit: Boolean = false,
            isSpeedDating: Boolean = false
        ) = MobileNavigationDirections.actionGlobalNavigationFilters(
            shouldBeDarkOnExit,
            isSpeedDating
        )

        fun actionGlobalNavigationSpeedDatingProfileCard() =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

        fun actionGlobalNavigationSpeedDatingNotifications() =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

        /**
         * Takes the same deep-link pair as actionGlobalNavigationSpeedDating, with deepLinkData
         * again defaulting to null.
         */
        fun actionGlobalNavigationSpeedDatingList(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ) = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(
            deepLinkType,
            deepLinkData
        )

        fun actionGlobalNavigationUploadPhoto() =
            MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
    }
}
