/*
 * Builds the NavDirections values used to leave the mutual-up settings screen, each pairing a
 * navigation action id with the argument Bundle the target screen reads. Actions belonging to this
 * screen are built here, either as bare action ids or through two private data classes that copy
 * their fields into a Bundle. Global actions are forwarded unchanged to
 * MobileNavigationDirections. Callers only use the companion factory functions and pass the result
 * to a NavController; nothing here keeps state between calls.
 */
package com.prilaren.mutualUpSettings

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
 * The private constructor means no instance can be made, so every direction is obtained through
 * the companion functions below.
 */
class MutualUpSettingsFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same flags are equal, so repeated calls with the
     * same arguments produce equal directions.
     */
    private data class ActionNavigationMutualUpSettingsToNavigationPreferences(
        val shouldBeDarkOnExit: Boolean = false,
            val isSpeedDating: Boolean = false
    ) : NavDirections {
        /**
         * The action id is fixed per class, so the arguments change what the target receives but
         * never which action is taken.
         */
        override val actionId: Int = R.id.action_navigation_mutual_up_settings_to_navigation_preferences

        /**
         * The getter builds a new Bundle on every read, so a caller that edits the returned Bundle
         * does not change this object or what later reads return.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both keys are always written, even at their defaults; for example
                // shouldBeDarkOnExit = true gives {"shouldBeDarkOnExit": true, "isSpeedDating":
                // false}. The key strings must stay equal to the names the destination reads, or
                // it will not find the values.
                result.putBoolean("shouldBeDarkOnExit", this.shouldBeDarkOnExit)
                result.putBoolean("isSpeedDating", this.isSpeedDating)
                return result
            }
    }

    /**
     * All three strings are nullable and default to null, so the target may be opened with none of
     * them.
     */
    private data class ActionNavigationMutualUpSettingsToNavigationPromoEvents(
        val photoUrl: String? = null,
        val firstName: String? = null,
        val promoCode: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_mutual_up_settings_to_navigation_promo_events

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Bundle.putString accepts null, so an omitted value is stored as a key mapped to
                // null rather than left out; getString returns null for it either way.
                result.putString("photoUrl", this.photoUrl)
                result.putString("firstName", this.firstName)
                result.putString("promoCode", this.promoCode)
                return result
            }
    }

    /**
     * Factory functions come in three kinds: bare action ids, local actions with arguments that
     * wrap the private classes, and global actions delegated to MobileNavigationDirections.
     */
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty arguments Bundle, so the
         * target receives no values from this screen.
         */
        fun actionNavigationMutualUpSettingsToNavigationSeeWhoLikesMe(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_mutual_up_settings_to_navigation_see_who_likes_me)

        fun actionNavigationMutualUpSettingsToNavigationWardhop(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_mutual_up_settings_to_navigation_wardhop)

        /**
         * The return type is the NavDirections interface, which keeps the private data class
         * hidden from callers while its arguments Bundle is still used.
         */
        fun actionNavigationMutualUpSettingsToNavigationPromoEvents(
            photoUrl: String? = null,
        firstName: String? = null,
        promoCode: String? = null
        ): NavDirections = ActionNavigationMutualUpSettingsToNavigationPromoEvents(photoUrl, firstName, promoCode)

        /**
         * This takes the same two flags as the global preferences action further down but uses
         * this screen's own action id. Picking one or the other only changes which action id the
         * NavController looks up.
         */
        fun actionNavigationMutualUpSettingsToNavigationPreferences(
            shouldBeDarkOnExit: Boolean = false,
            isSpeedDating: Boolean = false
        ): NavDirections = ActionNavigationMutualUpSettingsToNavigationPreferences(shouldBeDarkOnExit, isSpeedDating)

        fun actionNavigationMutualUpSettingsToNavigationSettings(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_mutual_up_settings_to_navigation_settings)

        /**
         * Each global wrapper passes every argument explicitly, so the defaults declared in this
         * file are the ones in effect, not any declared in MobileNavigationDirections. A default
         * changed there has to be changed here as well.
         */
        fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu,
                        shouldShowTabBarOnClose)

        fun actionGlobalNavigationEditProfileHome(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

        fun actionGlobalNavigationHome(): NavDirections = MobileNavigationDirections.actionGlobalNavigationHome()

        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        /**
         * channelId defaults to an empty string rather than null, so a caller that omits it sends
         * a non-null value.
         */
        fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null,
            isNewMatch: Boolean = false,
            channelId: String? = ""
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

        fun actionGlobalNavigationDates(
            matchUserId: String? = null,
            matchId: String? = null,
            matchName: String? = null,
            matchPhotoUrl: String? = null,
            matchProfile: MatchProfile? = null,
            categoryId: String? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId, matchName,
                matchPhotoUrl, matchProfile, categoryId)

        /**
         * When no action is given, SettingsAction.NONE is passed on.
         */
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

        /**
         * This global action leads back to the mutual-up settings destination, carrying the
         * paywall and promo-code flags that screen is opened with.
         */
        fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false,
            showBoostsPaywall: Boolean = false,
            openPromoCode: Boolean = false,
            promoCode: String? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
                showBoostsPaywall, openPromoCode, promoCode)

        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

        fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

        /**
         * The first four parameters have no default and must always be supplied; the remaining
         * five are optional.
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
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
                isMatched, isSameGender, source, shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose, isFromDebugMenu,
                speedDatingUser)

        fun actionGlobalNavigationSpeedDating(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDating()

        fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

        /**
         * Neither parameter has a default, so every caller must decide whether the device should
         * vibrate.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
                                        shouldVibrate: Boolean): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate)

        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

        /**
         * model is the only optional argument; the user and decline state are required.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser,
            state: DeclineState,
            model: RejectMatchBody? = null
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser, state,
                        model)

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
         * shouldShowTabBarOnBack defaults to true, while every other defaulted Boolean in this
         * file defaults to false. callId defaults to 0L when no call is involved.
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

        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

        /**
         * matchProfile and source are required; both comments default to null and isInSpeedDating
         * to false.
         */
        fun actionGlobalNavigationItsMutual(
            matchProfile: MatchProfile,
            source: String,
            isAdmirerTeaser: Boolean = false,
            myComment: Comment? = null,
            theirComment: Comment? = null,
            isInSpeedDating: Boolean = false
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
                isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

        /**
         * This forwards the same two preference flags through the global action instead of the
         * screen-local one.
         */
        fun actionGlobalNavigationPreferences(
            shouldBeDarkOnExit: Boolean = false,
            isSpeedDating: Boolean = false
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
                isSpeedDating)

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
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
    }
}
