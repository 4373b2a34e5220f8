/*
 * Builds the navigation actions that can be taken from the experience full-detail screen, each as
 * a NavDirections pairing an action ID with a Bundle of arguments. The two actions local to this
 * screen are private data classes that pack their single argument into a Bundle under a fixed key
 * when the arguments are read. Every other function forwards its arguments unchanged to the
 * matching MobileNavigationDirections global action, repeating the same defaults. The private
 * constructor means callers only use the companion functions.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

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
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CheckoutExperience
import com.prilaren.models.Photo
import com.prilaren.speedDating.beenDeclined.DeclineState

import java.io.Serializable

/**
 * Holds no state and cannot be instantiated; all of its behaviour sits in the nested action
 * classes and the companion object.
 */
class ExperienceFullDetailFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal checkoutExperience values are equal and hash
   * alike, so equality depends only on the carried argument.
   */
  private data class ActionNavigationDatesFullDetailToNavigationReviewPurchase(
    val checkoutExperience: CheckoutExperience
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_dates_full_detail_to_navigation_review_purchase

    /**
     * The getter has no backing field, so each read builds and fills a new Bundle rather than
     * returning a shared one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class at runtime. Parcelable is tested first, so a type
        // implementing both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CheckoutExperience::class.java)) {
          // The key "checkoutExperience" is the name the receiving destination must read the
          // argument back under, so renaming it on one side alone loses the value.
          result.putParcelable("checkoutExperience", this.checkoutExperience as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutExperience::class.java)) {
          result.putSerializable("checkoutExperience", this.checkoutExperience as Serializable)
        } else {
          // This throw happens only when arguments is read, not when the action object is created,
          // so a bad type shows up at navigation time.
          throw UnsupportedOperationException(CheckoutExperience::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Mirrors the review-purchase action but carries a Photo under the key "photo"; equality again
   * depends only on that one value.
   */
  private data class ActionNavigationDatesFullDetailToNavigationDatesPurchaseComplete(
    val photo: Photo
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_navigation_dates_full_detail_to_navigation_dates_purchase_complete

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same order as above: a Photo that is both Parcelable and Serializable goes in as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Photo::class.java)) {
          result.putParcelable("photo", this.photo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Photo::class.java)) {
          result.putSerializable("photo", this.photo as Serializable)
        } else {
          throw UnsupportedOperationException(Photo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * These functions are the only way to obtain the private action classes, and every one returns
   * the NavDirections interface rather than a concrete type.
   */
  companion object {
    fun actionNavigationDatesFullDetailToNavigationReviewPurchase(checkoutExperience:
        CheckoutExperience): NavDirections =
        ActionNavigationDatesFullDetailToNavigationReviewPurchase(checkoutExperience)

    fun actionNavigationDatesFullDetailToNavigationDatesPurchaseComplete(photo: Photo): NavDirections =
        ActionNavigationDatesFullDetailToNavigationDatesPurchaseComplete(photo)

    /**
     * Omitting every argument sends all three flags as false to the global action.
     */
    fun actionGlobalNavigationVerifyIdentity(isNewUser: Boolean = false, isFromDebugMenu: Boolean =
        false, shouldShowTabBarOnClose: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu,
        shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditProfileHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome()

    fun actionGlobalNavigationHome(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    /**
     * channelId defaults to an empty string rather than null, while matchProfile defaults to null,
     * so the two "absent" cases reach the chat action differently.
     */
    fun actionGlobalNavigationChat(matchProfile: MatchProfile? = null, isNewMatch: Boolean = false,
        channelId: String? = ""): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

    /**
     * Every parameter is optional and defaults to null, so calling this with no arguments opens
     * the dates destination with no match or category set.
     */
    fun actionGlobalNavigationDates(matchUserId: String? = null, matchId: String? = null,
        matchName: String? = null, matchPhotoUrl: String? = null, matchProfile: MatchProfile? = null,
            categoryId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDates(matchUserId, matchId, matchName,
        matchPhotoUrl, matchProfile, categoryId)

    /**
     * Defaults to SettingsAction.NONE when no action is given.
     */
    fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    /**
     * promoCode is passed even when openPromoCode is false; this function does not tie the two
     * together.
     */
    fun actionGlobalNavigationMutualUpSettings(showNotesPaywall: Boolean = false, showBoostsPaywall:
        Boolean = false, openPromoCode: Boolean = false, promoCode: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationDatesAccount(datePurchased)

    /**
     * The first four values are required and have no defaults, so callers must state the user ID
     * and the logged-in, matched and same-gender flags on every call.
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
     * Unlike the view-profile action, the speed-dating user is required here and cannot be null.
     */
    fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser): NavDirections
        = MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent, shouldVibrate:
        Boolean): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is optional and defaults to null; speedDatingUser and state are required.
     */
    fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser, state:
        DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three values are required; none has a default.
     */
    fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser,
  ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Only matchProfile is required. callId defaults to 0L and shouldShowTabBarOnBack defaults to
     * true, unlike the other flags, which default to false.
     */
    fun actionGlobalNavigationSingleChat(matchProfile: MatchProfile, callId: Long = 0L,
        shouldShowTabBarOnBack: Boolean = true, isFromArchiveScreen: Boolean = false, isNewMatch:
        Boolean = false, isFromItsMutual: Boolean = false, channelId: String? = "", isUnmatched:
        Boolean = false, isInSpeedDating: Boolean = false, speedDatingUser: SpeedDatingUser? = null):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        callId, shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are required, while both comments default to null.
     */
    fun actionGlobalNavigationItsMutual(matchProfile: MatchProfile, source: String, isAdmirerTeaser:
        Boolean = false, myComment: Comment? = null, theirComment: Comment? = null, isInSpeedDating:
        Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false, so a call with no arguments leaves the exit appearance and
     * speed-dating mode off.
     */
    fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false, isSpeedDating:
        Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPreferences(shouldBeDarkOnExit, isSpeedDating)

    fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * deepLinkType is required, while deepLinkData may be omitted and is then passed as null.
     */
    fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
  }
}
