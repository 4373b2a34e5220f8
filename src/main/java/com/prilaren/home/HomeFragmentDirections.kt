/*
 * Builds the navigation requests that leave the home screen, each pairing a fixed action id with
 * typed arguments. Each private data class keeps its fields and writes them into a fresh Bundle,
 * under fixed string keys, whenever `arguments` is read. The companion functions are the only way
 * in: they build those classes and return them as plain NavDirections. Actions that are not
 * specific to home are forwarded to MobileNavigationDirections, so callers can reach every action
 * from this one object. Because the classes are data classes, two requests with equal fields are
 * equal.
 */
package com.prilaren.home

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
 * The private constructor means this class is never instantiated; it is used only through its
 * companion object.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Opens chat from home. Every field is optional, and `channelId` defaults to an empty string
   * rather than null, so the receiver sees "" unless a caller passes null explicitly.
   */
  private data class ActionNavigationHomeToNavigationChat(
    val matchProfile: MatchProfile? = null,
    val isNewMatch: Boolean = false,
    val channelId: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_home_to_navigation_chat

    /**
     * This getter builds a new Bundle on every read, so later changes in the destination's copy
     * never reach these fields.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // MatchProfile's type is checked at run time to pick the Bundle method. If it is neither
      // Parcelable nor Serializable, there is no else branch here, so the key is simply left out.
      // A null profile is still written as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
        result.putParcelable("matchProfile", this.matchProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
        result.putSerializable("matchProfile", this.matchProfile as Serializable?)
      }
      result.putBoolean("isNewMatch", this.isNewMatch)
      // A null `channelId` is stored as a null string; the default stores "".
      result.putString("channelId", this.channelId)
      return result
    }
  }

  /**
   * Opens the mutual-match screen. Here `matchProfile` and `source` are required, while the
   * comments and flags are optional.
   */
  private data class ActionNavigationHomeToNavigationItsMutual(
    val matchProfile: MatchProfile,
    val source: String,
    val isAdmirerTeaser: Boolean = false,
    val myComment: Comment? = null,
    val theirComment: Comment? = null,
    val isInSpeedDating: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_home_to_navigation_its_mutual

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isAdmirerTeaser", this.isAdmirerTeaser)
      // The same type check runs separately for each comment key. Null comments are written as
      // null values. If Comment fits neither interface, both comment keys are left out without an
      // error.
      if (Parcelable::class.java.isAssignableFrom(Comment::class.java)) {
        result.putParcelable("myComment", this.myComment as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Comment::class.java)) {
        result.putSerializable("myComment", this.myComment as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(Comment::class.java)) {
        result.putParcelable("theirComment", this.theirComment as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Comment::class.java)) {
        result.putSerializable("theirComment", this.theirComment as Serializable?)
      }
      // Unlike the optional profile in the chat action, this non-null profile is cast without `?`.
      // If MatchProfile fits neither interface, an exception is thrown when `arguments` is read,
      // typically during navigation, not when the request is built.
      if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
        result.putParcelable("matchProfile", this.matchProfile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
        result.putSerializable("matchProfile", this.matchProfile as Serializable)
      } else {
        throw UnsupportedOperationException("${MatchProfile::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isInSpeedDating", this.isInSpeedDating)
      result.putString("source", this.source)
      return result
    }
  }

  /**
   * Opens a media preview. Both fields are required and have no defaults, so the destination
   * always receives an explicit `url` and flag.
   */
  private data class ActionNavigationHomeToNavigationMediaPreview(
    val url: String,
    val isInstagramMedia: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_home_to_navigation_media_preview

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      result.putBoolean("isInstagramMedia", this.isInstagramMedia)
      return result
    }
  }

  /**
   * Opens personal info with a single flag, stored even when it is false.
   */
  private data class ActionNavigationHomeToNavigationPersonalInfo(
    val shouldShowTabBarOnClose: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_home_to_navigation_personal_info

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
      return result
    }
  }

  /**
   * Opens preferences. Both flags default to false and are always written, so the destination
   * never sees a missing key.
   */
  private data class ActionNavigationHomeToNavigationPreferences(
    val shouldBeDarkOnExit: Boolean = false,
    val isSpeedDating: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_home_to_navigation_preferences

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("shouldBeDarkOnExit", this.shouldBeDarkOnExit)
      result.putBoolean("isSpeedDating", this.isSpeedDating)
      return result
    }
  }

  /**
   * Opens identity verification. All three flags are written on every read, including false
   * values.
   */
  private data class ActionNavigationHomeToNavigationVerifyIdentity(
    val isNewUser: Boolean = false,
    val isFromDebugMenu: Boolean = false,
    val shouldShowTabBarOnClose: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_home_to_navigation_verify_identity

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isNewUser", this.isNewUser)
      result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
      result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
      return result
    }
  }

  /**
   * Opens a profile view. The user id and the three match or identity flags are required; the rest
   * default to "", false or null.
   */
  private data class ActionNavigationHomeToNavigationViewProfile(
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
    override val actionId: Int = R.id.action_navigation_home_to_navigation_view_profile

    override val arguments: Bundle get() {
      val result = Bundle()
      // Key order does not matter because a Bundle is looked up by key; `source` is written even
      // when it is the default "".
      result.putString("source", this.source)
      result.putString("userId", this.userId)
      result.putBoolean("isLoggedInUser", this.isLoggedInUser)
      result.putBoolean("isMatched", this.isMatched)
      result.putBoolean("isSameGender", this.isSameGender)
      result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
      result.putBoolean("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
      result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
      // As with the profile in the chat action, a null speed-dating user is stored as a null value
      // when the type is Parcelable or Serializable, and the key is left out if it is neither.
      if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
        result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
        result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
      }
      return result
    }
  }

  /**
   * These factories return the NavDirections interface, so callers never see the private classes.
   * Their defaults match the data class defaults one for one.
   */
  companion object {
    /**
     * For example, calling it with no arguments gives a request whose Bundle holds a null profile,
     * false and "".
     */
    fun actionNavigationHomeToNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = ActionNavigationHomeToNavigationChat(matchProfile, isNewMatch, channelId)

    /**
     * Both arguments must be given here, matching the data class.
     */
    fun actionNavigationHomeToNavigationMediaPreview(url: String, isInstagramMedia: Boolean):
        NavDirections = ActionNavigationHomeToNavigationMediaPreview(url, isInstagramMedia)

    /**
     * This action carries no arguments, so it uses ActionOnlyNavDirections with only the action id
     * instead of a dedicated data class.
     */
    fun actionNavigationHomeToNavigationNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_notifications)

    /**
     * The home-specific verify action; `actionGlobalNavigationVerifyIdentity` below takes the same
     * three flags but goes through MobileNavigationDirections.
     */
    fun actionNavigationHomeToNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = ActionNavigationHomeToNavigationVerifyIdentity(isNewUser, isFromDebugMenu,
        shouldShowTabBarOnClose)

    /**
     * Field order in the call must follow the data class constructor, because the arguments are
     * passed by position.
     */
    fun actionNavigationHomeToNavigationViewProfile(
      userId: String,
      isLoggedInUser: Boolean,
      isMatched: Boolean,
      isSameGender: Boolean,
      source: String = "",
      shouldShowTabBarOnClose: Boolean = false,
      shouldSetStatusBarDarkOnClose: Boolean = false,
      isFromDebugMenu: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections = ActionNavigationHomeToNavigationViewProfile(userId, isLoggedInUser, isMatched,
        isSameGender, source, shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose,
        isFromDebugMenu, speedDatingUser)

    fun actionNavigationHomeToNavigationPreferences(
      shouldBeDarkOnExit: Boolean = false,
      isSpeedDating: Boolean = false
    ): NavDirections = ActionNavigationHomeToNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    /**
     * Creates the home-specific personal-info request; its global counterpart appears further
     * down.
     */
    fun actionNavigationHomeToNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections = ActionNavigationHomeToNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * Requires the profile and source, which the arguments getter reads without null checks.
     */
    fun actionNavigationHomeToNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false
    ): NavDirections = ActionNavigationHomeToNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    /**
     * Each global wrapper passes every parameter explicitly. So the defaults declared in this file
     * are the ones that apply, even if MobileNavigationDirections declares different ones.
     */
    fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    /**
     * Argument-free global actions simply return whatever MobileNavigationDirections builds.
     */
    fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * A chat request sent through the global action; this differs from
     * `actionNavigationHomeToNavigationChat`, which uses the home-specific action id.
     */
    fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
        channelId)

    /**
     * Every date argument is optional and defaults to null, so callers pass only what they know
     * about the match.
     */
    fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId,
        matchName, matchPhotoUrl, matchProfile, categoryId)

    /**
     * If no settings action is given, SettingsAction.NONE is passed along.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * The three paywall and promo flags default to false, and `promoCode` defaults to null.
     */
    fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * `datePurchased` defaults to false unless the caller says otherwise.
     */
    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * Same parameter list and defaults as the home-specific profile action, but routed through the
     * global action id.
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

    /**
     * A speed-dating user is required for the waiting room; no default is offered.
     */
    fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * Both the requested event and the vibration flag must be provided.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * The decline state is required, while the reject body is optional and defaults to null.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser,
        state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three values are required to open the accepted-request screen.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Here `callId` defaults to 0L and `shouldShowTabBarOnBack` defaults to true, unlike the false
     * defaults of the other flags in this file.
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

    /**
     * Continuing a conversation requires the speed-dating user.
     */
    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * Mirrors the home-specific mutual-match factory but goes through the global action.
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
     * Same two flags as the home-specific preferences action, both defaulting to false.
     */
    fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false, isSpeedDating:
        Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * The deep-link type is required, and the deep-link data defaults to null when the link
     * carries none.
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
  }
}
