/*
 * Exposes the app's global navigation actions under this screen's own directions type, so code in
 * this package can build NavDirections without naming the shared graph class. Each companion
 * function passes its arguments to the same-named function on MobileNavigationDirections and
 * returns that result unchanged. No state is kept, so calls can happen in any order. The defaults
 * declared here apply before forwarding, so a caller that leaves out an argument gets this file's
 * default, not one declared on the target. The NavDirections returned is the type that
 * androidx.navigation's NavController.navigate accepts.
 */
package com.prilaren.itsmutual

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
 * The private constructor prevents instances, so callers reach the actions through the companion,
 * for example ItsMutualFragmentDirections.actionGlobalNavigationHome().
 */
class ItsMutualFragmentDirections private constructor() {
    companion object {
        
        /**
         * Arguments are forwarded by position, and all three are Booleans. If either signature
         * were reordered, the flags would be swapped with no compile error.
         */
        fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose : Boolean = false,
        ): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationVerifyIdentity(
                isNewUser,
                isFromDebugMenu,
                shouldShowTabBarOnClose
            )
        
        fun actionGlobalNavigationEditProfileHome(): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationEditProfileHome()
        
        fun actionGlobalNavigationHome(): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationHome()
        
        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSeeWhoLikesMe()
        
        /**
         * Every parameter has a default, so a call with no arguments still builds the chat action,
         * with matchProfile set to null.
         */
        fun actionGlobalNavigationChat(matchProfile: MatchProfile? = null, isNewMatch: Boolean =
            false,
            channelId: String = ""): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)
        
        /**
         * All six values are nullable and default to null. Five of them are Strings passed by
         * position, so the two signatures must keep the same order or, for example, matchId and
         * matchName would be swapped.
         */
        fun actionGlobalNavigationDates(matchUserId: String? = null, matchId: String? = null,
            matchName: String? = null, matchPhotoUrl: String? = null, matchProfile: MatchProfile? =
            null, categoryId: String? = null): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationDates(matchUserId, matchId, matchName, matchPhotoUrl, matchProfile,
                categoryId)
        
        /**
         * With no argument, the settings screen receives SettingsAction.NONE.
         */
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
            SettingsAction.NONE): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSettings(settingsAction)
        
        /**
         * These values are passed by name, so the parameter order here does not have to match the
         * target. promoCode comes last in this signature but first in the call, and each value
         * still reaches the correct parameter.
         */
        fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false,
            showBoostsPaywall: Boolean = false,
            openPromoCode: Boolean = false,
            promoCode: String? = null,
        ): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationMutualUpSettings(
                promoCode = promoCode,
                showNotesPaywall = showNotesPaywall,
                showBoostsPaywall = showBoostsPaywall,
                openPromoCode = openPromoCode
            )
        
        /**
         * Forwards the single flag, which defaults to false.
         */
        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections
        = MobileNavigationDirections
            .actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)
        
        /**
         * datePurchased defaults to false when it is not given.
         */
        fun actionGlobalNavigationDatesAccount(datePurchased : Boolean = false): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)
        
        /**
         * The first four values have no defaults, so every caller must supply them. All nine are
         * forwarded by position, with speedDatingUser last, so adding a parameter here requires a
         * matching change in the call's order.
         */
        fun actionGlobalNavigationViewProfile(
            userId: String,
            isLoggedInUser: Boolean,
            isMatched: Boolean,
            isSameGender: Boolean,
            source: String = "",
            shouldShowTabBarOnClose: Boolean = false,
            shouldSetStatusBarDarkOnClose : Boolean = false,
            isFromDebugMenu: Boolean = false,
            speedDatingUser: SpeedDatingUser? = null,
        ): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationViewProfile(
                userId,
                isLoggedInUser,
                isMatched,
                isSameGender,
                source,
                shouldShowTabBarOnClose,
                shouldSetStatusBarDarkOnClose,
                isFromDebugMenu,speedDatingUser
            )
        
        fun actionGlobalNavigationSpeedDating(): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSpeedDating()
        
        /**
         * speedDatingUser is non-null, so this action can only be built once a user object exists.
         */
        fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser): NavDirections =
            MobileNavigationDirections
                .actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)
        
        /**
         * shouldVibrate has no default, so each caller must decide whether the incoming-request
         * screen vibrates.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
            shouldVibrate: Boolean): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate)
        
        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
                NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSpeedDatingDeclineRequest(event)
        
        /**
         * speedDatingUser and state are required. The RejectMatchBody is optional and is forwarded
         * as null when it is left out.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser, state: DeclineState, model: RejectMatchBody? = null):
                NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser, state, model)
        
        /**
         * All three arguments are required and non-null, so the accepted screen always receives
         * the event, the match id model and the other speed dater.
         */
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
            matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser):
                NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event, matchIdModel, otherSpeedDater)
        
        fun actionGlobalNavigationWardhop(): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationWardhop()
        
        /**
         * shouldShowTabBarOnBack is the only flag in this function that defaults to true, and
         * callId defaults to 0 as a Long. Ten values are forwarded by position, and six of them
         * are adjacent Booleans, so the order here must match the target exactly.
         */
        fun actionGlobalNavigationSingleChat(matchProfile: MatchProfile, callId: Long = 0,
            shouldShowTabBarOnBack: Boolean = true, isFromArchiveScreen: Boolean = false,
            isNewMatch: Boolean = false, isFromItsMutual: Boolean = false, channelId: String = "",
            isUnmatched: Boolean = false, isInSpeedDating: Boolean = false,
            speedDatingUser: SpeedDatingUser? = null,): NavDirections =
            
            MobileNavigationDirections
                .actionGlobalNavigationSingleChat(matchProfile, callId, shouldShowTabBarOnBack,
                    isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched,
                    isInSpeedDating, speedDatingUser)
        
        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
                NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)
        
        /**
         * matchProfile and source are required. Both comments default to null, so the action can
         * be built without either one.
         */
        fun actionGlobalNavigationItsMutual(matchProfile: MatchProfile, source: String,
            isAdmirerTeaser: Boolean = false, myComment: Comment? = null, theirComment: Comment? =
                null,
            isInSpeedDating: Boolean = false): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationItsMutual(matchProfile, source, isAdmirerTeaser, myComment,
                theirComment, isInSpeedDating)
        
        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSpeedDatingSettings()
        
        /**
         * Both Booleans default to false and are passed by position, so swapping them in either
         * signature would invert their meaning.
         */
        fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false, isSpeedDating:
        Boolean = false): NavDirections  = MobileNavigationDirections
            .actionGlobalNavigationPreferences(shouldBeDarkOnExit, isSpeedDating)
        
        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSpeedDatingProfileCard()
        
        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSpeedDatingNotifications()
        
        /**
         * deepLinkType is required, while the SDDeeplink payload is optional and defaults to null.
         */
        fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
            deepLinkData : SDDeeplink? = null): NavDirections = MobileNavigationDirections
            .actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
    }
}
