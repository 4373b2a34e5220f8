/*
 * Builds the navigation requests a screen in the annual report area can issue, each returned as a
 * NavDirections value for the caller to hand to a NavController. One action targets the annual
 * report screen directly with no arguments, and every other method forwards its arguments
 * unchanged to the matching global action on MobileNavigationDirections. No state is kept between
 * calls, so the methods can be called in any order and as often as needed. Defaults declared here
 * are filled in before the call is forwarded, so the values a destination receives depend on which
 * of them a caller leaves out.
 */
package com.prilaren.annualReport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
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
 * The private constructor means no instance can exist, so every action is reached through the
 * companion object, as in
 * AnnualReportLandingScreenFragmentDirections.actionGlobalNavigationHome().
 */
class AnnualReportLandingScreenFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument bundle, so
         * this route passes no data to the annual report screen.
         */
        fun actionNavigationAnnualReportLandingScreenToNavigationAnnualReport(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_annual_report_landing_screen_to_navigation_annual_report)

        /**
         * All three flags default to false, so calling this with no arguments forwards (false,
         * false, false).
         */
        fun actionGlobalNavigationVerifyIdentity(isNewUser: Boolean = false, isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu,
            shouldShowTabBarOnClose)

        fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

        /**
         * A null adId is forwarded as is, so the home destination receives no ad identifier unless
         * one is given.
         */
        fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationHome(adId)

        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        fun actionGlobalNavigationLikesAndNotes(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

        /**
         * Unlike adId in the home action, channelId defaults to an empty string rather than null,
         * so a bare call forwards (null, false, "").
         */
        fun actionGlobalNavigationChat(matchProfile: MatchProfile? = null, isNewMatch: Boolean = false,
            channelId: String? = ""): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

        /**
         * The settings action defaults to SettingsAction.NONE, so the caller does not need to name
         * a specific action just to open settings.
         */
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

        fun actionGlobalNavigationMutualUpSettings(showNotesPaywall: Boolean = false, showBoostsPaywall: Boolean =
            false, openPromoCode: Boolean = false, promoCode: String? = null): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall, showBoostsPaywall,
            openPromoCode, promoCode)

        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

        /**
         * Only the first six arguments are required, and the other thirteen fall back to these
         * defaults. For example, calling with ("u1", false, true, false, false, true) also
         * forwards source "", sharedTraitsCount 0 and null for the speed dating user, both tag
         * arrays and userExtra. The arguments are forwarded in the order they are declared.
         */
        fun actionGlobalNavigationViewProfile(userId: String, isLoggedInUser: Boolean, isMatched: Boolean,
            isSameGender: Boolean, isAdmirer: Boolean, canSwipe: Boolean, source: String = "",
            isLikeHistoryUser: Boolean = false, shouldShowTabBarOnClose: Boolean = false, isFromBoost: Boolean = false,
            isFromNoteTab: Boolean = false, isSharedProfile: Boolean = false,
            shouldSetStatusBarDarkOnClose: Boolean = false, isFromDebugMenu: Boolean = false,
            speedDatingUser: SpeedDatingUser? = null, sharedTraitsCount: Int = 0, sharedTags: Array<
            Interest>? = null, otherTags: Array<Interest>? = null, userExtra: PotentialMatch? = null):
            NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
            isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser,
            shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile, shouldSetStatusBarDarkOnClose,
            isFromDebugMenu, speedDatingUser, sharedTraitsCount, sharedTags, otherTags, userExtra)

        /**
         * Only the deep link type is required, and the data defaults to null, so a type can be
         * sent without a payload.
         */
        fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks, deepLinkData: SDDeeplink? = null):
            NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

        fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

        fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent, shouldVibrate: Boolean,
            message: String?): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate,
            message)

        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

        /**
         * The RejectMatchBody is optional and forwarded as null when left out, while the user and
         * the DeclineState must always be given.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser, state: DeclineState,
            model: RejectMatchBody? = null): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser, state,
            model)

        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent, matchIdModel:
            MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event, matchIdModel,
            otherSpeedDater)

        fun actionGlobalNavigationWardhop(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationWardhop()

        /**
         * This is the only action with a flag that defaults to true, shouldShowTabBarOnBack, so
         * the tab bar behaviour is enabled unless the caller passes false. channelId again
         * defaults to "".
         */
        fun actionGlobalNavigationSingleChat(matchProfile: MatchProfile, shouldShowTabBarOnBack: Boolean = true,
            isFromArchiveScreen: Boolean = false, isNewMatch: Boolean = false, isFromItsMutual: Boolean =
            false, channelId: String? = "", isUnmatched: Boolean = false, isInSpeedDating: Boolean = false,
            speedDatingUser: SpeedDatingUser? = null): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile, shouldShowTabBarOnBack,
            isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched, isInSpeedDating,
            speedDatingUser)

        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

        /**
         * The match profile and source are required, while both comments default to null and the
         * two flags default to false.
         */
        fun actionGlobalNavigationItsMutual(matchProfile: MatchProfile, source: String, isAdmirerTeaser: Boolean =
            false, myComment: Comment? = null, theirComment: Comment? = null, isInSpeedDating: Boolean = false):
            NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
            isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

        /**
         * Both flags default to false, so a bare call forwards (false, false).
         */
        fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean = false):
            NavDirections = MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit,
            isSpeedDating)

        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

        /**
         * This has the same parameter shape and defaults as actionGlobalNavigationSpeedDating, but
         * it forwards to the list action rather than the main speed dating action.
         */
        fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData: SDDeeplink? = null):
            NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

        /**
         * Like the other argument-free global actions, this only forwards the call and returns
         * whatever MobileNavigationDirections supplies.
         */
        fun actionGlobalNavigationUploadPhoto(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
    }
}
