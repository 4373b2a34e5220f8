/*
 * Builds the navigation requests that leave the upload-photo screen, each pairing an action id
 * with a Bundle of arguments that AndroidX Navigation reads through the NavDirections interface.
 * Two private data classes hold the arguments for the local moves to the album list and the images
 * grid, and they pack those values into a new Bundle whenever arguments is read. Companion
 * factories create these objects and return them typed only as NavDirections. The remaining
 * companion functions pass their parameters unchanged to MobileNavigationDirections, so code on
 * this screen can reach global destinations through this one class.
 */
package com.prilaren.editProfile.uploadPhoto

import android.os.Bundle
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

/**
 * The private constructor means the class itself is never created, so every direction is obtained
 * through the companion functions.
 */
class UploadPhotoFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same isPromptPhoto flag compare equal and have the
   * same hash code.
   */
  private data class ActionNavigationUploadPhotoToNavigationAlbumList(
    public val isPromptPhoto: Boolean
  ) : NavDirections {
    /**
     * The id is read from R once, when the object is built, and does not change.
     */
    public override val actionId: Int =
        R.id.action_navigation_upload_photo_to_navigation_album_list

    /**
     * A new Bundle is built on every read, so changing a returned Bundle never affects later reads
     * or the fields.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string must match the one the receiving destination reads; for example,
        // isPromptPhoto = true gives a Bundle whose only entry is "isPromptPhoto" → true.
        result.putBoolean("isPromptPhoto", this.isPromptPhoto)
        return result
      }
  }

  /**
   * Carries four arguments; isFromAlbumList defaults to false, so callers that omit it still send
   * that key.
   */
  private data class ActionNavigationUploadPhotoToNavigationImagesGrid(
    public val source: String,
    public val albumId: Long,
    public val isPromptPhoto: Boolean,
    public val isFromAlbumList: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_upload_photo_to_navigation_images_grid

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // source is non-null here, so the receiver always finds a string under "source".
        result.putString("source", this.source)
        // This is stored as a Long, so the receiver must use getLong; Bundle.getInt on this key
        // returns its default instead of the id.
        result.putLong("albumId", this.albumId)
        result.putBoolean("isPromptPhoto", this.isPromptPhoto)
        // This is written even when it is the default, so the receiver sees an explicit false
        // rather than a missing key.
        result.putBoolean("isFromAlbumList", this.isFromAlbumList)
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, which keeps the private data class out of callers' hands.
     */
    public fun actionNavigationUploadPhotoToNavigationAlbumList(isPromptPhoto: Boolean):
        NavDirections = ActionNavigationUploadPhotoToNavigationAlbumList(isPromptPhoto)

    /**
     * Example: (source, 42L, true) with isFromAlbumList omitted yields a Bundle holding source,
     * albumId = 42, isPromptPhoto = true and isFromAlbumList = false.
     */
    public fun actionNavigationUploadPhotoToNavigationImagesGrid(
      source: String,
      albumId: Long,
      isPromptPhoto: Boolean,
      isFromAlbumList: Boolean = false
    ): NavDirections = ActionNavigationUploadPhotoToNavigationImagesGrid(source, albumId,
        isPromptPhoto, isFromAlbumList)

    /**
     * This and the functions after it forward to MobileNavigationDirections; any defaults are
     * applied here first, so the callee always gets explicit values.
     */
    public fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    /**
     * adId defaults to null, which is passed through as null.
     */
    public fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    public fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    /**
     * channelId is nullable but defaults to an empty string, so the callee gets "" unless a caller
     * passes null explicitly.
     */
    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile,
        isNewMatch, channelId)

    /**
     * When no action is given, SettingsAction.NONE is forwarded.
     */
    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    public fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * All nineteen values are forwarded by position, so the order must match the callee's
     * parameter list; swapping two Boolean parameters would still compile but would send each flag
     * to the wrong argument.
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
      userExtra: PotentialMatch? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
        isLoggedInUser, isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser,
        shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount,
        sharedTags, otherTags, userExtra)

    /**
     * The deep-link type is required, while the extra data is optional and null by default.
     */
    public fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

    public fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    /**
     * message is nullable but has no default, so every caller must pass it, even when it is null.
     */
    public fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean,
      message: String?
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate, message)

    public fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model defaults to null; the user and the DeclineState are always required.
     */
    public fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
      speedDatingUser: SpeedDatingUser,
      state: DeclineState,
      model: RejectMatchBody? = null
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    /**
     * All three arguments are required, so there is no shorter form of this call.
     */
    public fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
      event: MatchRequestedEvent,
      matchIdModel: MatchIdModel,
      otherSpeedDater: SpeedDatingUser
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event, matchIdModel,
        otherSpeedDater)

    public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    /**
     * Unlike most Boolean flags here, shouldShowTabBarOnBack defaults to true.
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
      speedDatingUser: SpeedDatingUser? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    public fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * Both Comment values are optional and null by default; matchProfile and source must always be
     * supplied.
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
     * The two Boolean flags are forwarded by position, so their order here must match the callee.
     */
    public fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating:
        Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit, isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    /**
     * This has the same parameter shape as actionGlobalNavigationSpeedDating, but it forwards to a
     * different global action.
     */
    public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

    /**
     * This takes no arguments, so the direction it returns carries only the global action id that
     * MobileNavigationDirections supplies.
     */
    public fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
