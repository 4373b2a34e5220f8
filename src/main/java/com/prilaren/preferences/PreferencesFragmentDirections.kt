/*
 * Builds the navigation actions that can start from the preferences screen, each as a
 * NavDirections value holding an action id and an argument Bundle, the form a NavController
 * navigate call accepts. Three actions belong to the preferences destination itself and are built
 * here. The rest are global actions whose companion functions forward their parameters, in the
 * same order, to MobileNavigationDirections and return its result unchanged.
 */
package com.prilaren.preferences

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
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
 * The private constructor leaves only the companion functions usable, so the class serves purely
 * as a namespace.
 */
class PreferencesFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same flag compare equal, and the flag defaults to
     * false when omitted.
     */
    private data class ActionNavigationPreferencesToNavigationPersonalInfo(
        val shouldShowTabBarOnClose: Boolean = false
    ) : NavDirections {
        /**
         * This is the preferences-specific action id, a separate resource from the one reached
         * through actionGlobalNavigationPersonalInfo.
         */
        override val actionId: Int = R.id.action_navigation_preferences_to_navigation_personal_info

        /**
         * A fresh Bundle is built on every read, so changing one returned Bundle never affects the
         * stored flag or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                return result
            }
    }

    companion object {
        /**
         * Actions created through ActionOnlyNavDirections carry no arguments, so this route and
         * the wardhop route pass nothing to their targets.
         */
        fun actionNavigationPreferencesToNavigationSeeWhoLikesMe(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_preferences_to_navigation_see_who_likes_me)

        /**
         * This is the only local action with an argument. Its default of false matches the data
         * class default, so calling it with no argument and calling it with false produce equal
         * results.
         */
        fun actionNavigationPreferencesToNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean =
                false): NavDirections = ActionNavigationPreferencesToNavigationPersonalInfo(shouldShowTabBarOnClose)

        fun actionNavigationPreferencesToNavigationWardhop(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_preferences_to_navigation_wardhop)

        /**
         * From here on, each function delegates to the matching MobileNavigationDirections
         * function and passes its parameters positionally. Reordering parameters on either side
         * would swap values of the same type without a compile error, for example isNewUser and
         * isFromDebugMenu here.
         */
        fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(
                isNewUser, isFromDebugMenu, shouldShowTabBarOnClose)

        fun actionGlobalNavigationEditProfileHome(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

        fun actionGlobalNavigationHome(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationHome()

        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        /**
         * channelId defaults to an empty string rather than null, while matchProfile defaults to
         * null. A call with no arguments therefore forwards a null profile and an empty channel.
         */
        fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null,
            isNewMatch: Boolean = false,
            channelId: String? = ""
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

        fun actionGlobalNavigationDates(
            matchUserId: String? = null,
            matchId: String? = null,
            matchName: String? = null,
            matchPhotoUrl: String? = null,
            matchProfile: MatchProfile? = null,
            categoryId: String? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(
                matchUserId, matchId, matchName, matchPhotoUrl, matchProfile, categoryId)

        /**
         * settingsAction defaults to SettingsAction.NONE, so the plain call forwards that value.
         */
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

        fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false,
            showBoostsPaywall: Boolean = false,
            openPromoCode: Boolean = false,
            promoCode: String? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(
                showNotesPaywall, showBoostsPaywall, openPromoCode, promoCode)

        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

        fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

        /**
         * userId and the three match flags have no defaults and must always be given. The five
         * parameters after them may be omitted.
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
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
                isLoggedInUser, isMatched, isSameGender, source, shouldShowTabBarOnClose,
                shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser)

        fun actionGlobalNavigationSpeedDating(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDating()

        /**
         * speedDatingUser is required and non-null here, unlike the optional speedDatingUser of
         * actionGlobalNavigationViewProfile.
         */
        fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
                NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

        fun actionGlobalNavigationSpeedDatingIncomingRequest(
            event: MatchRequestedEvent,
            shouldVibrate: Boolean
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate)

        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

        /**
         * Only model is optional. state is a DeclineState chosen by the caller and forwarded as
         * is.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser,
            state: DeclineState,
            model: RejectMatchBody? = null
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser, state,
                model)

        /**
         * All three arguments are required, and none may be null.
         */
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
            event: MatchRequestedEvent,
            matchIdModel: MatchIdModel,
            otherSpeedDater: SpeedDatingUser
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event, matchIdModel,
                otherSpeedDater)

        fun actionGlobalNavigationWardhop(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationWardhop()

        /**
         * shouldShowTabBarOnBack is the only parameter in this class that defaults to true. callId
         * defaults to 0L and channelId to an empty string.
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
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile, callId,
                shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched,
                isInSpeedDating, speedDatingUser)

        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
                NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

        /**
         * matchProfile and source are required. The two comments default to null, and
         * isInSpeedDating defaults to false.
         */
        fun actionGlobalNavigationItsMutual(
            matchProfile: MatchProfile,
            source: String,
            isAdmirerTeaser: Boolean = false,
            myComment: Comment? = null,
            theirComment: Comment? = null,
            isInSpeedDating: Boolean = false
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source, isAdmirerTeaser,
                myComment, theirComment, isInSpeedDating)

        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

        /**
         * Its two flags and their false defaults mirror the fields of PreferencesFragmentArgs, and
         * they are passed in that same order.
         */
        fun actionGlobalNavigationPreferences(
            shouldBeDarkOnExit: Boolean = false,
            isSpeedDating: Boolean = false
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit, isSpeedDating)

        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

        /**
         * deepLinkType is required, while deepLinkData may be left null.
         */
        fun actionGlobalNavigationSpeedDatingList(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
    }
}
