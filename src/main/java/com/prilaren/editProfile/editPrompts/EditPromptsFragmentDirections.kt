/*
 * Builds the NavDirections values that tell the Navigation component which action to run from the
 * prompt-editing screen and which arguments to give the destination. Two private data classes
 * handle this screen's own actions. Each returns a fixed action id from R and packs its fields
 * into a Bundle under string keys that the destination reads back by the same names and types.
 * Because the constructor is private, the companion object is the only way in. Its first two
 * factories build those data classes, and every other factory passes its arguments unchanged to
 * MobileNavigationDirections, so each global action is defined in one place.
 */
package com.prilaren.editProfile.editPrompts

import android.`annotation`.SuppressLint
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
 * The constructor is private, so no instance is ever created; callers use only the companion's
 * functions, which return NavDirections.
 */
class EditPromptsFragmentDirections private constructor() {
  /**
   * Being a data class gives structural equals and hashCode, so two directions built with the same
   * four values compare equal. isFromAlbumList defaults to false here and in the matching factory,
   * and the two defaults must stay the same.
   */
  private data class ActionNavigationAboutYouToNavigationImagesGrid(
    public val source: String,
    public val albumId: Long,
    public val isPromptPhoto: Boolean,
    public val isFromAlbumList: Boolean = false
  ) : NavDirections {
    /**
     * The action id is stored once per instance when the instance is built. It names the action in
     * the navigation resources that moves to the images grid.
     */
    public override val actionId: Int =
        R.id.action_navigation_about_you_to_navigation_images_grid

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle never affects
     * this object or later reads. For example, source "a", albumId 7 and isPromptPhoto true give a
     * Bundle with four entries, with isFromAlbumList set to false.
     */
    public override val arguments: Bundle
      /**
       * The annotation applies only to this getter and only silences the RestrictedApi lint check;
       * it has no effect at runtime.
       */
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Each key string must match the argument name the destination declares. Renaming either
        // side, or changing a put type such as putLong, makes the destination miss or misread the
        // value.
        result.putString("source", this.source)
        result.putLong("albumId", this.albumId)
        result.putBoolean("isPromptPhoto", this.isPromptPhoto)
        // The flag is always written, even when it keeps its default, so the destination always
        // finds this key.
        result.putBoolean("isFromAlbumList", this.isFromAlbumList)
        return result
      }
  }

  /**
   * The album-list action carries only isPromptPhoto. It uses the same key as the images-grid
   * action, so the flag keeps its meaning on both paths.
   */
  private data class ActionNavigationAboutYouToNavigationAlbumList(
    public val isPromptPhoto: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_about_you_to_navigation_album_list

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // This Bundle has exactly one entry, built again on each read, just like the images-grid
        // getter.
        result.putBoolean("isPromptPhoto", this.isPromptPhoto)
        return result
      }
  }

  public companion object {
    /**
     * The return type is the NavDirections interface, so the private data class never reaches
     * callers. Only its actionId and arguments are visible.
     */
    public fun actionNavigationAboutYouToNavigationImagesGrid(
      source: String,
      albumId: Long,
      isPromptPhoto: Boolean,
      isFromAlbumList: Boolean = false
    ):
        NavDirections =
        ActionNavigationAboutYouToNavigationImagesGrid(source, albumId, isPromptPhoto,
        isFromAlbumList)

    public fun actionNavigationAboutYouToNavigationAlbumList(isPromptPhoto: Boolean):
        NavDirections = ActionNavigationAboutYouToNavigationAlbumList(isPromptPhoto)

    /**
     * The global factories repeat their defaults here. Kotlin fills in an omitted argument from
     * this declaration and then passes it explicitly, so a default here wins over the one in
     * MobileNavigationDirections when the two differ.
     */
    public fun actionGlobalNavigationVerifyIdentity(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    public fun actionGlobalNavigationHome(adId: String? = null):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    public fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    /**
     * Arguments are passed in order. If the parameter order in MobileNavigationDirections changes,
     * values of the same type, such as neighbouring Booleans, could be swapped without any compile
     * error.
     */
    public fun actionGlobalNavigationChat(
      matchProfile: MatchProfile? = null,
      isNewMatch: Boolean = false,
      channelId: String? = ""
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationChat(matchProfile,
        isNewMatch, channelId)

    public fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        SettingsAction.NONE):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    public fun actionGlobalNavigationMutualUpSettings(
      showNotesPaywall: Boolean = false,
      showBoostsPaywall: Boolean = false,
      openPromoCode: Boolean = false,
      promoCode: String? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    public fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    /**
     * Only the first six values are required. The rest default to false, an empty source, zero
     * sharedTraitsCount or null objects and arrays. All nineteen are passed in the same order, so
     * this list must be changed together with the target's list.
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
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationViewProfile(userId, isLoggedInUser,
        isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser,
        shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount,
        sharedTags, otherTags, userExtra)

    /**
     * A deep-link type is always required, while its data may be left null. The speed-dating list
     * action further down has the same shape.
     */
    public fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks, deepLinkData:
        SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

    public fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    /**
     * message has no default and may be null, so callers must pass it, even if only as null.
     */
    public fun actionGlobalNavigationSpeedDatingIncomingRequest(
      event: MatchRequestedEvent,
      shouldVibrate: Boolean,
      message: String?
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate, message)

    public fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model is the only optional argument here; the user and the decline state must always be
     * given.
     */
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
     * shouldShowTabBarOnBack is the one flag in this file that defaults to true. Leaving it out
     * therefore passes true, while the flags in the other factories pass false.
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
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile,
        source, isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    public fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    /**
     * Both flags default to false, so a plain call asks for the non-speed-dating filters without a
     * dark exit.
     */
    public fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating:
        Boolean = false): NavDirections = MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit,
        isSpeedDating)

    public fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    public fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

    /**
     * Like the other factories that take no arguments, this one only forwards the call and adds no
     * Bundle entries of its own.
     */
    public fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
