/*
 * Builds the navigation actions that can be started from the debug menu screen, each returned as a
 * NavDirections value that a NavController can navigate with. Two private data classes hold the
 * local actions: each pairs a fixed action id from R.id with its arguments, which are packed into
 * a new Bundle every time `arguments` is read. The companion object's functions are the only
 * public way to get these values. Two of them build the private classes directly, and the rest
 * pass their parameters unchanged to MobileNavigationDirections, so for those the action id and
 * Bundle come from that object.
 */
package com.prilaren.debugMenu

import android.os.Bundle
import android.os.Parcelable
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
import java.io.Serializable

/**
 * The private constructor means the outer class is never created; it only scopes the companion's
 * factory functions and the two private action types.
 */
class DebugMenuFragmentDirections private constructor() {
    /**
     * Because it is a data class, two instances are equal when all three flags match; each flag
     * defaults to false, the same as the public factory's defaults.
     */
    private data class ActionNavigationDebugMenuToNavigationVerifyIdentity(
        val isNewUser: Boolean = false,
        val isFromDebugMenu: Boolean = false,
        val shouldShowTabBarOnClose: Boolean = false
    ) : NavDirections {
        /**
         * The action id is the same for every instance, and the navigation graph must declare an
         * action with this id for navigation to find it.
         */
        override val actionId: Int = R.id.action_navigation_debug_menu_to_navigation_verify_identity

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so changing a returned Bundle never changes
                // this object or a later read of `arguments`.
                val result = Bundle()
                // The key strings are what the destination reads, so a key renamed here and not on
                // the receiving side breaks the hand-off of that value.
                result.putBoolean("isNewUser", this.isNewUser)
                result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                return result
            }
    }

    /**
     * userId and the three flags after it have no defaults and must always be supplied, while
     * source defaults to an empty string and speedDatingUser to null.
     */
    private data class ActionNavigationDebugMenuToNavigationViewProfile(
        val userId: String,
        val isLoggedInUser: Boolean,
        val isMatched: Boolean,
        val isSameGender: Boolean,
        val source: String = "",
        val shouldShowTabBarOnClose: Boolean = false,
        val shouldSetStatusBarDarkOnClose: Boolean = false,
        val isFromDebugMenu: Boolean = false,
        val speedDatingUser: SpeedDatingUser? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_debug_menu_to_navigation_view_profile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // source is always stored, even when it is the empty default, so the key is always
                // present in the Bundle.
                result.putString("source", this.source)
                result.putString("userId", this.userId)
                result.putBoolean("isLoggedInUser", this.isLoggedInUser)
                result.putBoolean("isMatched", this.isMatched)
                result.putBoolean("isSameGender", this.isSameGender)
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                // The status-bar flag goes under its own key, separate from the tab-bar flag, so
                // the two settings can be chosen independently on close.
                result.putBoolean("shouldSetStatusBarDarkOnClose",
                        this.shouldSetStatusBarDarkOnClose)
                result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
                // The type of SpeedDatingUser is checked at runtime, with Parcelable tested first,
                // so a type that implemented both interfaces would take the Parcelable path; if it
                // implemented neither, no speedDatingUser entry would be written at all.
                if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    // Casting to `Parcelable?` keeps null allowed, so the default null user is
                    // stored as a null value under the "speedDatingUser" key rather than being
                    // left out.
                    result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    // The Serializable branch is only reached when the Parcelable check fails, and
                    // it also stores null as a null value under the same key.
                    result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
                }
                return result
            }
    }

    /**
     * These functions act as static factories; every one returns the NavDirections interface, so
     * callers never see which concrete class holds the arguments.
     */
    companion object {
        /**
         * Called with no arguments, this yields a Bundle with isNewUser, isFromDebugMenu and
         * shouldShowTabBarOnClose all false.
         */
        public fun actionNavigationDebugMenuToNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections = ActionNavigationDebugMenuToNavigationVerifyIdentity(isNewUser =
                isNewUser, isFromDebugMenu = isFromDebugMenu, shouldShowTabBarOnClose =
                shouldShowTabBarOnClose)

        /**
         * All nine values are passed on by name, so the four Boolean flags cannot be swapped by
         * their order when fields are added or moved.
         */
        public fun actionNavigationDebugMenuToNavigationViewProfile(
            userId: String,
            isLoggedInUser: Boolean,
            isMatched: Boolean,
            isSameGender: Boolean,
            source: String = "",
            shouldShowTabBarOnClose: Boolean = false,
            shouldSetStatusBarDarkOnClose: Boolean = false,
            isFromDebugMenu: Boolean = false,
            speedDatingUser: SpeedDatingUser? = null
        ): NavDirections = ActionNavigationDebugMenuToNavigationViewProfile(userId = userId,
                isLoggedInUser = isLoggedInUser, isMatched = isMatched, isSameGender = isSameGender,
                source = source, shouldShowTabBarOnClose = shouldShowTabBarOnClose,
                shouldSetStatusBarDarkOnClose = shouldSetStatusBarDarkOnClose, isFromDebugMenu =
                isFromDebugMenu, speedDatingUser = speedDatingUser)

        /**
         * Unlike the local action above with the same parameters, this returns the shared global
         * action from MobileNavigationDirections, so its action id differs.
         */
        public fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser
                = isNewUser, isFromDebugMenu = isFromDebugMenu, shouldShowTabBarOnClose =
                shouldShowTabBarOnClose)

        /**
         * The no-argument global actions simply return whatever MobileNavigationDirections builds
         * for them.
         */
        public fun actionGlobalNavigationEditProfileHome(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

        public fun actionGlobalNavigationHome(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationHome()

        public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        /**
         * channelId defaults to an empty string rather than null, and matchProfile may be null.
         */
        public fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null,
            isNewMatch: Boolean = false,
            channelId: String = ""
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile =
                matchProfile, isNewMatch = isNewMatch, channelId = channelId)

        /**
         * All six parameters are nullable and default to null, so the action can be built with no
         * match details at all.
         */
        public fun actionGlobalNavigationDates(
            matchUserId: String? = null,
            matchId: String? = null,
            matchName: String? = null,
            matchPhotoUrl: String? = null,
            matchProfile: MatchProfile? = null,
            categoryId: String? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(matchUserId =
                matchUserId, matchId = matchId, matchName = matchName, matchPhotoUrl =
                matchPhotoUrl, matchProfile = matchProfile, categoryId = categoryId)

        /**
         * settingsAction is passed by position and defaults to SettingsAction.NONE.
         */
        public fun actionGlobalNavigationSettings(
            settingsAction: SettingsAction = SettingsAction.NONE,
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

        /**
         * promoCode is nullable and defaults to null, independent of the openPromoCode flag.
         */
        public fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false,
            showBoostsPaywall: Boolean = false,
            openPromoCode: Boolean = false,
            promoCode: String? = null
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall =
                showNotesPaywall, showBoostsPaywall = showBoostsPaywall, openPromoCode =
                openPromoCode, promoCode = promoCode)

        /**
         * The single flag is passed by position to the shared builder.
         */
        public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
                NavDirections =
                MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

        public fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false):
                NavDirections =
                MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

        /**
         * This takes the same parameters and defaults as the local view-profile action but
         * delegates to the global one.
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
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId =
                userId, isLoggedInUser = isLoggedInUser, isMatched = isMatched, isSameGender =
                isSameGender, source = source, shouldShowTabBarOnClose = shouldShowTabBarOnClose,
                shouldSetStatusBarDarkOnClose = shouldSetStatusBarDarkOnClose, isFromDebugMenu =
                isFromDebugMenu, speedDatingUser = speedDatingUser)

        public fun actionGlobalNavigationSpeedDating(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDating()

        /**
         * speedDatingUser is required and non-null here, unlike the optional one on the profile
         * actions.
         */
        public fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
                NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

        /**
         * Both arguments are required and are passed by position, so their order must match the
         * shared builder's signature.
         */
        public fun actionGlobalNavigationSpeedDatingIncomingRequest(
            event: MatchRequestedEvent,
            shouldVibrate: Boolean
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
                shouldVibrate)

        public fun actionGlobalNavigationSpeedDatingDeclineRequest(event:
                MatchRequestedEvent): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

        /**
         * Only model is optional and defaults to null; the user and decline state are required and
         * passed by position.
         */
        public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser,
            state: DeclineState,
            model: RejectMatchBody? = null
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
                state, model)

        public fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
            event: MatchRequestedEvent,
            matchIdModel: MatchIdModel,
            otherSpeedDater: SpeedDatingUser
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
                matchIdModel, otherSpeedDater)

        public fun actionGlobalNavigationWardhop(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationWardhop()

        /**
         * shouldShowTabBarOnBack defaults to true, the only parameter in this class whose default
         * is true; callId defaults to 0L.
         */
        public fun actionGlobalNavigationSingleChat(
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
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile = matchProfile,
                callId = callId, shouldShowTabBarOnBack = shouldShowTabBarOnBack,
                isFromArchiveScreen = isFromArchiveScreen, isNewMatch = isNewMatch,
                isFromItsMutual = isFromItsMutual, channelId = channelId, isUnmatched =
                isUnmatched, isInSpeedDating = isInSpeedDating, speedDatingUser = speedDatingUser)

        /**
         * The single required user is passed on by position.
         */
        public fun
                actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
                NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

        /**
         * Unlike the profile actions, source has no default here and must always be given; both
         * comments are optional and default to null.
         */
        public fun actionGlobalNavigationItsMutual(
            matchProfile: MatchProfile,
            source: String,
            isAdmirerTeaser: Boolean = false,
            myComment: Comment? = null,
            theirComment: Comment? = null,
            isInSpeedDating: Boolean = false
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile =
                matchProfile, source = source, isAdmirerTeaser = isAdmirerTeaser, myComment =
                myComment, theirComment = theirComment, isInSpeedDating = isInSpeedDating)

        public fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

        /**
         * Both flags default to false and are passed by name.
         */
        public fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false,
                isSpeedDating: Boolean = false): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit =
                shouldBeDarkOnExit, isSpeedDating = isSpeedDating)

        public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

        public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

        /**
         * deepLinkType is required and deepLinkData is optional; both are passed by position, so
         * their order must match the shared builder.
         */
        public fun actionGlobalNavigationSpeedDatingList(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType,
                deepLinkData)
    }
}
