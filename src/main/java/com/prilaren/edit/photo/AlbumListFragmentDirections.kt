/*
 * Builds NavDirections objects for leaving the album list. It defines one local action, to the
 * images grid, and a set of wrappers that hand global actions on to
 * OnboardingNavigationDirections. The class cannot be instantiated, so callers use only the
 * companion functions. Each returns a NavDirections whose actionId selects the navigation action
 * and whose arguments Bundle carries the parameters by name.
 */
package com.prilaren.edit.photo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.R
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class AlbumListFragmentDirections private constructor() {
  /**
   * Holds the four arguments of the images-grid action; being a data class, two instances with
   * equal arguments compare equal.
   */
  private data class ActionNavigationAlbumListToNavigationImagesGrid(
    public val source: String,
    public val albumId: Long,
    public val isPromptPhoto: Boolean,
    public val isFromAlbumList: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_album_list_to_navigation_images_grid

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("source", this@ActionNavigationAlbumListToNavigationImagesGrid.source)
        result.putLong("albumId", this@ActionNavigationAlbumListToNavigationImagesGrid.albumId)
        result.putBoolean("isPromptPhoto",
            this@ActionNavigationAlbumListToNavigationImagesGrid.isPromptPhoto)
        result.putBoolean("isFromAlbumList",
            this@ActionNavigationAlbumListToNavigationImagesGrid.isFromAlbumList)
        return result
      }
  }

  public companion object {
    /**
     * Exposes the private action class only as NavDirections. For example, ("list", 42L, true)
     * gives arguments source="list", albumId=42, isPromptPhoto=true, isFromAlbumList=false.
     */
    public fun actionNavigationAlbumListToNavigationImagesGrid(
      source: String,
      albumId: Long,
      isPromptPhoto: Boolean,
      isFromAlbumList: Boolean = false
    ): NavDirections = ActionNavigationAlbumListToNavigationImagesGrid(source, albumId,
        isPromptPhoto, isFromAlbumList)

    /**
     * The global wrappers from here on add no logic. Each passes its parameters through unchanged,
     * and the defaults declared here are the ones used when a caller leaves an argument out.
     */
    public fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

    public fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

    public fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

    public fun actionGlobalNavigationVerifyIdentity2(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)

    /**
     * Unlike the nearby onboarding wrappers, isNewUser has no default here, so every caller must
     * pass it.
     */
    public fun actionGlobalNavigationAge(isNewUser: Boolean): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAge(isNewUser)

    public fun actionGlobalNavigationHeight(): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationHeight()

    public fun actionGlobalNavigationList(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationList(screen)

    public fun actionGlobalNavigationSlider(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationSlider(screen)

    public fun actionGlobalNavigationPushNotification(): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPushNotification()

    public fun actionGlobalNavigationAdditionalInfo(): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAdditionalInfo()

    /**
     * The nine parameters are forwarded by position, so their order here must match the target
     * function's order.
     */
    public fun actionGlobalNavigationViewProfile2(
      userId: String,
      isLoggedInUser: Boolean,
      isMatched: Boolean,
      isSameGender: Boolean,
      source: String = "",
      speedDatingUser: SpeedDatingUser? = null,
      shouldShowTabBarOnClose: Boolean = false,
      shouldSetStatusBarDarkOnClose: Boolean = false,
      isFromDebugMenu: Boolean = false
    ): NavDirections = OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(userId,
        isLoggedInUser, isMatched, isSameGender, source, speedDatingUser, shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu)
  }
}
