/*
 * Gives the event ticket screen its navigation actions, each a one-line pass-through that hands
 * its arguments unchanged, and in the same order, to the matching global action in
 * MobileNavigationDirections and returns the NavDirections that call builds. The private
 * constructor leaves the companion functions as the only entry points, so callers write
 * EventTicketFragmentDirections.actionX(...) and pass the result to navigation. Defaults are
 * declared again in these signatures, so an argument a caller leaves out takes the value written
 * here and is then passed explicitly.
 */
package com.prilaren.events.eventTicket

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

class EventTicketFragmentDirections private constructor() {
  companion object {
    /**
     * All three flags default to false and are forwarded by position, so reordering the parameters
     * in either signature would silently swap what each Boolean means.
     */
    fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    /**
     * adId defaults to null and is passed through as it is.
     */
    fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    /**
     * channelId defaults to an empty string rather than null, so a caller that omits it and one
     * that passes null send different values onward.
     */
    fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
        channelId)

    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * The three Booleans and promoCode are forwarded independently; this wrapper does not check
     * that promoCode is set when openPromoCode is true.
     */
    fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * Only the first six arguments are required; the other thirteen default to an empty string,
     * false, zero or null. Everything is forwarded strictly by position, so adding or moving a
     * parameter means changing this list and the forwarded call in the same order, or neighbouring
     * Booleans would land in each other's slots.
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
      userExtra: PotentialMatch? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
        isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser,
        shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount,
        sharedTags, otherTags, userExtra)

    /**
     * deepLinkType is required while deepLinkData may be left out, the same pairing used by
     * actionGlobalNavigationSpeedDatingList.
     */
    fun actionGlobalNavigationSpeedDating(
      deepLinkType: SpeedDatingDeepLinks,
      deepLinkData: SDDeeplink? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType,
        deepLinkData)

    fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    /**
     * No defaults here: every caller must give shouldVibrate and message, though message may be
     * null.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean,
      message: String?
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate, message)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is the only optional argument and defaults to null.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Unlike the other flags in this file, shouldShowTabBarOnBack defaults to true; channelId
     * again defaults to an empty string, as in actionGlobalNavigationChat.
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
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * source has no default here, unlike in actionGlobalNavigationViewProfile, so every caller
     * must supply it.
     */
    fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false and are forwarded in the order shouldBeDarkOnExit,
     * isSpeedDating.
     */
    fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean =
        false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit, isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    fun actionGlobalNavigationSpeedDatingList(
      deepLinkType: SpeedDatingDeepLinks,
      deepLinkData: SDDeeplink? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType,
        deepLinkData)

    fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
