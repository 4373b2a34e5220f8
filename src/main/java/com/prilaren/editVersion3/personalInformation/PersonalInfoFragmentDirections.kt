/*
 * Builds navigation actions that the personal-info screen hands to a navigation controller. One
 * local action, to the view-profile destination, is carried by a private data class that packs its
 * fields into a Bundle on demand. The companion object exposes factory functions that return only
 * the NavDirections interface, and most of them forward their arguments unchanged to
 * MobileNavigationDirections. Every call yields a new immutable value, and no state is shared
 * between calls.
 */
package com.prilaren.editVersion3.personalInformation

import android.os.Bundle
import android.os.Parcelable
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
 * The private constructor prevents instances, so callers reach every action through the companion
 * functions.
 */
class PersonalInfoFragmentDirections private constructor() {
  /**
   * Being a data class, two instances built with equal arguments compare equal. Only the first
   * four parameters are required, and the defaults here match those of the companion factory that
   * builds it.
   */
  private data class ActionNavigationPersonalInfoToNavigationViewProfile(
    public val userId: String,
    public val isLoggedInUser: Boolean,
    public val isMatched: Boolean,
    public val isSameGender: Boolean,
    public val source: String = "",
    public val shouldShowTabBarOnClose: Boolean = false,
    public val shouldSetStatusBarDarkOnClose: Boolean = false,
    public val isFromDebugMenu: Boolean = false,
    public val speedDatingUser: SpeedDatingUser? = null
  ) : NavDirections {
    /**
     * Resource id of the action in the navigation graph; the navigation controller uses it to
     * choose the destination and the transition.
     */
    override public val actionId: Int =
        R.id.action_navigation_personal_info_to_navigation_view_profile

    /**
     * The getter builds a new Bundle on every read, so edits to a returned Bundle never flow back
     * into this object. The keys must match the argument names the destination reads.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The source value is always written, even when it is the default empty string, so the
        // destination always finds the key and never falls back to its own default.
        result.putString("source", this.source)
        result.putString("userId", this.userId)
        // Boolean flags are always written, including false defaults, so every flag key is present
        // in the Bundle.
        result.putBoolean("isLoggedInUser", this.isLoggedInUser)
        result.putBoolean("isMatched", this.isMatched)
        result.putBoolean("isSameGender", this.isSameGender)
        result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
        result.putBoolean("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
        result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
        // The check is made on the SpeedDatingUser class and not on the value, so the same branch
        // runs on every call. A null user is stored as a null entry through the nullable cast. If
        // the class is both Parcelable and Serializable, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // If SpeedDatingUser is neither Parcelable nor Serializable, no branch runs and the
          // speedDatingUser key is left out entirely.
          result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns the private local action typed as NavDirections, so callers cannot read or copy its
     * fields.
     */
    public fun actionNavigationPersonalInfoToNavigationViewProfile(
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
        ActionNavigationPersonalInfoToNavigationViewProfile(
        userId,
        isLoggedInUser,
        isMatched,
        isSameGender,
        source,
        shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose,
        isFromDebugMenu,
        speedDatingUser,
      )

    /**
     * Each argument is passed explicitly, so when called through here, these defaults override any
     * defaults the global action declares.
     */
    public fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(
        isNewUser,
        isFromDebugMenu,
        shouldShowTabBarOnClose,
      )

    public fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    public fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * With no arguments, this yields a chat action with a null profile, isNewMatch false and an
     * empty channel id.
     */
    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String = "",
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationChat(
        matchProfile,
        isNewMatch,
        channelId,
      )

    /**
     * Every parameter is nullable and defaults to null, so a call with no arguments forwards six
     * nulls.
     */
    public fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDates(
        matchUserId,
        matchId,
        matchName,
        matchPhotoUrl,
        matchProfile,
        categoryId,
      )

    /**
     * The default is SettingsAction.NONE, not null, so the settings action always receives a
     * value.
     */
    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * The three paywall and promo flags default to false, and promoCode defaults to null.
     */
    public fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(
        showNotesPaywall,
        showBoostsPaywall,
        openPromoCode,
        promoCode,
      )

    public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    public fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * Takes the same parameters and defaults as the local view-profile factory above, but builds
     * its directions through MobileNavigationDirections instead of the private class.
     */
    public fun actionGlobalNavigationViewProfile(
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
        MobileNavigationDirections.actionGlobalNavigationViewProfile(
        userId,
        isLoggedInUser,
        isMatched,
        isSameGender,
        source,
        shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose,
        isFromDebugMenu,
        speedDatingUser,
      )

    public fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    /**
     * The user is non-null and has no default, so callers must already hold a SpeedDatingUser.
     */
    public fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * Both the event and the vibration flag are required; neither has a default.
     */
    public fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    public fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * The user and the state are required, while the reject body defaults to null.
     */
    public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser,
        state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required and non-null, and they are forwarded in order.
     */
    public fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Here callId defaults to 0 and shouldShowTabBarOnBack defaults to true, unlike the other
     * flags, which default to false. The matchProfile argument is required and non-null.
     */
    public fun actionGlobalNavigationSingleChat(
      matchProfile: MatchProfile,
      callId: Long = 0,
      shouldShowTabBarOnBack: Boolean = true,
      isFromArchiveScreen: Boolean = false,
      isNewMatch: Boolean = false,
      isFromItsMutual: Boolean = false,
      channelId: String = "",
      isUnmatched: Boolean = false,
      isInSpeedDating: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections =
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
        speedDatingUser,
      )

    public
        /**
         * A single required user is forwarded; there is no default to fall back on.
         */
        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * Unlike the view-profile actions, source is required here and has no empty-string default.
     * Both comments default to null.
     */
    public fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationItsMutual(
        matchProfile,
        source,
        isAdmirerTeaser,
        myComment,
        theirComment,
        isInSpeedDating,
      )

    public fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false, so a call with no arguments asks for a light exit outside speed
     * dating.
     */
    public fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false,
        isSpeedDating: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * The deep-link type is required, and the payload defaults to null, so callers can pass a type
     * without any data.
     */
    public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType,
        deepLinkData)
  }
}
