/*
 * Builds the navigation requests that leave the screen listing all dates within one category. Each
 * request is a NavDirections value: an action resource id plus a Bundle of arguments. Two private
 * data classes cover this screen's own actions, one to a filtered dates list and one to a date's
 * full detail page. Each writes its fields into a fresh Bundle under fixed string keys. The
 * companion object is the only way to obtain either class; its remaining functions pass their
 * arguments unchanged to MobileNavigationDirections for global actions.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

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
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.speedDating.beenDeclined.DeclineState
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so callers use only the companion
 * functions.
 */
class AllDatesWithinCategoryFragmentDirections private constructor() {
  /**
   * All four share-chat fields are optional and default to null. Being a data class, two instances
   * with the same field values compare equal.
   */
  private data class ActionNavigationDatesCategoryToNavigationDatesFiltered(
    public val shareChatMatchUserId: String? = null,
    public val shareChatMatchId: String? = null,
    public val shareChatName: String? = null,
    public val shareChatPhotoUrl: String? = null
  ) : NavDirections {
    /**
     * Resource id of the action to the filtered dates destination; navigation code pairs it with
     * the Bundle from arguments.
     */
    override public val actionId: Int = R.id.action_navigation_dates_category_to_navigation_dates_filtered

    /**
     * The getter builds a new Bundle on every read. The fields are read-only, so repeated reads
     * give Bundles with the same contents.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // putString stores the key even when the value is null, so the receiving side sees the key
        // mapped to null rather than absent.
        result.putString("shareChatMatchUserId", this.shareChatMatchUserId)
        result.putString("shareChatMatchId", this.shareChatMatchId)
        result.putString("shareChatName", this.shareChatName)
        result.putString("shareChatPhotoUrl", this.shareChatPhotoUrl)
        return result
      }
  }

  /**
   * Only id is required. The experience and the three chat fields default to null.
   */
  private data class ActionNavigationDatesCategoryToNavigationDatesFullDetail(
    public val id: String,
    public val `date`: ExperienceModel? = null,
    public val chatMatchId: String? = null,
    public val chatName: String? = null,
    public val chatPhotoUrl: String? = null
  ) : NavDirections {
    /**
     * Resource id of the action to the full-detail destination.
     */
    override public val actionId: Int = R.id.action_navigation_dates_category_to_navigation_dates_full_detail

    /**
     * Each read builds a new Bundle holding id, the optional experience under "date", and the
     * three chat strings.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        // The storage call is chosen at runtime from the interfaces ExperienceModel implements.
        // Parcelable is tested first, so a type implementing both goes through putParcelable. If
        // it implements neither, no "date" key is written.
        if (Parcelable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
          // Casting null to Parcelable? succeeds, so a missing experience is stored as a null
          // entry.
          result.putParcelable("date", this.`date` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
          // Reached only when ExperienceModel is Serializable but not Parcelable.
          result.putSerializable("date", this.`date` as Serializable?)
        }
        // The chat strings are written after "date" regardless of which branch ran above.
        result.putString("chatMatchId", this.chatMatchId)
        result.putString("chatName", this.chatName)
        result.putString("chatPhotoUrl", this.chatPhotoUrl)
        return result
      }
  }

  /**
   * Factories for both local actions and pass-throughs for the global ones; every function returns
   * the NavDirections interface type.
   */
  public companion object {
    /**
     * The private data class is hidden behind the NavDirections return type. Omitted arguments
     * become null before they reach the Bundle.
     */
    public fun actionNavigationDatesCategoryToNavigationDatesFiltered(
      shareChatMatchUserId: String? = null,
      shareChatMatchId: String? = null,
      shareChatName: String? = null,
      shareChatPhotoUrl: String? = null
    ): NavDirections = ActionNavigationDatesCategoryToNavigationDatesFiltered(shareChatMatchUserId,
        shareChatMatchId, shareChatName, shareChatPhotoUrl)

    /**
     * Example: calling with only id "abc" yields a Bundle mapping "id" to "abc" and "chatMatchId",
     * "chatName" and "chatPhotoUrl" to null. "date" is also null if ExperienceModel is Parcelable
     * or Serializable.
     */
    public fun actionNavigationDatesCategoryToNavigationDatesFullDetail(
      id: String,
      `date`: ExperienceModel? = null,
      chatMatchId: String? = null,
      chatName: String? = null,
      chatPhotoUrl: String? = null
    ): NavDirections = ActionNavigationDatesCategoryToNavigationDatesFullDetail(id, date,
        chatMatchId, chatName, chatPhotoUrl)

    /**
     * Every global function forwards all of its arguments explicitly. The defaults declared here
     * are therefore the values sent when a caller omits one.
     */
    public fun actionGlobalNavigationVerifyIdentity(isNewUser: Boolean = false, isFromDebugMenu:
        Boolean = false, shouldShowTabBarOnClose: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu,
        shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    public fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * channelId defaults to an empty string, not null, unlike the nullable profile argument.
     */
    public fun actionGlobalNavigationChat(matchProfile: MatchProfile? = null, isNewMatch: Boolean =
        false, channelId: String = ""): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

    /**
     * All six arguments are nullable and default to null, so a bare call forwards six nulls.
     */
    public fun actionGlobalNavigationDates(matchUserId: String? = null, matchId: String? = null,
        matchName: String? = null, matchPhotoUrl: String? = null, matchProfile: MatchProfile? =
        null, categoryId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId, matchName,
        matchPhotoUrl, matchProfile, categoryId)

    /**
     * Omitting the action forwards SettingsAction.NONE.
     */
    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * The three flags default to false and promoCode to null.
     */
    public fun actionGlobalNavigationMutualUpSettings(showNotesPaywall: Boolean = false,
        showBoostsPaywall: Boolean = false, openPromoCode: Boolean = false, promoCode: String? =
        null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    public fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * userId and the three Boolean flags have no defaults and must be supplied. source defaults to
     * an empty string and speedDatingUser to null.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
        isLoggedInUser, isMatched, isSameGender, source, shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser)

    public fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    /**
     * speedDatingUser is non-null here, unlike the optional speed dating user taken by the
     * view-profile action.
     */
    public fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * Both the event and the vibration flag are required.
     */
    public fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    public fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is the only optional argument; the user and the decline state must be given.
     */
    public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser,
        state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required and forwarded in the same order.
     */
    public fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Only matchProfile is required. shouldShowTabBarOnBack is the one flag here that defaults to
     * true. callId defaults to 0L and channelId to an empty string.
     */
    public fun actionGlobalNavigationSingleChat(
      matchProfile: MatchProfile,
      callId: Long = 0L,
      shouldShowTabBarOnBack: Boolean = true,
      isFromArchiveScreen: Boolean = false,
      isNewMatch: Boolean = false,
      isFromItsMutual: Boolean = false,
      channelId: String = "",
      isUnmatched: Boolean = false,
      isInSpeedDating: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        callId, shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    public fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser:
        SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are required. Both comments default to null and both flags to false.
     */
    public fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile,
        source, isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    public fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false.
     */
    public fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false, isSpeedDating:
        Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * The deep-link type is required and its accompanying data is optional, defaulting to null.
     */
    public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
  }
}
