/*
 * Builds the navigation requests that leave the filtered dates screen. One private class carries
 * the arguments for opening a date's full detail view, and the companion object offers a factory
 * for it next to factories that forward to MobileNavigationDirections for app-wide destinations.
 * Each factory returns a NavDirections value, which pairs an actionId with an arguments Bundle
 * that Navigation reads when the value is passed to navigate. No state is shared, and every call
 * builds a new value.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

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
 * The private constructor blocks instances, so callers reach everything through the companion
 * object.
 */
class FilteredDatesFragmentDirections private constructor() {
  /**
   * Being a data class, two requests are equal when all five values match; every value except id
   * defaults to null.
   */
  private data class ActionNavigationDatesFilteredToNavigationDatesFullDetail(
    val id: String,
    val date: ExperienceModel? = null,
    val chatMatchId: String? = null,
    val chatName: String? = null,
    val chatPhotoUrl: String? = null,
  ) : NavDirections {
    /**
     * The destination's navigation graph must define this action id, or navigating with this
     * request fails.
     */
    override val actionId: Int =
        R.id.action_navigation_dates_filtered_to_navigation_dates_full_detail

    /**
     * The getter builds a new Bundle on every read, so changes to a returned Bundle never reach
     * this object.
     */
    override val arguments: Bundle
      /**
       * The warning is silenced because the cast target is only chosen at runtime by the checks
       * below.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // id is the only non-null argument, so the detail screen can always read it.
        result.putString("id", this.id)
        // The storage form is picked by checking at runtime which interface ExperienceModel
        // implements. Parcelable is tried first, then Serializable. If it implements neither, no
        // "date" key is written at all. If date is null, the key is still written, with a null
        // value.
        if (Parcelable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
          result.putParcelable("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
          // This branch is reached only when ExperienceModel is not Parcelable but is
          // Serializable.
          result.putSerializable("date", this.date as Serializable?)
        }
        // The keys must match the argument names the destination reads. A null chat value is
        // stored as a null entry, so the key exists even when the value does not. For example,
        // calling the factory with only an id gives a Bundle with "id" set and null entries under
        // "chatMatchId", "chatName" and "chatPhotoUrl".
        result.putString("chatMatchId", this.chatMatchId)
        result.putString("chatName", this.chatName)
        result.putString("chatPhotoUrl", this.chatPhotoUrl)
        return result
      }
  }

  /**
   * Only the first factory builds its own request; all the others delegate to the app-wide
   * directions object.
   */
  companion object {
    /**
     * The default values here match the data class, so omitted arguments end up as null entries in
     * the Bundle.
     */
    fun actionNavigationDatesFilteredToNavigationDatesFullDetail(
      id: String,
      date: ExperienceModel? = null,
      chatMatchId: String? = null,
      chatName: String? = null,
      chatPhotoUrl: String? = null,
    ): NavDirections =
        ActionNavigationDatesFilteredToNavigationDatesFullDetail(
          id,
          date,
          chatMatchId,
          chatName,
          chatPhotoUrl
        )

    /**
     * This and the following factories pass their arguments by position, so the parameter order
     * must stay aligned with the MobileNavigationDirections signatures. The defaults declared here
     * are the ones that get forwarded.
     */
    fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(
          isNewUser,
          isFromDebugMenu,
          shouldShowTabBarOnClose
        )

    fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * An omitted matchProfile is forwarded as null.
     */
    fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String = "",
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile,
        isNewMatch, channelId)

    /**
     * Every argument is optional here, so a call with none opens the dates destination with all
     * match fields null.
     */
    fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(matchUserId,
        matchId, matchName, matchPhotoUrl, matchProfile, categoryId)

    /**
     * When no settingsAction is given, SettingsAction.NONE is forwarded.
     */
    fun actionGlobalNavigationSettings(
      settingsAction: SettingsAction = SettingsAction.NONE,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * promoCode stays null unless one is given, whatever openPromoCode is.
     */
    fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(
      shouldShowTabBarOnClose: Boolean = false,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * The first four parameters have no defaults, so every call must state the user and the
     * relationship flags.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
        isLoggedInUser, isMatched, isSameGender, source, shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser)

    fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    /**
     * A speedDatingUser is required here; it cannot be omitted or null.
     */
    fun actionGlobalNavigationSpeedDatingWaitingRoom(
      speedDatingUser: SpeedDatingUser,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * Both the event and the vibration choice are required.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections
        = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * Only model is optional and defaults to null; the user and the decline state must always be
     * given.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three values are required to describe the accepted match.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * matchProfile is required. shouldShowTabBarOnBack defaults to true, while the other flags
     * default to false, and callId defaults to 0L.
     */
    fun actionGlobalNavigationSingleChat(
      matchProfile: MatchProfile,
      callId: Long = 0L,
      shouldShowTabBarOnBack: Boolean = true,
      isFromArchiveScreen: Boolean = false,
      isNewMatch: Boolean = false,
      isFromItsMutual: Boolean = false,
      channelId: String = "",
      isUnmatched: Boolean = false,
      isInSpeedDating: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        callId, shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual,
        channelId, isUnmatched, isInSpeedDating, speedDatingUser)

    fun actionGlobalNavigationSpeedDatingContinueConversation(
      speedDatingUser: SpeedDatingUser,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are required; both comments default to null.
     */
    fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile,
        source, isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false.
     */
    fun actionGlobalNavigationPreferences(
      shouldBeDarkOnExit: Boolean = false,
      isSpeedDating: Boolean = false,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required, while the payload defaults to null.
     */
    fun actionGlobalNavigationSpeedDatingList(
      deepLinkType: SpeedDatingDeepLinks,
      deepLinkData: SDDeeplink? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType,
        deepLinkData)
  }
}
