/*
 * Builds the navigation requests the single-chat screen can issue. Each companion factory returns
 * a NavDirections that pairs an action id with a Bundle of arguments, and a caller hands it to the
 * AndroidX navigation controller, which reads both. Three actions belong to this screen and are
 * backed by private data classes that pack their fields into a fresh Bundle whenever arguments is
 * read. All other factories forward their parameters unchanged to MobileNavigationDirections. No
 * state is shared, and the objects hold only immutable values.
 */
package com.prilaren.chat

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
 * The private constructor stops instances from being made, so everything is reached through the
 * companion object.
 */
class ChatFragmentDirections private constructor() {
  /**
   * As a data class it compares equal to another instance with the same field values. Every field
   * defaults to null, so an instance built with no arguments is valid.
   */
  private data class ActionNavigationSingleChatToNavigationDates(
    val matchUserId: String? = null,
    val matchId: String? = null,
    val matchName: String? = null,
    val matchPhotoUrl: String? = null,
    val matchProfile: MatchProfile? = null,
    val categoryId: String? = null
  ) : NavDirections {
    /**
     * Ties this request to the chat-to-dates action, so the navigation graph resolves the target
     * from this id and not from the class.
     */
    override val actionId: Int get() = R.id.action_navigation_single_chat_to_navigation_dates

    /**
     * A new Bundle is built on every read, so changes a receiver makes to it never reach this
     * object. Null strings are still put, so each key is present even when its value is null.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("matchUserId", this.matchUserId)
      result.putString("matchId", this.matchId)
      result.putString("matchName", this.matchName)
      result.putString("matchPhotoUrl", this.matchPhotoUrl)
      // The check runs on the declared class and not on the value. If MatchProfile implements
      // Parcelable it is stored with putParcelable, otherwise with putSerializable if it is
      // Serializable. If it is neither, the key is left out entirely. A null matchProfile still
      // takes the first matching branch and is written as a null entry.
      if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
        result.putParcelable("matchProfile", this.matchProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
        result.putSerializable("matchProfile", this.matchProfile as Serializable?)
      }
      // Bundle keys are unordered, so putting categoryId last has no effect on how it is read.
      result.putString("categoryId", this.categoryId)
      return result
    }
  }

  /**
   * id is the only non-null field, so this action cannot be built without it. The other four
   * default to null.
   */
  private data class ActionNavigationSingleChatToNavigationDatesFullDetail(
    val id: String,
    val date: ExperienceModel? = null,
    val chatMatchId: String? = null,
    val chatName: String? = null,
    val chatPhotoUrl: String? = null
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_navigation_single_chat_to_navigation_dates_full_detail

    /**
     * Fills its Bundle the same way as the dates action, with the key names matching the property
     * names exactly.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      // ExperienceModel is stored the same way: Parcelable first, then Serializable. If it
      // implements neither, the date key is missing, not null.
      if (Parcelable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
        result.putParcelable("date", this.date as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
        result.putSerializable("date", this.date as Serializable?)
      }
      result.putString("chatMatchId", this.chatMatchId)
      result.putString("chatName", this.chatName)
      result.putString("chatPhotoUrl", this.chatPhotoUrl)
      return result
    }
  }

  /**
   * The four required values have no defaults. source defaults to an empty string rather than
   * null, so the source key always holds a non-null string unless a caller overrides it. The
   * remaining flags default to false.
   */
  private data class ActionNavigationSingleChatToNavigationViewProfile(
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
    override val actionId: Int get() =
        R.id.action_navigation_single_chat_to_navigation_view_profile

    /**
     * Every Boolean is written with putBoolean, so each flag key is always present, even when
     * false.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("source", this.source)
      result.putString("userId", this.userId)
      result.putBoolean("isLoggedInUser", this.isLoggedInUser)
      result.putBoolean("isMatched", this.isMatched)
      result.putBoolean("isSameGender", this.isSameGender)
      result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
      result.putBoolean("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
      result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
      // speedDatingUser is the only object-typed argument here and follows the same
      // Parcelable-then-Serializable choice as the other actions.
      if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
        result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
        result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
      }
      return result
    }
  }

  /**
   * The factories return the NavDirections interface, so callers never see the private classes and
   * can only build them through these functions.
   */
  companion object {
    /**
     * Arguments are passed positionally into the constructor. Reordering the same-typed String
     * parameters would silently put values under the wrong keys.
     */
    fun actionNavigationSingleChatToNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null
    ): NavDirections = ActionNavigationSingleChatToNavigationDates(
      matchUserId,
      matchId,
      matchName,
      matchPhotoUrl,
      matchProfile,
      categoryId
    )

    /**
     * Takes the same parameters as actionGlobalNavigationViewProfile further down. This version
     * uses this screen's own action id, while the global one defers to MobileNavigationDirections.
     */
    fun actionNavigationSingleChatToNavigationViewProfile(
      userId: String,
      isLoggedInUser: Boolean,
      isMatched: Boolean,
      isSameGender: Boolean,
      source: String = "",
      shouldShowTabBarOnClose: Boolean = false,
      shouldSetStatusBarDarkOnClose: Boolean = false,
      isFromDebugMenu: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections = ActionNavigationSingleChatToNavigationViewProfile(
      userId,
      isLoggedInUser,
      isMatched,
      isSameGender,
      source,
      shouldShowTabBarOnClose,
      shouldSetStatusBarDarkOnClose,
      isFromDebugMenu,
      speedDatingUser
    )

    /**
     * Only id is required. A caller that has just an id still gets a valid request, with a null
     * date and null chat fields.
     */
    fun actionNavigationSingleChatToNavigationDatesFullDetail(
      id: String,
      date: ExperienceModel? = null,
      chatMatchId: String? = null,
      chatName: String? = null,
      chatPhotoUrl: String? = null
    ): NavDirections = ActionNavigationSingleChatToNavigationDatesFullDetail(
      id,
      date,
      chatMatchId,
      chatName,
      chatPhotoUrl
    )

    /**
     * This and every factory below it delegate to MobileNavigationDirections with the arguments in
     * the same order, so calls from this screen reuse the graph-wide actions through one class.
     */
    fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * Unlike most nullable parameters in this class, channelId defaults to an empty string, not
     * null.
     */
    fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch,
        channelId)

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
     * Without an argument the request carries SettingsAction.NONE.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * The three Boolean flags sit next to each other and are forwarded by position, so swapping
     * them at a call site would not be caught by the compiler.
     */
    fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * Every parameter is passed straight through, including the empty-string default for source
     * and null for speedDatingUser.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
        isMatched, isSameGender, source, shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose,
        isFromDebugMenu, speedDatingUser)

    fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating()

    /**
     * speedDatingUser is non-null here, so the waiting-room action cannot be requested without a
     * user.
     */
    fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser): NavDirections
        = MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * Both arguments are required; shouldVibrate has no default.
     */
    fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent, shouldVibrate: Boolean):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * speedDatingUser and state are required, while model defaults to null and is forwarded as is.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      `model`: RejectMatchBody? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required and non-null, so a caller must have the event, the match id
     * model and the other user before building this request.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event, matchIdModel,
        otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * matchProfile is the only required argument. shouldShowTabBarOnBack is the only flag in this
     * class that defaults to true, callId defaults to 0L, and channelId defaults to an empty
     * string. All ten values are forwarded by position.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile, callId,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are required. Both comments default to null, and the two flags
     * default to false.
     */
    fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false and are forwarded in the same order they are declared.
     */
    fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean =
        false): NavDirections = MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit,
        isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required, while deepLinkData may be left null when the link carries no extra
     * data.
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
  }
}
