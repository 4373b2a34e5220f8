/*
 * Builds the NavDirections objects that the dates browse screen hands to navigation to reach other
 * destinations. Each public factory in the companion returns one of two things. For actions that
 * start at this screen, it returns one of four private data classes. For global actions, it
 * returns the result of the matching MobileNavigationDirections call, with its arguments and
 * defaults passed straight through. Each private class pairs an R.id action id with a Bundle that
 * is rebuilt on every read of arguments. The bundle keys written there must match the ones the
 * destination reads back.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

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
 * The private constructor means no instance is ever made; callers use only the companion
 * factories.
 */
class DatesMainFragmentDirections private constructor() {
  companion object {
    /**
     * Only categoryId is required. The four share-chat values default to null and are written to
     * the bundle even when null, so the destination sees each key present with a null value.
     */
    public fun actionNavigationDatesToNavigationDatesCategory(
      categoryId: String,
      shareChatMatchUserId: String? = null,
      shareChatMatchId: String? = null,
      shareChatName: String? = null,
      shareChatPhotoUrl: String? = null
    ): NavDirections =
        ActionNavigationDatesToNavigationDatesCategory(categoryId, shareChatMatchUserId,
            shareChatMatchId, shareChatName, shareChatPhotoUrl)

    /**
     * Takes the same share-chat fields as the category action but no category, so every argument
     * is optional; a call with no arguments yields a bundle of four null strings.
     */
    public fun actionNavigationDatesToNavigationDatesFiltered(
      shareChatMatchUserId: String? = null,
      shareChatMatchId: String? = null,
      shareChatName: String? = null,
      shareChatPhotoUrl: String? = null
    ): NavDirections = ActionNavigationDatesToNavigationDatesFiltered(shareChatMatchUserId,
        shareChatMatchId, shareChatName, shareChatPhotoUrl)

    /**
     * channelId defaults to an empty string rather than null, so an omitted channel ("") and one
     * passed explicitly as null reach the destination as different values.
     */
    public fun actionNavigationDatesToNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = ActionNavigationDatesToNavigationChat(matchProfile, isNewMatch, channelId)

    /**
     * id is required and the ExperienceModel is optional. The chat values use chat* names here,
     * where the other two dates actions use shareChat* names, and the bundle keys follow these
     * property names.
     */
    public fun actionNavigationDatesToNavigationDatesFullDetail(
      id: String,
      date: ExperienceModel? = null,
      chatMatchId: String? = null,
      chatName: String? = null,
      chatPhotoUrl: String? = null
    ): NavDirections = ActionNavigationDatesToNavigationDatesFullDetail(id, date, chatMatchId,
        chatName, chatPhotoUrl)

    /**
     * From here to the end of the companion, each factory hands its arguments unchanged and in the
     * same order to MobileNavigationDirections. The action ids and bundle layout for these global
     * actions therefore come from there, not from this class.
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

    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
        channelId)

    /**
     * Every parameter is optional, so a call with no arguments passes six nulls to the global
     * dates action.
     */
    public fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId,
        matchName, matchPhotoUrl, matchProfile, categoryId)

    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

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

    /**
     * userId and the three booleans after it have no default and must be given; source defaults to
     * an empty string.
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

    public fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    public fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(
        event, shouldVibrate)

    public fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    public fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * callId defaults to 0 and shouldShowTabBarOnBack to true, the only boolean default of true
     * among these factories.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        callId, shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    public fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser:
        SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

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

    public fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    public fun actionGlobalNavigationPreferences(
      shouldBeDarkOnExit: Boolean = false,
      isSpeedDating: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required; deepLinkData may be omitted and then defaults to null.
     */
    public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
  }

  /**
   * Holds the arguments for the category action. As a data class, two instances with equal fields
   * compare equal and share a hash code.
   */
  private data class ActionNavigationDatesToNavigationDatesCategory(
    val categoryId: String,
    val shareChatMatchUserId: String? = null,
    val shareChatMatchId: String? = null,
    val shareChatName: String? = null,
    val shareChatPhotoUrl: String? = null
  ) : NavDirections {
    /**
     * The navigation controller looks this action id up from the current destination. It must
     * exist on the dates destination in the navigation graph, or navigate throws.
     */
    override val actionId: Int get() = R.id.action_navigation_dates_to_navigation_dates_category

    /**
     * This is a getter, so each read builds a new Bundle from the current field values; nothing is
     * cached between reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // This key is the snake_case category_id while the other keys match their property names, so
      // the receiving side has to read this exact key.
      result.putString("category_id", this.categoryId)
      result.putString("shareChatMatchUserId", this.shareChatMatchUserId)
      result.putString("shareChatMatchId", this.shareChatMatchId)
      result.putString("shareChatName", this.shareChatName)
      result.putString("shareChatPhotoUrl", this.shareChatPhotoUrl)
      return result
    }
  }

  /**
   * Same fields as the category holder minus categoryId; its actionId points at the filtered
   * destination instead.
   */
  private data class ActionNavigationDatesToNavigationDatesFiltered(
    val shareChatMatchUserId: String? = null,
    val shareChatMatchId: String? = null,
    val shareChatName: String? = null,
    val shareChatPhotoUrl: String? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_navigation_dates_to_navigation_dates_filtered

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("shareChatMatchUserId", this.shareChatMatchUserId)
      result.putString("shareChatMatchId", this.shareChatMatchId)
      result.putString("shareChatName", this.shareChatName)
      result.putString("shareChatPhotoUrl", this.shareChatPhotoUrl)
      return result
    }
  }

  /**
   * Carries a possibly null MatchProfile, a flag and a channel id for the local chat action.
   * actionGlobalNavigationChat above takes the same three arguments but goes through
   * MobileNavigationDirections.
   */
  private data class ActionNavigationDatesToNavigationChat(
    val matchProfile: MatchProfile? = null,
    val isNewMatch: Boolean = false,
    val channelId: String? = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_navigation_dates_to_navigation_chat

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Picks how to store MatchProfile by checking its class at run time. Parcelable wins if the
      // class implements both interfaces, and Serializable is the fallback. If it implements
      // neither, no matchProfile key is written at all. A null matchProfile casts to null and is
      // stored as a null entry under the key.
      if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
        result.putParcelable("matchProfile", this.matchProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
        result.putSerializable("matchProfile", this.matchProfile as Serializable?)
      }
      // The boolean is always written, so the key is present even when it holds the default false.
      result.putBoolean("isNewMatch", this.isNewMatch)
      // The default "" is stored as it is; only an explicit null argument yields a null entry.
      result.putString("channelId", this.channelId)
      return result
    }
  }

  /**
   * Holds the arguments for the full-detail action; the ExperienceModel goes under the key date,
   * not under its type name.
   */
  private data class ActionNavigationDatesToNavigationDatesFullDetail(
    val id: String,
    val date: ExperienceModel? = null,
    val chatMatchId: String? = null,
    val chatName: String? = null,
    val chatPhotoUrl: String? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_navigation_dates_to_navigation_dates_full_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      // Uses the same run-time check as for MatchProfile: Parcelable first, then Serializable, and
      // otherwise the date key is skipped. When one of the branches applies, a null date is
      // written as a null entry.
      if (Parcelable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
        result.putParcelable("date", this.date as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
        result.putSerializable("date", this.date as Serializable?)
      }
      // The three chat values are written even when null, so readers find the keys present with
      // null values rather than missing.
      result.putString("chatMatchId", this.chatMatchId)
      result.putString("chatName", this.chatName)
      result.putString("chatPhotoUrl", this.chatPhotoUrl)
      return result
    }
  }
}
