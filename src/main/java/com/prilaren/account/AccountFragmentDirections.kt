/*
 * Builds the navigation actions the account screen can fire, each as a NavDirections value pairing
 * a destination action id with the arguments Bundle the target screen reads. Four local actions
 * are private data classes whose arguments getter copies their fields into a new Bundle under
 * fixed string keys. Two local actions take no arguments and use ActionOnlyNavDirections. Every
 * global action is passed unchanged to MobileNavigationDirections, so callers reach shared
 * destinations through the same entry point and only ever see the NavDirections interface.
 */
package com.prilaren.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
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
 * The private constructor leaves the companion object as the only way in; no instance of this
 * class is made anywhere in it.
 */
class AccountFragmentDirections private constructor() {
  /**
   * Holds the arguments for opening a profile from the account screen. The first four fields are
   * required and the rest use the same defaults as the factory below, so omitted arguments still
   * produce a full Bundle. As a data class, two instances with equal fields compare equal.
   */
  private data class ActionNavigationAccountToNavigationViewProfile(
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
    /**
     * This is a fixed resource id for the account-to-profile action and does not depend on any
     * field.
     */
    override val actionId: Int = R.id.action_navigation_account_to_navigation_view_profile

    /**
     * The Bundle is rebuilt on every read, so each access returns a new Bundle, and changes made
     * to it do not affect this object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each key must match the argument name the destination reads. Renaming one side without
        // the other silently loses the value. source is written even when it keeps its empty
        // default.
        result.putString("source", this.source)
        result.putString("userId", this.userId)
        result.putBoolean("isLoggedInUser", this.isLoggedInUser)
        result.putBoolean("isMatched", this.isMatched)
        result.putBoolean("isSameGender", this.isSameGender)
        result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
        result.putBoolean("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
        result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
        // The type test checks the declared class, not the value, so every call takes the same
        // branch. When speedDatingUser is null, a null value is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // If SpeedDatingUser is neither Parcelable nor Serializable, no speedDatingUser entry is
          // written and the destination finds the key missing.
          result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
        }
        return result
      }
  }

  /**
   * Holds the arguments for going from the main menu to the mutual-up settings screen. All four
   * are optional: the flags default to false and promoCode to null.
   */
  private data class ActionNavigationMainMenuToNavigationMutualUpSettings(
    val showNotesPaywall: Boolean = false,
    val showBoostsPaywall: Boolean = false,
    val openPromoCode: Boolean = false,
    val promoCode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_main_menu_to_navigation_mutual_up_settings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showNotesPaywall", this.showNotesPaywall)
        result.putBoolean("showBoostsPaywall", this.showBoostsPaywall)
        result.putBoolean("openPromoCode", this.openPromoCode)
        // A null promoCode is still stored, so the key is present with a null value rather than
        // absent. For example, calling with only openPromoCode = true yields
        // showNotesPaywall=false, showBoostsPaywall=false, openPromoCode=true and promoCode=null.
        result.putString("promoCode", this.promoCode)
        return result
      }
  }

  /**
   * Holds the arguments for opening preferences from the main menu. Both flags are written on
   * every build, so the destination always gets explicit values even when the defaults are used.
   */
  private data class ActionNavigationMainMenuToNavigationPreferences(
    val shouldBeDarkOnExit: Boolean = false,
    val isSpeedDating: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_main_menu_to_navigation_preferences

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldBeDarkOnExit", this.shouldBeDarkOnExit)
        result.putBoolean("isSpeedDating", this.isSpeedDating)
        return result
      }
  }

  /**
   * Holds the arguments for opening identity verification from the main menu. It carries the same
   * three flags as actionGlobalNavigationVerifyIdentity below but produces its own local action
   * id.
   */
  private data class ActionNavigationMainMenuToNavigationVerifyIdentity(
    val isNewUser: Boolean = false,
    val isFromDebugMenu: Boolean = false,
    val shouldShowTabBarOnClose: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_main_menu_to_navigation_verify_identity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isNewUser", this.isNewUser)
        result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
        result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
        return result
      }
  }

  /**
   * Local factories build the private classes above or an ActionOnlyNavDirections. Global
   * factories pass their arguments to MobileNavigationDirections in the same order.
   */
  companion object {
    public fun actionNavigationMainMenuToNavigationPreferences(
      shouldBeDarkOnExit: Boolean = false,
      isSpeedDating: Boolean = false
    ): NavDirections =
        ActionNavigationMainMenuToNavigationPreferences(shouldBeDarkOnExit, isSpeedDating)

    /**
     * Settings takes no arguments here, so the id alone is enough and the resulting arguments
     * Bundle is empty.
     */
    public fun actionNavigationMainMenuToNavigationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_menu_to_navigation_settings)

    public fun actionNavigationMainMenuToNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections = ActionNavigationMainMenuToNavigationMutualUpSettings(
        showNotesPaywall,
        showBoostsPaywall,
        openPromoCode,
        promoCode
    )

    public fun actionNavigationMainMenuToNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = ActionNavigationMainMenuToNavigationVerifyIdentity(
        isNewUser,
        isFromDebugMenu,
        shouldShowTabBarOnClose
    )

    /**
     * Differs from actionGlobalNavigationViewProfile only in the action it produces. This one uses
     * the account-to-profile action id, while the global one is built through
     * MobileNavigationDirections.
     */
    public fun actionNavigationAccountToNavigationViewProfile(
      userId: String,
      isLoggedInUser: Boolean,
      isMatched: Boolean,
      isSameGender: Boolean,
      source: String = "",
      shouldShowTabBarOnClose: Boolean = false,
      shouldSetStatusBarDarkOnClose: Boolean = false,
      isFromDebugMenu: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections = ActionNavigationAccountToNavigationViewProfile(
        userId, isLoggedInUser, isMatched, isSameGender, source, shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser
    )

    /**
     * Opens the debug menu with no arguments; the action id alone identifies the route.
     */
    public fun actionNavigationAccountToNavigationDebugMenu(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_account_to_navigation_debug_menu)

    /**
     * From here on, each global factory holds no logic of its own and forwards its arguments,
     * defaults included, to the matching MobileNavigationDirections function. Any change to an
     * argument list there has to be mirrored here.
     */
    public fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu,
        shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    public fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * If a caller omits channelId, it is passed as an empty string rather than null. An explicit
     * null is still accepted.
     */
    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
        channelId)

    public fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId,
        matchName, matchPhotoUrl, matchProfile, categoryId)

    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    public fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    public fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    public fun actionGlobalNavigationViewProfile(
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

    public fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    /**
     * Requires a non-null SpeedDatingUser, whereas the view-profile factories accept null for that
     * argument.
     */
    public fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    public fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    public fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is the only optional argument and defaults to null; speedDatingUser and state must be
     * given.
     */
    public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser,
        state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    public
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * callId defaults to 0 and shouldShowTabBarOnBack to true. That is the only Boolean parameter
     * in these factories whose default is true.
     */
    public fun actionGlobalNavigationSingleChat(
      matchProfile: MatchProfile,
      callId: Long = 0,
      shouldShowTabBarOnBack: Boolean = true,
      isFromArchiveScreen: Boolean = false,
      isNewMatch: Boolean = false,
      isFromItsMutual: Boolean = false,
      channelId: String? = "",
      isUnmatched: Boolean = false,
      isInSpeedDating: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile, callId,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    public fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser:
        SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are required. Both comments default to null and the two flags
     * default to false.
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

    public fun actionGlobalNavigationPreferences(
      shouldBeDarkOnExit: Boolean = false,
      isSpeedDating: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit, isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType must be given, while deepLinkData may be left null.
     */
    public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
  }
}
