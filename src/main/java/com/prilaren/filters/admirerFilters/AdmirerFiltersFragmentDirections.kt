/*
 * Exposes every global navigation action to the admirer-filters screen as a NavDirections builder
 * that forwards its arguments unchanged to MobileNavigationDirections. No state is kept and the
 * functions can be called in any order; each call simply returns whatever the global action
 * builds. Every argument is passed by position, so the defaults declared here are exactly what
 * reach the global action when a caller omits one. Adding, removing or reordering a parameter
 * requires matching the positional call on the same line.
 */
package com.prilaren.filters.admirerFilters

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
 * The private constructor blocks instantiation, so all access goes through the companion object's
 * functions.
 */
class AdmirerFiltersFragmentDirections private constructor() {
  companion object {
    /**
     * All three flags default to false and are forwarded in the declared order.
     */
    fun actionGlobalNavigationVerifyIdentity(
        isNewUser: Boolean = false,
        isFromDebugMenu: Boolean = false,
        shouldShowTabBarOnClose: Boolean = false,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
            isFromDebugMenu, shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    /**
     * adId is nullable and defaults to null, which is passed through unchanged.
     */
    fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    /**
     * Argument-less actions only wrap the global action and carry no extra data.
     */
    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    /**
     * matchProfile may be null here, unlike the single-chat action where it is required; channelId
     * defaults to an empty string rather than null.
     */
    fun actionGlobalNavigationChat(
        matchProfile: MatchProfile? = null,
        isNewMatch: Boolean = false,
        channelId: String? = "",
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile,
        isNewMatch, channelId)

    /**
     * When omitted, the action is built with SettingsAction.NONE.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * promoCode and openPromoCode are forwarded independently as received; nothing here checks
     * that one implies the other.
     */
    fun actionGlobalNavigationMutualUpSettings(
        showNotesPaywall: Boolean = false,
        showBoostsPaywall: Boolean = false,
        openPromoCode: Boolean = false,
        promoCode: String? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
            showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections
        =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * userId and the five Boolean flags after it have no defaults and must be supplied; the
     * remaining thirteen are optional and forwarded in this exact order, so swapping two adjacent
     * Booleans in either signature would silently mix flags. For example, a call giving only the
     * six required values passes source as an empty string, every later flag as false,
     * sharedTraitsCount as 0, and speedDatingUser, both tag arrays and userExtra as null.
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
        userExtra: PotentialMatch? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
        isLoggedInUser, isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser,
        shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount,
        sharedTags, otherTags, userExtra)

    /**
     * deepLinkType is required while deepLinkData is optional, the same shape as the speed-dating
     * list action further down.
     */
    fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

    /**
     * A non-null SpeedDatingUser is required; there is no default.
     */
    fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    /**
     * shouldVibrate has no default, and message must be passed explicitly even though it may be
     * null.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(
        event: MatchRequestedEvent,
        shouldVibrate: Boolean,
        message: String?,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
            shouldVibrate, message)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * speedDatingUser and state are required; model defaults to null when omitted.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
        speedDatingUser: SpeedDatingUser,
        state: DeclineState,
        model: RejectMatchBody? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
            state, model)

    /**
     * All three arguments are required and are passed in order: event, match id, then the other
     * dater.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
        event: MatchRequestedEvent,
        matchIdModel: MatchIdModel,
        otherSpeedDater: SpeedDatingUser,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
            matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Only matchProfile is required; shouldShowTabBarOnBack is the one flag in this class that
     * defaults to true, and channelId defaults to an empty string rather than null.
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
        speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are both required, whereas the profile-view action gives source a
     * default; the two comments are optional and null when omitted.
     */
    fun actionGlobalNavigationItsMutual(
        matchProfile: MatchProfile,
        source: String,
        isAdmirerTeaser: Boolean = false,
        myComment: Comment? = null,
        theirComment: Comment? = null,
        isInSpeedDating: Boolean = false,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
            isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false and are passed positionally, so their order must stay aligned
     * with the global action's parameters.
     */
    fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean =
        false): NavDirections = MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit,
        isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * Mirrors the speed-dating action's signature, with the deep-link data optional and null by
     * default.
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

    fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
