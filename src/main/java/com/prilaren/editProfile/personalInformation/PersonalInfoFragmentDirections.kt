/*
 * Builds the navigation requests the personal-information screen can issue, each as a
 * NavDirections object holding a destination action id and an argument Bundle. Only the move to
 * the profile viewer is defined here, by a private data class that packs its constructor values
 * into a Bundle on demand. Every other entry in the companion forwards its parameters unchanged to
 * MobileNavigationDirections, so those actions and their bundles are decided there. Callers get a
 * direction from a companion function and hand it to a NavController, which reads actionId and
 * arguments.
 */
package com.prilaren.editProfile.personalInformation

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

/**
 * The private constructor means the class is never instantiated; it serves only as a namespace for
 * its companion factory functions.
 */
class PersonalInfoFragmentDirections private constructor() {
  /**
   * Holds one profile-view request and stays immutable, so the Bundle built from it always
   * reflects the constructor values. Because this is a data class, equals compares the sharedTags
   * and otherTags arrays by reference, so two instances with equal contents but separate arrays
   * are not equal.
   */
  private data class ActionNavigationPersonalInfoToNavigationViewProfile(
    public val userId: String,
    public val isLoggedInUser: Boolean,
    public val isMatched: Boolean,
    public val isSameGender: Boolean,
    public val isAdmirer: Boolean,
    public val canSwipe: Boolean,
    public val source: String = "",
    public val isLikeHistoryUser: Boolean = false,
    public val shouldShowTabBarOnClose: Boolean = false,
    public val isFromBoost: Boolean = false,
    public val isFromNoteTab: Boolean = false,
    public val isSharedProfile: Boolean = false,
    public val shouldSetStatusBarDarkOnClose: Boolean = false,
    public val isFromDebugMenu: Boolean = false,
    public val speedDatingUser: SpeedDatingUser? = null,
    public val sharedTraitsCount: Int = 0,
    public val sharedTags: Array<Interest>? = null,
    public val otherTags: Array<Interest>? = null,
    public val userExtra: PotentialMatch? = null,
  ) : NavDirections {
    /**
     * Fixed action id for this move, read by the navigation library when the direction is
     * navigated; it does not depend on any field.
     */
    public override val actionId: Int =
        R.id.action_navigation_personal_info_to_navigation_view_profile

    /**
     * Silences the cast warnings raised by the Parcelable and Serializable casts in the getter
     * below.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes a caller makes to a
        // returned Bundle never reach later reads.
        val result = Bundle()
        // Every field gets a key whether or not it kept its default, so the receiver always finds
        // all keys. Example: passing only userId "u1" and the five required booleans yields source
        // "", every optional flag false, sharedTraitsCount 0, and null under both tag keys.
        result.putString("source", this.source)
        result.putString("userId", this.userId)
        result.putBoolean("isLoggedInUser", this.isLoggedInUser)
        result.putBoolean("isMatched", this.isMatched)
        result.putBoolean("isSameGender", this.isSameGender)
        result.putBoolean("isLikeHistoryUser", this.isLikeHistoryUser)
        result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
        result.putBoolean("isFromBoost", this.isFromBoost)
        result.putBoolean("isFromNoteTab", this.isFromNoteTab)
        result.putBoolean("isSharedProfile", this.isSharedProfile)
        result.putBoolean("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
        result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
        // The type test is fixed for a given class, so the same branch always runs: Parcelable
        // takes precedence over Serializable. If SpeedDatingUser is neither, no speedDatingUser
        // key is written at all.
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // A null speedDatingUser is still stored under its key, because the nullable cast lets
          // null through.
          result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // Reached only when SpeedDatingUser is Serializable but not Parcelable.
          result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
        }
        // Bundle is keyed by name, so the order of these puts has no effect on what the receiver
        // reads.
        result.putBoolean("isAdmirer", this.isAdmirer)
        result.putBoolean("canSwipe", this.canSwipe)
        result.putInt("sharedTraitsCount", this.sharedTraitsCount)
        // The Interest arrays go in as parcelable arrays under the same keys as the field names; a
        // null array is stored as null.
        result.putParcelableArray("sharedTags", this.sharedTags as Array<Parcelable>?)
        result.putParcelableArray("otherTags", this.otherTags as Array<Parcelable>?)
        // Same choice as for speedDatingUser: Parcelable is tried first, then Serializable, and
        // nothing is written for userExtra if PotentialMatch is neither.
        if (Parcelable::class.java.isAssignableFrom(PotentialMatch::class.java)) {
          result.putParcelable("userExtra", this.userExtra as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PotentialMatch::class.java)) {
          result.putSerializable("userExtra", this.userExtra as Serializable?)
        }
        // Returns the filled Bundle; the caller owns it.
        return result
      }
  }

  /**
   * Factory functions for every move available from this screen. Callers should use these rather
   * than building directions by hand.
   */
  public companion object {
    /**
     * Defaults here match the data class defaults, so leaving out an optional argument gives the
     * same Bundle values as passing those defaults.
     */
    public fun actionNavigationPersonalInfoToNavigationViewProfile(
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
      userExtra: PotentialMatch? = null,
    ): NavDirections = ActionNavigationPersonalInfoToNavigationViewProfile(
        userId, isLoggedInUser, isMatched, isSameGender, isAdmirer, canSwipe, source,
        isLikeHistoryUser, shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount,
        sharedTags, otherTags, userExtra)

    /**
     * Global actions from here on only delegate, so their action ids and argument keys are set by
     * MobileNavigationDirections.
     */
    public fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu,
        shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    /**
     * A null adId is forwarded as null; no default is put in its place here.
     */
    public fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    public fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    /**
     * The defaults are applied here and passed on explicitly, so leaving out channelId sends ""
     * rather than null.
     */
    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = "",
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile,
        isNewMatch, channelId)

    /**
     * When no action is given, SettingsAction.NONE is sent.
     */
    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    public fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    /**
     * Leads back to the personal-information destination through the global action rather than a
     * local one.
     */
    public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * Takes the same parameters as the local profile action above, but goes through the global
     * action, so it carries the global action id instead of the local one.
     */
    public fun actionGlobalNavigationViewProfile(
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
      userExtra: PotentialMatch? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
        isLoggedInUser, isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser,
        shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount,
        sharedTags, otherTags, userExtra)

    /**
     * deepLinkType is required, while deepLinkData may be left null.
     */
    public fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

    public fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    /**
     * Every parameter is required, and message may be null. The event and flags are forwarded
     * unchanged.
     */
    public
        fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean, message: String?): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate, message)

    public
        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is optional and defaults to null. speedDatingUser and state are required.
     */
    public
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser,
        state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    public
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * This is the only chat action whose defaults include true: shouldShowTabBarOnBack defaults to
     * true, and the other flags default to false.
     */
    public fun actionGlobalNavigationSingleChat(
      matchProfile: MatchProfile,
      shouldShowTabBarOnBack: Boolean = true,
      isFromArchiveScreen: Boolean = false,
      isNewMatch: Boolean = false,
      isFromItsMutual: Boolean = false,
      channelId: String? = "",
      isUnmatched: Boolean = false,
      isInSpeedDating: Boolean = false,
      speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    public
        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * source has no default, so callers must always state where the match came from.
     */
    public fun actionGlobalNavigationItsMutual(
      matchProfile: MatchProfile,
      source: String,
      isAdmirerTeaser: Boolean = false,
      myComment: Comment? = null,
      theirComment: Comment? = null,
      isInSpeedDating: Boolean = false,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile,
        source, isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    public fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false, so the default call gives the non-speed-dating filter screen.
     */
    public fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating:
        Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit, isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * Takes the same deep-link parameters as actionGlobalNavigationSpeedDating, but targets the
     * list destination.
     */
    public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

    /**
     * Takes no arguments, so the direction carries only the action that MobileNavigationDirections
     * defines.
     */
    public fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
