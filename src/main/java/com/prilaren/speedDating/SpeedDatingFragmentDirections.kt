/*
 * Builds the NavDirections objects used to leave the speed dating screen; the class has a private
 * constructor, so callers only use the companion's factory functions. One action is local: it
 * targets the speed dating list and packs a deep link type plus optional deep link data into a
 * Bundle. Every other factory forwards its arguments unchanged to the matching global action in
 * MobileNavigationDirections. The navigation controller reads actionId and arguments from whatever
 * object is returned.
 */
package com.prilaren.speedDating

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

class SpeedDatingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same deep link type and data are equal.
   */
  private data class ActionNavigationSpeedDatingToNavigationSpeedDatingList(
    val deepLinkType: SpeedDatingDeepLinks,
    val deepLinkData: SDDeeplink? = null
  ) : NavDirections {
    /**
     * Resource id of the action from the speed dating destination to the list destination.
     */
    override val actionId: Int = R.id.action_navigation_speed_dating_to_navigation_speed_dating_list

    /**
     * Recomputed on every read, so each call returns a fresh Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage method is chosen by a runtime type check. An enum type implements
        // Serializable, so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
          result.putParcelable("deepLinkType", this.deepLinkType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
          result.putSerializable("deepLinkType", this.deepLinkType as Serializable)
        } else {
          // Thrown only when SpeedDatingDeepLinks is neither Parcelable nor Serializable.
          throw UnsupportedOperationException(SpeedDatingDeepLinks::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast is to a nullable type, so a null deepLinkData is stored under the key as null
        // rather than failing.
        if (Parcelable::class.java.isAssignableFrom(SDDeeplink::class.java)) {
          result.putParcelable("deepLinkData", this.deepLinkData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SDDeeplink::class.java)) {
          result.putSerializable("deepLinkData", this.deepLinkData as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * The declared return type is the NavDirections interface, so the private data class stays
     * hidden from callers.
     */
    fun actionNavigationSpeedDatingToNavigationSpeedDatingList(
      deepLinkType: SpeedDatingDeepLinks,
      deepLinkData: SDDeeplink? = null
    ): NavDirections =
        ActionNavigationSpeedDatingToNavigationSpeedDatingList(deepLinkType, deepLinkData)

    fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu,
        shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * channelId defaults to an empty string, not null, while matchProfile defaults to null.
     */
    fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

    fun actionGlobalNavigationDates(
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
     * If no action is given, the settings destination receives SettingsAction.NONE.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        com.prilaren.account.SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections
        = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * Only userId and the three flags after it must be given. The source defaults to an empty
     * string and speedDatingUser defaults to null.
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
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
        isMatched, isSameGender, source, shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose,
        isFromDebugMenu, speedDatingUser)

    fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is optional. state tells the target which decline case to show.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser,
        state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Only matchProfile is required. shouldShowTabBarOnBack is the one flag here that defaults to
     * true, and callId defaults to 0.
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
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile, callId,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * myComment and theirComment are both optional and default to null.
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

    fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean
        = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * Takes the same parameters as the local list action above, but resolves through the global
     * action in MobileNavigationDirections instead of the local action id.
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType,
        deepLinkData)
  }
}
