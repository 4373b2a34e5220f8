/*
 * Builds the NavDirections objects used to leave the dates account screen. Each factory function
 * lives in the companion object, so callers never create an instance. Two of the screen's own
 * actions return ActionOnlyNavDirections that carry only an action id. The full-detail action
 * returns a private data class that packs its arguments into a Bundle. Every global action
 * forwards its parameters unchanged, in the same order, to the matching function on
 * MobileNavigationDirections.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account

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
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.speedDating.beenDeclined.DeclineState
import java.io.Serializable

/**
 * The private constructor leaves the class as a namespace, so it is only reached through its
 * companion functions.
 */
class ExperienceAccountFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and supplies an empty arguments
         * Bundle, so this destination receives no values.
         */
        fun actionNavigationDatesAccountToNavigationDatesSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_dates_account_to_navigation_dates_settings)

        fun actionNavigationDatesAccountToNavigationDatesNotifications(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_dates_account_to_navigation_dates_notifications)

        /**
         * Only id is required. The other four parameters default to null, and those nulls are
         * still written into the Bundle under their keys.
         */
        fun actionNavigationDatesAccountToNavigationDatesFullDetail(
            id: String,
            date: ExperienceModel? = null,
            chatMatchId: String? = null,
            chatName: String? = null,
            chatPhotoUrl: String? = null
        ): NavDirections =
            ActionNavigationDatesAccountToNavigationDatesFullDetail(id,date,chatMatchId,chatName,chatPhotoUrl)

        /**
         * The global actions pass their arguments by position. If a parameter is reordered here or
         * on MobileNavigationDirections, values can land in the wrong slot, and same-typed
         * Booleans would not cause a compile error.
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

        fun actionGlobalNavigationEditProfileHome() =
            MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

        fun actionGlobalNavigationHome() = MobileNavigationDirections.actionGlobalNavigationHome()

        fun actionGlobalNavigationSeeWhoLikesMe() =
            MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        /**
         * channelId defaults to an empty string rather than null, so a caller that omits it still
         * passes a non-null value.
         */
        fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null,
            isNewMatch: Boolean = false, channelId: String? = ""
        ) = MobileNavigationDirections.actionGlobalNavigationChat(
            matchProfile,
            isNewMatch,
            channelId
        )

        /**
         * Every parameter is optional and defaults to null, so calling this with no arguments
         * opens the dates screen with nothing preselected.
         */
        fun actionGlobalNavigationDates(
            matchUserId: String? = null,
            matchId: String? = null,
            matchName: String? = null,
            matchPhotoUrl: String? = null,
            matchProfile: MatchProfile? = null,
            categoryId: String? = null
        ) = MobileNavigationDirections.actionGlobalNavigationDates(
            matchUserId,
            matchId,
            matchName,
            matchPhotoUrl,
            matchProfile,
            categoryId
        )

        /**
         * When no action is given, SettingsAction.NONE is passed on.
         */
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE) =
            MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

        fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false,
            showBoostsPaywall: Boolean = false,
            openPromoCode: Boolean = false,
            promoCode: String? = null
        ) = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(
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
         * The first four parameters have no defaults and must always be supplied. source defaults
         * to an empty string, and speedDatingUser defaults to null.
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
        ) = MobileNavigationDirections.actionGlobalNavigationViewProfile(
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

        fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

        fun actionGlobalNavigationSpeedDatingIncomingRequest(
            event: MatchRequestedEvent,
            shouldVibrate: Boolean
        ) = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(
            event,
            shouldVibrate
        )

        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

        /**
         * model is optional, while speedDatingUser and state must be given.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser,
            state: DeclineState,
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

        fun actionGlobalNavigationWardhop() = MobileNavigationDirections.actionGlobalNavigationWardhop()

        /**
         * callId defaults to 0L, and shouldShowTabBarOnBack defaults to true, unlike the other
         * Boolean flags here, which default to false.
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

        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser) =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(
                speedDatingUser
            )

        /**
         * matchProfile and source are required. Both comments default to null, so the destination
         * gets neither unless they are passed.
         */
        fun actionGlobalNavigationItsMutual(
            matchProfile: MatchProfile,
            source: String,
            isAdmirerTeaser: Boolean = false,
            myComment: Comment? = null,
            theirComment: Comment? = null,
            isInSpeedDating: Boolean = false
        ) = MobileNavigationDirections.actionGlobalNavigationItsMutual(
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
        ) = MobileNavigationDirections.actionGlobalNavigationPreferences(
            shouldBeDarkOnExit,
            isSpeedDating
        )

        fun actionGlobalNavigationSpeedDatingProfileCard() =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

        fun actionGlobalNavigationSpeedDatingNotifications() =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

        /**
         * deepLinkType is required, and deepLinkData is an optional payload that defaults to null.
         */
        fun actionGlobalNavigationSpeedDatingList(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ) = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(
            deepLinkType,
            deepLinkData
        )
    }

    /**
     * As a data class, two instances with the same five arguments compare equal and share a hash
     * code.
     */
    private data class ActionNavigationDatesAccountToNavigationDatesFullDetail(
        val id: String,
        val date: ExperienceModel? = null,
        val chatMatchId: String? = null,
        val chatName: String? = null,
        val chatPhotoUrl: String? = null
    ) : NavDirections {
        /**
         * This fixed id decides which destination the NavController moves to when it is handed
         * this object.
         */
        override val actionId: Int =
            R.id.action_navigation_dates_account_to_navigation_dates_full_detail

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys are fixed strings, and whatever reads the Bundle must use the same
                // names to get the values back.
                result.putString("id", id)
                // The check is made on the ExperienceModel class rather than on the date instance,
                // so every call takes the same branch. If ExperienceModel is neither Parcelable
                // nor Serializable, no "date" entry is written at all.
                if (Parcelable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
                    // The cast is to the nullable type, so a null date is stored as a null entry
                    // under "date" instead of throwing.
                    result.putParcelable("date", date as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
                    result.putSerializable("date", date as Serializable?)
                }
                // Null values for these three strings are stored as null entries under their keys
                // rather than being left out.
                result.putString("chatMatchId", chatMatchId)
                result.putString("chatName", chatName)
                result.putString("chatPhotoUrl", chatPhotoUrl)
                return result
            }
    }
}
