/*
 * Builds navigation directions for leaving the archive screen. A companion factory packs one
 * chat-screen action into a private NavDirections data class. That class turns its fields into a
 * fresh argument Bundle each time `arguments` is read. Every other factory hands its parameters
 * unchanged to MobileNavigationDirections and returns that result, so callers reach all
 * destinations through one type.
 */
package com.prilaren.chat.archive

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
 * The private constructor prevents instances, so the companion functions are the only entry
 * points.
 */
class ArchiveFragmentDirections private constructor() {
  /**
   * Callers only ever see this as NavDirections. Being a data class, two instances with equal
   * fields compare equal and share a hash code.
   */
  private data class ActionNavigationArchiveToNavigationSingleChat(
    public val matchProfile: MatchProfile,
    public val callId: Long = 0L,
    public val shouldShowTabBarOnBack: Boolean = true,
    public val isFromArchiveScreen: Boolean = false,
    public val isNewMatch: Boolean = false,
    public val isFromItsMutual: Boolean = false,
    public val channelId: String? = "",
    public val isUnmatched: Boolean = false,
    public val isInSpeedDating: Boolean = false,
    public val speedDatingUser: SpeedDatingUser? = null
  ) : NavDirections {
    /**
     * Every instance reports the same action resource id, whatever its field values.
     */
    override val actionId: Int = R.id.action_navigation_archive_to_navigation_single_chat

    /**
     * This getter has no backing field, so each read allocates and fills a new Bundle. Changes
     * made to one returned Bundle do not carry into the next read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class MatchProfile, not on the runtime object. Parcelable
        // is tested first, so a type implementing both interfaces is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
          result.putParcelable("matchProfile", this.matchProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java))
            {
          // This branch is reached only when MatchProfile is Serializable but not Parcelable.
          result.putSerializable("matchProfile", this.matchProfile as Serializable)
        } else {
          // The failure surfaces only when `arguments` is read, not when the factory builds the
          // instance.
          throw UnsupportedOperationException(MatchProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Each key string is the same as its property name. Renaming a key changes what any reader
        // of this Bundle must look up.
        result.putLong("callId", this.callId)
        result.putBoolean("shouldShowTabBarOnBack", this.shouldShowTabBarOnBack)
        result.putBoolean("isFromArchiveScreen", this.isFromArchiveScreen)
        result.putBoolean("isNewMatch", this.isNewMatch)
        result.putBoolean("isFromItsMutual", this.isFromItsMutual)
        // A null channelId is stored as a null entry under this key. The default is an empty
        // string, not null.
        result.putString("channelId", this.channelId)
        result.putBoolean("isUnmatched", this.isUnmatched)
        result.putBoolean("isInSpeedDating", this.isInSpeedDating)
        // Unlike matchProfile, a SpeedDatingUser type that is neither Parcelable nor Serializable
        // does not throw. The key is simply left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // The nullable cast lets the default null through, so with no speed-dating user the key
          // is present but maps to null.
          result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
        }
        // For a call with only matchProfile, the Bundle holds callId 0, shouldShowTabBarOnBack
        // true, and the six other flags false. It also holds channelId "" and speedDatingUser null
        // beside the profile.
        return result
      }
  }

  /**
   * Apart from the first function, every factory here delegates to MobileNavigationDirections.
   * Each passes all of its arguments positionally, in the same order it received them.
   */
  public companion object {
    /**
     * The defaults declared here are the ones that take effect. Each parameter is forwarded in
     * declaration order into the private data class constructor.
     */
    public fun actionNavigationArchiveToNavigationSingleChat(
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
    ): NavDirections = ActionNavigationArchiveToNavigationSingleChat(
        matchProfile,
        callId,
        shouldShowTabBarOnBack,
        isFromArchiveScreen,
        isNewMatch,
        isFromItsMutual,
        channelId,
        isUnmatched,
        isInSpeedDating,
        speedDatingUser
    )

    /**
     * Every argument is passed explicitly, so any defaults MobileNavigationDirections declares for
     * this action are never used from this path.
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
     * Unlike the archive chat action, matchProfile may be null here, and null is its default.
     */
    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

    /**
     * All six arguments are optional and default to null, so a call with no arguments forwards six
     * nulls.
     */
    public fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId, matchName,
        matchPhotoUrl, matchProfile, categoryId)

    /**
     * When no action is given, SettingsAction.NONE is forwarded.
     */
    public
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    public fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    public
        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    public
        fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * The first four arguments are required. The rest default to an empty source, three false
     * flags and a null speedDatingUser.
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
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
        isMatched, isSameGender, source, shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose,
        isFromDebugMenu, speedDatingUser)

    public fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    public
        fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    public fun
        actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    public
        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * Only model is optional. It defaults to null and is forwarded in third position after state.
     */
    public
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser,
        state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required and forwarded in the same order.
     */
    public
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * This takes the same parameters and defaults as the archive chat action above. It returns
     * MobileNavigationDirections' result, not an instance of the private data class.
     */
    public fun actionGlobalNavigationSingleChat(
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
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile, callId,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    public fun
        actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * Both comments default to null and isAdmirerTeaser and isInSpeedDating default to false.
     * matchProfile and source must always be supplied.
     */
    public fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    public
        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false and are forwarded positionally. Swapping their order would swap
     * their meaning at the destination.
     */
    public
        fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false, isSpeedDating:
        Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    public
        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public
        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * The deep-link type is required, while its data defaults to null.
     */
    public fun
        actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
  }
}
