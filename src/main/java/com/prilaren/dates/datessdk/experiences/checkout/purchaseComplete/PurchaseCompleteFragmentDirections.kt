/*
 * Builds the NavDirections that leave the purchase-complete screen. One local action carries a
 * datePurchased flag to the dates account destination, and its id and Bundle are built in this
 * class. Every other factory is a global action that passes its arguments in the same order to the
 * same-named factory in MobileNavigationDirections and returns that result unchanged. The private
 * constructor leaves the companion factories as the only way in, and each one returns a new
 * NavDirections value.
 */
package com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete

import android.os.Bundle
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

/**
 * Never instantiated, and all access goes through the companion object.
 */
class PurchaseCompleteFragmentDirections private constructor() {
  /**
   * Private, so callers see it only as the NavDirections returned by its factory. As a data class,
   * two actions with the same flag are equal.
   */
  private data class ActionNavigationDatesPurchaseCompleteToNavigationDatesAccount(
    val datePurchased: Boolean = false
  ) : NavDirections {
    /**
     * The navigation action id from R that this direction triggers.
     */
    override val actionId: Int = R.id.action_navigation_dates_purchase_complete_to_navigation_dates_account

    /**
     * The getter builds a new Bundle on each read, so a caller that changes one copy does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored under the key "datePurchased", which is the name a receiver must look up, and
        // false unless the caller passes true.
        result.putBoolean("datePurchased", this.datePurchased)
        return result
      }
  }

  companion object {
    fun actionNavigationDatesPurchaseCompleteToNavigationDatesAccount(datePurchased: Boolean =
        false): NavDirections = ActionNavigationDatesPurchaseCompleteToNavigationDatesAccount(datePurchased)

    /**
     * The three flags all default to false and are forwarded in the order they are declared.
     */
    fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = MobileNavigationDirections.Companion.actionGlobalNavigationVerifyIdentity(
        isNewUser,
        isFromDebugMenu,
        shouldShowTabBarOnClose
    )

    fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationEditProfileHome()

    fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * channelId defaults to an empty string rather than null, while matchProfile defaults to null.
     */
    fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String = ""
    ): NavDirections = MobileNavigationDirections.Companion.actionGlobalNavigationChat(
        matchProfile,
        isNewMatch,
        channelId
    )

    /**
     * All six arguments are optional and default to null, so this can be called with none of them.
     */
    fun actionGlobalNavigationDates(
      matchUserId: String? = null,
      matchId: String? = null,
      matchName: String? = null,
      matchPhotoUrl: String? = null,
      matchProfile: MatchProfile? = null,
      categoryId: String? = null
    ): NavDirections = MobileNavigationDirections.Companion.actionGlobalNavigationDates(
        matchUserId,
        matchId,
        matchName,
        matchPhotoUrl,
        matchProfile,
        categoryId
    )

    /**
     * With no argument, SettingsAction.NONE is passed through.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.Companion.actionGlobalNavigationSettings(settingsAction)

    /**
     * promoCode may be null even when openPromoCode is true, since nothing here links the two.
     */
    fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections = MobileNavigationDirections.Companion.actionGlobalNavigationMutualUpSettings(
        showNotesPaywall,
        showBoostsPaywall,
        openPromoCode,
        promoCode
    )

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections
        = MobileNavigationDirections.Companion.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * Carries the same datePurchased flag as the local action above, but its action id and Bundle
     * come from MobileNavigationDirections instead of this class.
     */
    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * userId and the three leading Booleans have no defaults, so every caller must supply them.
     * The remaining five are optional.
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
    ): NavDirections = MobileNavigationDirections.Companion.actionGlobalNavigationViewProfile(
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

    fun actionGlobalNavigationSpeedDating(): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDating()

    /**
     * speedDatingUser is required and non-null here, unlike the nullable speedDatingUser in the
     * profile and chat factories.
     */
    fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean
    ): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is the only optional argument and defaults to null, while speedDatingUser and state
     * are required.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null
    ): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required, and none has a default.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser
    ): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationWardhop()

    /**
     * Only matchProfile is required. shouldShowTabBarOnBack defaults to true, unlike the other
     * flags, and callId defaults to 0L.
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
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections = MobileNavigationDirections.Companion.actionGlobalNavigationSingleChat(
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

    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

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
    ): NavDirections = MobileNavigationDirections.Companion.actionGlobalNavigationItsMutual(
        matchProfile,
        source,
        isAdmirerTeaser,
        myComment,
        theirComment,
        isInSpeedDating
    )

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false.
     */
    fun actionGlobalNavigationPreferences(
      shouldBeDarkOnExit: Boolean = false,
      isSpeedDating: Boolean = false
    ): NavDirections = MobileNavigationDirections.Companion.actionGlobalNavigationPreferences(
        shouldBeDarkOnExit,
        isSpeedDating
    )

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required and deepLinkData is optional, defaulting to null.
     */
    fun actionGlobalNavigationSpeedDatingList(
      deepLinkType: SpeedDatingDeepLinks,
      deepLinkData: SDDeeplink? = null
    ): NavDirections = MobileNavigationDirections.Companion.actionGlobalNavigationSpeedDatingList(deepLinkType,
        deepLinkData)
  }
}
