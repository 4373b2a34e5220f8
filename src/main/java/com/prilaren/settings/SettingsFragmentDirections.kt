/*
 * Builds androidx Navigation NavDirections values, each pairing an action id with an argument
 * Bundle, for navigating from the account settings screen. The class cannot be instantiated, so
 * callers use only the companion functions. Two local actions are private data classes that copy
 * their fields into a fresh Bundle under fixed string keys. A third local action carries only an
 * id. Every other function forwards its arguments unchanged, in the same order, to the matching
 * MobileNavigationDirections function and returns that result.
 */
package com.prilaren.settings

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
 * The private constructor means no instance can be made; every entry point is in the companion
 * object.
 */
class SettingsFragmentDirections private constructor() {
  /**
   * Being private, this type is reached only through
   * actionNavigationAccountToNavigationMutualUpSettings and is seen by callers only as
   * NavDirections; as a data class, two instances with equal fields compare equal.
   */
  private data class ActionNavigationAccountToNavigationMutualUpSettings(
    val showNotesPaywall: Boolean = false,
    val showBoostsPaywall: Boolean = false,
    val openPromoCode: Boolean = false,
    val promoCode: String? = null
  ) : NavDirections {
    /**
     * Every instance shares this id; only the Bundle differs between calls.
     */
    override val actionId: Int = R.id.action_navigation_account_to_navigation_mutual_up_settings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names the destination reads; renaming a key here
        // without renaming it there drops that value.
        result.putBoolean("showNotesPaywall", this.showNotesPaywall)
        result.putBoolean("showBoostsPaywall", this.showBoostsPaywall)
        result.putBoolean("openPromoCode", this.openPromoCode)
        // promoCode is nullable and is stored even when null. With all defaults the Bundle holds
        // showNotesPaywall, showBoostsPaywall and openPromoCode as false and promoCode as null.
        result.putString("promoCode", this.promoCode)
        return result
      }
  }

  /**
   * Same pattern as the mutual-up action: private, reached only through its companion factory,
   * with two boolean arguments.
   */
  private data class ActionNavigationAccountToNavigationPreferences(
    val shouldBeDarkOnExit: Boolean = false,
    val isSpeedDating: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_account_to_navigation_preferences

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // For example, a call with shouldBeDarkOnExit = true and isSpeedDating left out yields
        // shouldBeDarkOnExit true and isSpeedDating false.
        result.putBoolean("shouldBeDarkOnExit", this.shouldBeDarkOnExit)
        result.putBoolean("isSpeedDating", this.isSpeedDating)
        return result
      }
  }

  /**
   * Functions named actionNavigationAccount build local actions here; functions named actionGlobal
   * only delegate to MobileNavigationDirections.
   */
  companion object {
    /**
     * The default values repeat those of the data class, so omitting an argument here gives the
     * same value as omitting it in the constructor.
     */
    fun actionNavigationAccountToNavigationPreferences(shouldBeDarkOnExit: Boolean = false,
        isSpeedDating: Boolean = false): NavDirections = ActionNavigationAccountToNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    /**
     * ActionOnlyNavDirections carries the action id with an empty argument Bundle, so this
     * destination receives no arguments.
     */
    fun actionNavigationAccountToNavigationNotificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_account_to_navigation_notification_settings)

    /**
     * Takes the same parameters as actionGlobalNavigationMutualUpSettings below, but builds the
     * local action with its own id instead of delegating.
     */
    fun actionNavigationAccountToNavigationMutualUpSettings(showNotesPaywall: Boolean = false,
        showBoostsPaywall: Boolean = false, openPromoCode: Boolean = false,
        promoCode: String? = null): NavDirections = ActionNavigationAccountToNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    /**
     * From here on, each function passes its parameters through positionally, so changing the
     * order here without changing it in MobileNavigationDirections would swap values.
     */
    fun actionGlobalNavigationVerifyIdentity(isNewUser: Boolean = false, isFromDebugMenu: Boolean =
        false, shouldShowTabBarOnClose: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditProfileHome(): NavDirections = MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    fun actionGlobalNavigationHome(): NavDirections = MobileNavigationDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    fun actionGlobalNavigationChat(matchProfile: MatchProfile? = null, isNewMatch: Boolean = false,
        channelId: String? = ""): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile,
        isNewMatch, channelId)

    /**
     * All six parameters are nullable and default to null, so a call with no arguments is valid.
     */
    fun actionGlobalNavigationDates(matchUserId: String? = null, matchId: String? = null,
        matchName: String? = null, matchPhotoUrl: String? = null, matchProfile: MatchProfile? =
        null, categoryId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId, matchName,
        matchPhotoUrl, matchProfile, categoryId)

    /**
     * With no argument, SettingsAction.NONE is passed.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    fun actionGlobalNavigationMutualUpSettings(showNotesPaywall: Boolean = false,
        showBoostsPaywall: Boolean = false, openPromoCode: Boolean = false, promoCode: String? =
        null): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections
        = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * The first four parameters have no defaults and must always be supplied; the rest are
     * optional.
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
      speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
        isMatched, isSameGender, source, shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser)

    fun actionGlobalNavigationSpeedDating(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * Neither parameter has a default, so shouldVibrate must be given explicitly.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections
        = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is optional and passes through as null when omitted.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser, state:
        DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three parameters are required.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections = MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Only matchProfile is required; shouldShowTabBarOnBack defaults to true, unlike the other
     * boolean flags, which default to false.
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
      speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile, callId,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * Unlike actionGlobalNavigationViewProfile, source has no default here and must be passed.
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

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Takes the same parameters and defaults as the local preferences action, but delegates
     * instead of building the private data class.
     */
    fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean
        = false): NavDirections = MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required, while deepLinkData defaults to null.
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType,
        deepLinkData)
  }
}
