/*
 * Gives the annual report screen access to the app's global navigation actions by forwarding every
 * call unchanged to MobileNavigationDirections and returning the NavDirections built there. The
 * class cannot be instantiated, and every function lives in the companion object. Defaults
 * declared here apply whenever callers of this object omit an argument, because every parameter is
 * always passed on explicitly. Defaults in MobileNavigationDirections therefore never take effect
 * through this entry point.
 */
package com.prilaren.annualReport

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

/**
 * The private constructor means the class is used only through its companion functions.
 */
class AnnualReportFragmentDirections private constructor() {
    companion object {
        /**
         * All three flags default to false, so a bare call forwards (false, false, false).
         */
        fun actionGlobalNavigationVerifyIdentity(isNewUser: Boolean = false, isFromDebugMenu: Boolean = false, shouldShowTabBarOnClose: Boolean = false): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu, shouldShowTabBarOnClose)

        fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false): NavDirections = MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

        /**
         * A null adId is forwarded as is when no ad is involved.
         */
        fun actionGlobalNavigationHome(adId: String? = null): NavDirections = MobileNavigationDirections.actionGlobalNavigationHome(adId)

        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        fun actionGlobalNavigationLikesAndNotes(): NavDirections = MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

        /**
         * channelId defaults to an empty string, not null. A caller that omits it forwards "", so
         * any code downstream that checks for null will not treat that case as missing.
         */
        fun actionGlobalNavigationChat(matchProfile: MatchProfile? = null, isNewMatch: Boolean = false, channelId: String? = ""): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

        fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE): NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

        /**
         * The promo code and the flag that opens it are separate parameters. Passing a promoCode
         * while openPromoCode stays false still forwards both values unchanged.
         */
        fun actionGlobalNavigationMutualUpSettings(showNotesPaywall: Boolean = false, showBoostsPaywall: Boolean = false, openPromoCode: Boolean = false, promoCode: String? = null): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall, showBoostsPaywall, openPromoCode, promoCode)

        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

        /**
         * The first six parameters have no defaults and must always be supplied. Arguments are
         * forwarded by position, so reordering parameters here or in the target signature would
         * silently swap same-typed booleans. For example, swapping isMatched and isSameGender
         * would still compile but exchange their meaning. sharedTags and otherTags default to null
         * and sharedTraitsCount to 0, so profile trait data is optional.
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
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(
            userId, isLoggedInUser, isMatched, isSameGender, isAdmirer, canSwipe, source,
            isLikeHistoryUser, shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
            shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount, sharedTags, otherTags, userExtra
        )

        /**
         * deepLinkType is required, while deepLinkData may be null when the link carries no
         * payload.
         */
        fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks, deepLinkData: SDDeeplink? = null): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

        fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

        /**
         * Both shouldVibrate and message have no defaults, so each caller must decide them. A null
         * message is forwarded unchanged.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent, shouldVibrate: Boolean, message: String?): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate, message)

        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

        /**
         * model defaults to null, so a decline can be shown with only the user and its
         * DeclineState.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser, state: DeclineState, model: RejectMatchBody? = null): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser, state, model)

        /**
         * All three arguments are required; the accepted screen always receives the event, the
         * match id and the other user.
         */
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent, matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event, matchIdModel, otherSpeedDater)

        fun actionGlobalNavigationWardhop(): NavDirections = MobileNavigationDirections.actionGlobalNavigationWardhop()

        /**
         * shouldShowTabBarOnBack is the one flag here that defaults to true; every other boolean
         * defaults to false. channelId again defaults to "" rather than null. Forwarding is
         * positional, so the order of the nine arguments must match the target exactly.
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
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(
            matchProfile, shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched, isInSpeedDating, speedDatingUser
        )

        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

        /**
         * source is a required string with no default, unlike the source parameter of the profile
         * action, which defaults to "".
         */
        fun actionGlobalNavigationItsMutual(matchProfile: MatchProfile, source: String, isAdmirerTeaser: Boolean = false, myComment: Comment? = null, theirComment: Comment? = null, isInSpeedDating: Boolean = false): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source, isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

        /**
         * Both flags default to false, so the filters screen opens in its plain mode unless a
         * caller opts in.
         */
        fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean = false): NavDirections = MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit, isSpeedDating)

        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

        /**
         * Takes the same pair as the speed dating action above: a required link type and an
         * optional payload.
         */
        fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData: SDDeeplink? = null): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

        /**
         * Takes no arguments and only returns the global upload-photo direction.
         */
        fun actionGlobalNavigationUploadPhoto(): NavDirections = MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
    }
}
