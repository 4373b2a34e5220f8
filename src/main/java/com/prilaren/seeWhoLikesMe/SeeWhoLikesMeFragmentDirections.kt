/*
 * Builds the navigation directions used to leave the see-who-likes-me screen, each one pairing a
 * navigation action id with the arguments for its destination. Two private data classes cover the
 * actions local to this screen and rebuild their argument Bundle from their fields on every read.
 * The companion object is the only entry point: its factories return those classes as plain
 * NavDirections, wrap an argument-free local action, or pass straight through to
 * MobileNavigationDirections for global actions. The argument keys are string literals, so a
 * destination must read each value back under exactly the same key.
 */
package com.prilaren.seeWhoLikesMe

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
 * The private constructor blocks instances, so the class acts only as a namespace for its
 * companion factories.
 */
class SeeWhoLikesMeFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same four field values are equal and hash alike, so
   * identical navigation requests compare equal.
   */
  private data class ActionNavigationSeeWhoLikesMeToNavigationMutualUpSettings(
    val showNotesPaywall: Boolean = false,
    val showBoostsPaywall: Boolean = false,
    val openPromoCode: Boolean = false,
    val promoCode: String? = null
  ) : NavDirections {
    /**
     * The action id is fixed when the instance is built and does not depend on any of the fields.
     */
    override val actionId: Int =
        R.id.action_navigation_see_who_likes_me_to_navigation_mutual_up_settings

    /**
     * Every read builds a new Bundle, so a caller who changes one returned Bundle does not affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // All four keys are always written, even at their defaults; with no arguments the Bundle
        // holds three false booleans and a null promoCode entry.
        result.putBoolean("showNotesPaywall", this.showNotesPaywall)
        result.putBoolean("showBoostsPaywall", this.showBoostsPaywall)
        result.putBoolean("openPromoCode", this.openPromoCode)
        result.putString("promoCode", this.promoCode)
        return result
      }
  }

  /**
   * Carries only the tab-bar flag, which the Bundle stores under the shouldShowTabBarOnClose key.
   */
  private data class ActionNavigationSeeWhoLikesMeToNavigationPersonalInfo(
    val shouldShowTabBarOnClose: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_see_who_likes_me_to_navigation_personal_info

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
        return result
      }
  }

  companion object {
    /**
     * Returns the private class typed as NavDirections, so callers can reach it only through this
     * factory and cannot read its fields.
     */
    fun actionNavigationSeeWhoLikesMeToNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections = ActionNavigationSeeWhoLikesMeToNavigationMutualUpSettings(
        showNotesPaywall, showBoostsPaywall, openPromoCode, promoCode)

    /**
     * With no argument, the Bundle holds shouldShowTabBarOnClose set to false.
     */
    fun actionNavigationSeeWhoLikesMeToNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean =
        false): NavDirections =
        ActionNavigationSeeWhoLikesMeToNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * Needs no data class because the admirer-filters action has no arguments;
     * ActionOnlyNavDirections supplies only the id and an empty Bundle.
     */
    fun actionNavigationSeeWhoLikesMeToNavigationAdmirerFilters(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_see_who_likes_me_to_navigation_admirer_filters)

    /**
     * The global factories from here down build nothing themselves. Each one forwards every
     * parameter explicitly, so the defaults declared here are the values used whenever a caller
     * leaves an argument out.
     */
    fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * Unlike matchProfile, channelId defaults to the empty string rather than null, so a caller
     * that omits it still passes a non-null value.
     */
    fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile,
        isNewMatch, channelId)

    fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId,
        matchName, matchPhotoUrl, matchProfile, categoryId)

    fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * Takes the same four arguments as the local mutual-up settings factory above but routes
     * through the global action rather than this screen's own action id.
     */
    fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    /**
     * Same flag as the local personal-info factory, but routed through the global action.
     */
    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections
        = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * The first four parameters have no defaults, so every caller must supply the user id and the
     * three relationship flags; the rest fall back to empty, false or null.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
        isLoggedInUser, isMatched, isSameGender, source, shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser)

    fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * Both parameters are required; there is no default for shouldVibrate.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * Only the decline model is optional and defaults to null; the user and the decline state must
     * always be given.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser,
        state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required, and they are forwarded in the same order they are
     * declared.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * matchProfile is the only required argument. callId defaults to 0L, and
     * shouldShowTabBarOnBack is the one flag here that defaults to true.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        callId, shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are required; the two comments default to null and both flags
     * default to false.
     */
    fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile,
        source, isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false, so a call with no arguments passes false for each.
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
     * The deep-link type is required, while the deep-link data may be left out and is then passed
     * as null.
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
  }
}
