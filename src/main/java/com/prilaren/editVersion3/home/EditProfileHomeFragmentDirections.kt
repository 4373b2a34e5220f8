/*
 * Builds NavDirections objects for every move out of the edit-profile home screen, each pairing an
 * action id with an arguments Bundle. Screen-local actions without arguments wrap their id in
 * ActionOnlyNavDirections, while local actions with arguments use private data classes whose
 * arguments getter packs the fields into a Bundle. Global actions forward their arguments
 * unchanged to MobileNavigationDirections. Nothing is shared between calls: each factory call
 * returns a new object, and each data class rebuilds its Bundle whenever arguments is read.
 */
package com.prilaren.editVersion3.home

import android.os.Bundle
import android.os.Parcelable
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
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so callers reach every factory
 * through the companion object.
 */
class EditProfileHomeFragmentDirections private constructor() {
    /**
     * All three flags default to false, so a caller that passes none of them sends three false
     * values under their keys.
     */
    private data class ActionNavigationEditProfileHomeToNavigationVerifyIdentity(
        val isNewUser: Boolean = false,
        val isFromDebugMenu: Boolean = false,
        val shouldShowTabBarOnClose: Boolean = false
    ) : NavDirections {
        /**
         * The id is a generated resource id and has to name an action in the navigation graph, or
         * navigating with this object fails.
         */
        override val actionId: Int = R.id.action_navigation_edit_profile_home_to_navigation_verify_identity

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments, so changing a Bundle that was
                // already returned has no effect on later reads.
                val result = Bundle()
                // The key strings have to match the argument names declared for the destination,
                // because the receiving screen reads values by these keys.
                result.putBoolean("isNewUser", this.isNewUser)
                result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                return result
            }
    }

    /**
     * userId has no default and is non-null, while source defaults to an empty string rather than
     * null, so its key always holds a String.
     */
    private data class ActionNavigationEditProfileHomeToNavigationViewProfile(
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
        override val actionId: Int = R.id.action_navigation_edit_profile_home_to_navigation_view_profile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Bundle lookups go by key, so the order of these puts does not change what the
                // destination reads.
                result.putString("source", this.source)
                result.putString("userId", this.userId)
                result.putBoolean("isLoggedInUser", this.isLoggedInUser)
                result.putBoolean("isMatched", this.isMatched)
                result.putBoolean("isSameGender", this.isSameGender)
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                result.putBoolean("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
                result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
                // This test depends only on the SpeedDatingUser class, so the same branch runs on
                // every call. The nullable casts let a null speedDatingUser be stored as null
                // under its key. If the class implemented neither interface, the key would be left
                // out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
                }

                return result
            }
    }

    /**
     * Carries a single flag, which defaults to false like the flags in the other local actions.
     */
    private data class ActionNavigationEditProfileHomeToNavigationPersonalInfo(
        val shouldShowTabBarOnClose: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_edit_profile_home_to_navigation_personal_info

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                return result
            }
    }

    /**
     * Factories come in two kinds: local actions that build objects from this class and its
     * private data classes, and global actions that delegate to MobileNavigationDirections.
     */
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
         * arguments Bundle.
         */
        fun actionNavigationEditProfileHomeToNavigationAboutYou(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_edit_profile_home_to_navigation_about_you)

        fun actionNavigationEditProfileHomeToNavigationInterests(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_edit_profile_home_to_navigation_interests)

        /**
         * The defaults here repeat the data class defaults and are the ones applied, because every
         * argument is passed explicitly to the constructor.
         */
        fun actionNavigationEditProfileHomeToNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections = ActionNavigationEditProfileHomeToNavigationVerifyIdentity(isNewUser,
            isFromDebugMenu, shouldShowTabBarOnClose)

        /**
         * Arguments are passed by position, and five of them are Booleans in a row. Reordering
         * either parameter list would compile without error and silently swap flags such as
         * isMatched and isSameGender.
         */
        fun actionNavigationEditProfileHomeToNavigationViewProfile(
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
                ActionNavigationEditProfileHomeToNavigationViewProfile(userId, isLoggedInUser, isMatched,
                        isSameGender, source, shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose, isFromDebugMenu,
                        speedDatingUser)

        /**
         * Takes no arguments, so the upload-photo destination gets no values from this screen.
         */
        fun actionNavigationEditProfileHomeToNavigationUploadPhoto(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_edit_profile_home_to_navigation_upload_photo)

        /**
         * Has the same argument as the global personal-info action but uses this screen's own
         * action id.
         */
        fun actionNavigationEditProfileHomeToNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
                NavDirections = ActionNavigationEditProfileHomeToNavigationPersonalInfo(shouldShowTabBarOnClose)

        /**
         * Global factories apply their own defaults before forwarding, so when a call comes
         * through this class, the defaults declared in MobileNavigationDirections are never used.
         */
        fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu,
                        shouldShowTabBarOnClose)

        /**
         * Forwards to the global action that leads back to this same edit-profile home
         * destination.
         */
        fun actionGlobalNavigationEditProfileHome(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

        fun actionGlobalNavigationHome(): NavDirections = MobileNavigationDirections.actionGlobalNavigationHome()

        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        /**
         * channelId is nullable but defaults to an empty string, so a caller that leaves it out
         * sends "" and not null.
         */
        fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null,
            isNewMatch: Boolean = false,
            channelId: String? = ""
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
                channelId)

        /**
         * Every argument is nullable and defaults to null, so calling with no arguments forwards
         * six nulls.
         */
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
         * Passes SettingsAction.NONE when the caller names no action.
         */
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

        /**
         * promoCode defaults to null and the three paywall and promo flags default to false.
         */
        fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false,
            showBoostsPaywall: Boolean = false,
            openPromoCode: Boolean = false,
            promoCode: String? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
            showBoostsPaywall, openPromoCode, promoCode)

        /**
         * Takes the same flag as the local personal-info factory but goes through the global
         * action instead of this screen's action.
         */
        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

        /**
         * datePurchased defaults to false when the caller leaves it out.
         */
        fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

        /**
         * Takes the same parameters, with the same defaults, as the local view-profile factory,
         * but forwards them to the global action.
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
                MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser, isMatched,
                        isSameGender, source, shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose, isFromDebugMenu,
                        speedDatingUser)

        fun actionGlobalNavigationSpeedDating(): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDating()

        /**
         * speedDatingUser is required and non-null here, unlike the optional user in the
         * view-profile factories.
         */
        fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

        /**
         * shouldVibrate has no default, so every caller has to choose it explicitly.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(
            event: MatchRequestedEvent,
            shouldVibrate: Boolean
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
                shouldVibrate)

        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

        /**
         * model is optional and defaults to null, while speedDatingUser and state are required.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser,
            state: DeclineState,
            model: RejectMatchBody? = null
        ): NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser, state,
                        model)

        /**
         * All three arguments are required, and there are no defaults to fall back on.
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
         * callId defaults to 0L. shouldShowTabBarOnBack defaults to true, while every other flag
         * here defaults to false. channelId defaults to an empty string.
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
                shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched, isInSpeedDating, speedDatingUser)

        /**
         * Forwards the one required speed-dating user unchanged.
         */
        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
                NavDirections =
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

        /**
         * source is required here, unlike the view-profile factories where it defaults to an empty
         * string. Both comments default to null.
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
         * Both flags default to false.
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
         * deepLinkType is required, while deepLinkData defaults to null.
         */
        fun actionGlobalNavigationSpeedDatingList(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType,
                deepLinkData)
    }
}
