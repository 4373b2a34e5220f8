/*
 * Builds the navigation directions that start from the chat list screen. Most functions forward
 * their arguments unchanged, in the same order, to MobileNavigationDirections, with defaults
 * supplied here, so callers can reach global destinations through this one type. The three local
 * actions without arguments wrap a fixed action id in ActionOnlyNavDirections. The local move to a
 * single chat uses a private data class that holds ten values and packs them into a new Bundle
 * each time its arguments are read. No state is shared, and each call returns a new object.
 */
package com.prilaren.chat.chatList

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
 * The private constructor blocks instances, so every member is reached through the companion, as
 * in ChatListFragmentDirections.actionGlobalNavigationHome().
 */
class ChatListFragmentDirections private constructor() {
    companion object {
        /**
         * All three flags default to false, so a bare call forwards false, false, false.
         */
        fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ) =
            MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(
                isNewUser,
                isFromDebugMenu,
                shouldShowTabBarOnClose
            )

        fun actionGlobalNavigationEditProfileHome() =
            MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

        fun actionGlobalNavigationHome() = MobileNavigationDirections.actionGlobalNavigationHome()

        fun actionGlobalNavigationSeeWhoLikesMe() =
            MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        /**
         * channelId is nullable but defaults to an empty string, so omitting it passes "" rather
         * than null, while a caller may still pass null explicitly.
         */
        fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null,
            isNewMatch: Boolean = false,
            channelId: String? = ""
        ) =
            MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

        /**
         * All six values default to null and are forwarded positionally, so reordering these
         * parameters would swap values such as matchId and matchUserId without any type error.
         */
        fun actionGlobalNavigationDates(
            matchUserId: String? = null,
            matchId: String? = null,
            matchName: String? = null,
            matchPhotoUrl: String? = null,
            matchProfile: MatchProfile? = null,
            categoryId: String? = null
        ) =
            MobileNavigationDirections.actionGlobalNavigationDates(
                matchUserId,
                matchId,
                matchName,
                matchPhotoUrl,
                matchProfile,
                categoryId
            )

        /**
         * When called with no argument, SettingsAction.NONE is forwarded.
         */
        fun actionGlobalNavigationSettings(
            settingsAction: SettingsAction = SettingsAction.NONE
        ) =
            MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

        /**
         * The three paywall and promo flags default to false and promoCode to null, so a bare call
         * opens the screen with no paywall or promo code requested.
         */
        fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false,
            showBoostsPaywall: Boolean = false,
            openPromoCode: Boolean = false,
            promoCode: String? = null
        ) =
            MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(
                showNotesPaywall,
                showBoostsPaywall,
                openPromoCode,
                promoCode
            )

        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false) =
            MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

        fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false) =
            MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

        /**
         * userId and the three leading flags have no defaults and must always be given; source
         * defaults to an empty string and speedDatingUser to null.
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
        ) =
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

        fun actionGlobalNavigationSpeedDating() =
            MobileNavigationDirections.actionGlobalNavigationSpeedDating()

        /**
         * The waiting room cannot be reached without a SpeedDatingUser, because the parameter is
         * non-null and has no default.
         */
        fun actionGlobalNavigationSpeedDatingWaitingRoom(
            speedDatingUser: SpeedDatingUser
        ) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

        /**
         * Both the event and the vibrate flag are required, so every caller decides whether the
         * request vibrates.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(
            event: MatchRequestedEvent,
            shouldVibrate: Boolean
        ) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(
                event,
                shouldVibrate
            )

        fun actionGlobalNavigationSpeedDatingDeclineRequest(
            event: MatchRequestedEvent
        ) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(
                event
            )

        /**
         * Only model is optional; the user and DeclineState must always be given.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser,
            state: DeclineState,
            model: RejectMatchBody? = null
        ) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(
                speedDatingUser,
                state,
                model
            )

        /**
         * All three values are required and non-null.
         */
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
            event: MatchRequestedEvent,
            matchIdModel: MatchIdModel,
            otherSpeedDater: SpeedDatingUser
        ) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
                event,
                matchIdModel,
                otherSpeedDater
            )

        fun actionGlobalNavigationWardhop() =
            MobileNavigationDirections.actionGlobalNavigationWardhop()

        /**
         * shouldShowTabBarOnBack is the only flag here that defaults to true; callId defaults to
         * 0L and channelId to "".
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
        ) =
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

        fun actionGlobalNavigationSpeedDatingContinueConversation(
            speedDatingUser: SpeedDatingUser
        ) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(
                speedDatingUser
            )

        fun actionGlobalNavigationItsMutual(
            matchProfile: MatchProfile,
            source: String,
            isAdmirerTeaser: Boolean = false,
            myComment: Comment? = null,
            theirComment: Comment? = null,
            isInSpeedDating: Boolean = false
        ) =
            MobileNavigationDirections.actionGlobalNavigationItsMutual(
                matchProfile,
                source,
                isAdmirerTeaser,
                myComment,
                theirComment,
                isInSpeedDating
            )

        fun actionGlobalNavigationSpeedDatingSettings() =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

        fun actionGlobalNavigationPreferences(
            shouldBeDarkOnExit: Boolean = false,
            isSpeedDating: Boolean = false
        ) =
            MobileNavigationDirections.actionGlobalNavigationPreferences(
                shouldBeDarkOnExit,
                isSpeedDating
            )

        fun actionGlobalNavigationSpeedDatingProfileCard() =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

        fun actionGlobalNavigationSpeedDatingNotifications() =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

        /**
         * deepLinkType is required, and deepLinkData defaults to null when the link carries no
         * payload.
         */
        fun actionGlobalNavigationSpeedDatingList(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

        /**
         * Takes the same parameters and defaults as actionGlobalNavigationSingleChat but builds
         * the local action from the chat screen, whose id is
         * action_navigation_chat_to_navigation_single_chat. The declared NavDirections return type
         * keeps the private class hidden from callers.
         */
        fun actionNavigationChatToNavigationSingleChat(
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
            ActionNavigationChatToNavigationSingleChat(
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
         * ActionOnlyNavDirections carries only the action id and supplies an empty Bundle, so the
         * destination receives no arguments.
         */
        fun actionNavigationChatToNavigationSeeWhoLikesMe(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_chat_to_navigation_see_who_likes_me)

        fun actionNavigationChatToNavigationArchive(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_chat_to_navigation_archive)

        fun actionNavigationChatToNavigationHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_chat_to_navigation_home)
    }

    /**
     * Being a data class, two instances built with equal values are equal and hash alike. Its
     * defaults repeat those of actionNavigationChatToNavigationSingleChat, and the two lists must
     * change together.
     */
    private data class ActionNavigationChatToNavigationSingleChat(
        val matchProfile: MatchProfile,
        val callId: Long = 0L,
        val shouldShowTabBarOnBack: Boolean = true,
        val isFromArchiveScreen: Boolean = false,
        val isNewMatch: Boolean = false,
        val isFromItsMutual: Boolean = false,
        val channelId: String? = "",
        val isUnmatched: Boolean = false,
        val isInSpeedDating: Boolean = false,
        val speedDatingUser: SpeedDatingUser? = null
    ) : NavDirections {
        /**
         * The id is fixed, so every instance goes to the same destination whatever values it
         * holds.
         */
        override val actionId: Int = R.id.action_navigation_chat_to_navigation_single_chat

        /**
         * The suppression covers the casts below; each cast runs only in the branch whose runtime
         * type test passed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so changing a returned Bundle never
                // alters this instance or later reads.
                val result = Bundle()
                // The test is made on the declared class, not on the instance. If MatchProfile
                // implements Parcelable it is stored that way, even when it is also Serializable.
                if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
                    result.putParcelable("matchProfile", this.matchProfile as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
                    // Used only when MatchProfile is not Parcelable but is Serializable.
                    result.putSerializable("matchProfile", this.matchProfile as Serializable)
                } else {
                    // If MatchProfile implements neither interface, reading arguments throws
                    // instead of returning a Bundle without the profile.
                    throw UnsupportedOperationException(MatchProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Each key is the property's own name. Bundle lookups match the exact string, so
                // renaming a key means changing every reader of it.
                result.putLong("callId", this.callId)
                result.putBoolean("shouldShowTabBarOnBack", this.shouldShowTabBarOnBack)
                result.putBoolean("isFromArchiveScreen", this.isFromArchiveScreen)
                result.putBoolean("isNewMatch", this.isNewMatch)
                result.putBoolean("isFromItsMutual", this.isFromItsMutual)
                // A null channelId is stored as a null entry under the key, not left out.
                result.putString("channelId", this.channelId)
                result.putBoolean("isUnmatched", this.isUnmatched)
                result.putBoolean("isInSpeedDating", this.isInSpeedDating)
                // The nullable casts let a null speedDatingUser through, and it is stored as null.
                // If SpeedDatingUser were neither Parcelable nor Serializable, neither branch
                // would run and the key would be absent, with no exception, unlike matchProfile.
                if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
                }
                // The Bundle now holds the ten keyed values, with speedDatingUser present whenever
                // one of the type tests above passed.
                return result
            }
    }
}
