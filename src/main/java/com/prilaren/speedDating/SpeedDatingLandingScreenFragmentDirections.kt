/*
 * Builds the navigation actions that start from the speed-dating landing screen. One local action
 * to the speed-dating list packs its arguments into a Bundle here, and the global actions pass
 * their parameters straight to MobileNavigationDirections. A caller gets a NavDirections from a
 * companion function and hands it to a NavController, which reads actionId to find the destination
 * and arguments for its inputs. The private constructor leaves the companion object as the only
 * entry point.
 */
package com.prilaren.speedDating

import android.os.Bundle
import android.os.Parcelable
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
import java.io.Serializable

class SpeedDatingLandingScreenFragmentDirections private constructor() {
  /**
   * This is a data class, so two actions with equal deep-link type and data compare equal. It is
   * private, so callers only ever see it as the NavDirections returned by the companion factory.
   */
  private data class ActionNavigationSpeedDatingToNavigationSpeedDatingList(
    val deepLinkType: SpeedDatingDeepLinks,
    val deepLinkData: SDDeeplink? = null
  ) : NavDirections {
    /**
     * The navigation graph resolves this resource id to the action from this screen to the list
     * destination. Renaming the action in the graph means updating this reference too.
     */
    override val actionId: Int = R.id.action_navigation_speed_dating_to_navigation_speed_dating_list

    /**
     * A new Bundle is built on every read, so each caller gets its own copy. The keys deepLinkType
     * and deepLinkData must match the argument names the list destination reads back.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage format is chosen by checking the declared class, not the runtime value.
        // Parcelable wins if the class implements it, otherwise Serializable is used. A Kotlin
        // enum falls into the Serializable branch because Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
          result.putParcelable("deepLinkType", this.deepLinkType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
          result.putSerializable("deepLinkType", this.deepLinkType as Serializable)
        } else {
          // This is thrown when the arguments are read, not when the action is constructed. An
          // unsupported type therefore fails only when navigation actually asks for the Bundle.
          throw UnsupportedOperationException(SpeedDatingDeepLinks::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The optional data uses the same class-based choice, but the value may be null and is
        // then stored as null under its key. When neither interface applies, nothing is written
        // for deepLinkData and no exception is raised, unlike the required type above.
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
     * This is the only way to create the local action. When deepLinkData is left at its null
     * default and one of the two branches applies, the key is still present in the Bundle with a
     * null value.
     */
    fun actionNavigationSpeedDatingToNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        ActionNavigationSpeedDatingToNavigationSpeedDatingList(deepLinkType, deepLinkData)

    /**
     * From here on, each function repeats a global action's defaults and forwards every argument
     * unchanged to MobileNavigationDirections. The result is the same directions any screen would
     * get by calling that object directly.
     */
    fun actionGlobalNavigationVerifyIdentity(isNewUser: Boolean = false,
        isFromDebugMenu: Boolean = false, shouldShowTabBarOnClose: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    /**
     * channelId defaults to an empty string rather than null. A destination that only checks for
     * null will therefore receive the empty value when the caller omits it.
     */
    fun actionGlobalNavigationChat(matchProfile: MatchProfile? = null, isNewMatch: Boolean =
        false, channelId: String? = ""): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    fun actionGlobalNavigationMutualUpSettings(showNotesPaywall: Boolean = false,
        showBoostsPaywall: Boolean = false, openPromoCode: Boolean = false, promoCode: String? =
        null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections
        = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * All nineteen arguments are passed positionally, and the first six have no defaults. The
     * order here must stay aligned with the delegate's parameter list, because swapping two
     * Boolean positions would still compile but send the wrong flags.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
        isLoggedInUser, isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser,
        shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount,
        sharedTags, otherTags, userExtra)

    fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks, deepLinkData: SDDeeplink? = null): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

    fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean, message: String?): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate, message)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model defaults to null, so callers without a RejectMatchBody can leave it out. The user and
     * state must always be supplied.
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
     * shouldShowTabBarOnBack is the only Boolean in this file that defaults to true. channelId
     * again defaults to an empty string rather than null.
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
     * Only matchProfile and source are required. Both comments default to null and isInSpeedDating
     * defaults to false, so a plain call describes a match made outside speed dating.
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
     * Both flags default to false. Passing isSpeedDating as true is how a speed-dating caller
     * opens the filters screen in its speed-dating form.
     */
    fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean
        = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit,
        isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * This is the global route to the list destination. It takes the same deep-link pair as the
     * local factory above but resolves through MobileNavigationDirections instead of this screen's
     * own action id.
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

    fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
