/*
 * Supplies the navigation actions available from the events screen, each returned as a
 * NavDirections value that a caller hands to a NavController to move to another destination. One
 * action is local and builds its value directly from a resource id. Every other action is global
 * and simply forwards its arguments, in the same order, to the matching factory in
 * MobileNavigationDirections, so both must change together. No state is kept, and every call
 * returns a fresh value.
 */
package com.prilaren.events

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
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
 * The private constructor means the class is never instantiated; callers reach every action
 * through the companion, as in EventsFragmentDirections.actionGlobalNavigationHome().
 */
class EventsFragmentDirections private constructor() {
  companion object {
    /**
     * This is the only action tied to the events screen itself. ActionOnlyNavDirections carries
     * just the action id with an empty arguments bundle, so the ticket destination receives no
     * data from here.
     */
    public fun actionNavigationEventsToNavigationEventTicket(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_events_to_navigation_event_ticket)

    /**
     * All three flags default to false, so a bare call matches passing (false, false, false) to
     * the delegate.
     */
    public fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    /**
     * adId defaults to null, and a null value is forwarded unchanged to the delegate.
     */
    public fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    public fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    /**
     * channelId defaults to an empty string rather than null. Omitting it forwards "", while
     * passing null explicitly forwards null, so callers get two distinct values.
     */
    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
        channelId)

    /**
     * With no argument, SettingsAction.NONE is forwarded.
     */
    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * promoCode is independent of openPromoCode here. Both values are forwarded as given, with no
     * check that a code exists when the flag is true.
     */
    public fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * Forwarding is positional, so this parameter order must match the delegate's exactly. Many
     * neighbours share a type, for example isMatched and isSameGender are both Boolean, and
     * swapping them would still compile while delivering the wrong flags. Only the first six
     * parameters are required, and the rest take the defaults shown.
     */
    public fun actionGlobalNavigationViewProfile(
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
        isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser, shouldShowTabBarOnClose,
        isFromBoost, isFromNoteTab, isSharedProfile, shouldSetStatusBarDarkOnClose, isFromDebugMenu,
        speedDatingUser, sharedTraitsCount, sharedTags, otherTags, userExtra)

    /**
     * The speed-dating list action below has the same two parameters but leads to a different
     * destination, so picking between them chooses the screen, not the data.
     */
    public fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

    public fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    /**
     * None of the parameters has a default, so callers must supply the event, the vibrate flag and
     * a message, which may be null.
     */
    public fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean,
      message: String?
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate,
        message)

    public fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is the only optional parameter and defaults to null, while the user and DeclineState
     * are always required.
     */
    public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three values are required and are forwarded in the order event, match id and other user.
     */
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
     * shouldShowTabBarOnBack is the only flag here that defaults to true, so omitting it keeps the
     * tab bar visible on back. channelId again defaults to "", not null.
     */
    public fun actionGlobalNavigationSingleChat(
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
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched,
        isInSpeedDating, speedDatingUser)

    public fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * Both comments default to null, so a match can be shown without either side's comment.
     */
    public fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    public fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false, so the plain filters screen is requested unless isSpeedDating
     * is set.
     */
    public fun actionGlobalNavigationFilters(
      shouldBeDarkOnExit: Boolean = false,
      isSpeedDating: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit, isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required, and deepLinkData defaults to null when the link carries no
     * payload.
     */
    public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

    /**
     * Takes no arguments and forwards nothing beyond the action itself.
     */
    public fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
