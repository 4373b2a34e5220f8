/*
 * Builds NavDirections objects for the app's global navigation actions so that code working with
 * this package can start any of them without reaching into MobileNavigationDirections itself. Each
 * function in the companion forwards its arguments, in declared order and unchanged, to the
 * function of the same name on MobileNavigationDirections and returns that result as is. No state
 * is kept and no values are checked or rewritten, so calls can happen in any order and any number
 * of times. Default values written here are the only place a call site's omitted arguments get
 * their values before being forwarded.
 */
package com.prilaren.preferences.admirerFilters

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
 * The private constructor keeps the class from being instantiated, so every action is reached
 * through the companion, for example
 * AdmirerFiltersFragmentDirections.actionGlobalNavigationHome().
 */
class AdmirerFiltersFragmentDirections private constructor() {

    /**
     * The companion holds no fields, so each function's result depends only on the arguments
     * passed to it.
     */
    companion object {

        /**
         * All three flags default to false, so a call with no arguments forwards (false, false,
         * false).
         */
        fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false, //default=false
            isFromDebugMenu: Boolean = false, //default=false
            shouldShowTabBarOnClose: Boolean = false //default=false
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu, shouldShowTabBarOnClose)
        }

        fun actionGlobalNavigationEditProfileHome(): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationEditProfileHome()
        }

        fun actionGlobalNavigationHome(): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationHome()
        }

        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()
        }

        /**
         * channelId is nullable but defaults to the empty string, so leaving it out forwards ""
         * while passing null explicitly forwards null.
         */
        fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null, //default=null
            isNewMatch: Boolean = false, //default=false
            channelId: String? = "" //default=""
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)
        }

        /**
         * Every parameter is optional and defaults to null; four of them are String? and are
         * forwarded by position, so named arguments at the call site keep matchUserId, matchId,
         * matchName and matchPhotoUrl from being swapped unnoticed.
         */
        fun actionGlobalNavigationDates(
            matchUserId: String? = null, //default=null
            matchId: String? = null, //default=null
            matchName: String? = null, //default=null
            matchPhotoUrl: String? = null, //default=null
            matchProfile: MatchProfile? = null, //default=null
            categoryId: String? = null //default=null
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId, matchName, matchPhotoUrl, matchProfile, categoryId)
        }

        /**
         * Leaving settingsAction out forwards SettingsAction.NONE.
         */
        fun actionGlobalNavigationSettings(
            settingsAction: SettingsAction = SettingsAction.NONE //default=NONE
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)
        }

        /**
         * The four values are forwarded independently, so openPromoCode = true with promoCode left
         * out forwards (false, false, true, null).
         */
        fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false, //default=false
            showBoostsPaywall: Boolean = false, //default=false
            openPromoCode: Boolean = false, //default=false
            promoCode: String? = null //default=null
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall, showBoostsPaywall, openPromoCode, promoCode)
        }

        /**
         * shouldShowTabBarOnClose defaults to false when omitted.
         */
        fun actionGlobalNavigationPersonalInfo(
            shouldShowTabBarOnClose: Boolean = false //default=false
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)
        }

        /**
         * datePurchased defaults to false when omitted.
         */
        fun actionGlobalNavigationDatesAccount(
            datePurchased: Boolean = false //default=false
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)
        }

        /**
         * The first four parameters have no defaults and must be given; for example ("u1", false,
         * true, false) forwards source "", three false flags and a null speedDatingUser.
         */
        fun actionGlobalNavigationViewProfile(
            userId: String,
            isLoggedInUser: Boolean,
            isMatched: Boolean,
            isSameGender: Boolean,
            source: String = "", //default=""
            shouldShowTabBarOnClose: Boolean = false, //default=false
            shouldSetStatusBarDarkOnClose: Boolean = false, //default=false
            isFromDebugMenu: Boolean = false, //default=false
            speedDatingUser: SpeedDatingUser? = null //default=null
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser, isMatched, isSameGender, source, shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser)
        }

        fun actionGlobalNavigationSpeedDating(): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDating()
        }

        /**
         * speedDatingUser is required here, unlike the nullable one taken by the profile and chat
         * actions.
         */
        fun actionGlobalNavigationSpeedDatingWaitingRoom(
            speedDatingUser: SpeedDatingUser
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)
        }

        /**
         * Both the event and shouldVibrate are required; nothing is defaulted for this action.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(
            event: MatchRequestedEvent,
            shouldVibrate: Boolean
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate)
        }

        fun actionGlobalNavigationSpeedDatingDeclineRequest(
            event: MatchRequestedEvent
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)
        }

        /**
         * speedDatingUser and state are required, while model defaults to null when omitted.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser,
            state: DeclineState,
            model: RejectMatchBody? = null //default=null
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser, state, model)
        }

        /**
         * All three arguments are required and are forwarded in the order event, matchIdModel,
         * otherSpeedDater.
         */
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
            event: MatchRequestedEvent,
            matchIdModel: MatchIdModel,
            otherSpeedDater: SpeedDatingUser
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event, matchIdModel, otherSpeedDater)
        }

        fun actionGlobalNavigationWardhop(): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationWardhop()
        }

        /**
         * shouldShowTabBarOnBack is the only parameter in this object defaulting to true; calling
         * with just a profile forwards callId 0L, true, four false flags, channelId "", two more
         * false flags and a null speedDatingUser.
         */
        fun actionGlobalNavigationSingleChat(
            matchProfile: MatchProfile,
            callId: Long = 0, //default=0
            shouldShowTabBarOnBack: Boolean = true, //default=true
            isFromArchiveScreen: Boolean = false, //default=false
            isNewMatch: Boolean = false, //default=false
            isFromItsMutual: Boolean = false, //default=false
            channelId: String? = "", //default=""
            isUnmatched: Boolean = false, //default=false
            isInSpeedDating: Boolean = false, //default=false
            speedDatingUser: SpeedDatingUser? = null //default=null
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile, callId, shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched, isInSpeedDating, speedDatingUser)
        }

        /**
         * speedDatingUser is required and forwarded unchanged.
         */
        fun actionGlobalNavigationSpeedDatingContinueConversation(
            speedDatingUser: SpeedDatingUser
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)
        }

        /**
         * matchProfile and source are required; a call with only those forwards isAdmirerTeaser
         * false, both comments null and isInSpeedDating false.
         */
        fun actionGlobalNavigationItsMutual(
            matchProfile: MatchProfile,
            source: String,
            isAdmirerTeaser: Boolean = false, //default=false
            myComment: Comment? = null, //default=null
            theirComment: Comment? = null, //default=null
            isInSpeedDating: Boolean = false //default=false
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source, isAdmirerTeaser, myComment, theirComment, isInSpeedDating)
        }

        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()
        }

        /**
         * Both flags default to false, so a bare call forwards (false, false).
         */
        fun actionGlobalNavigationPreferences(
            shouldBeDarkOnExit: Boolean = false, //default=false
            isSpeedDating: Boolean = false //default=false
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit, isSpeedDating)
        }

        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()
        }

        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()
        }

        /**
         * deepLinkType is required while deepLinkData defaults to null, so a call with only the
         * type forwards (type, null).
         */
        fun actionGlobalNavigationSpeedDatingList(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null //default=null
        ): NavDirections{
            return MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
        }
    }
}
