/*
 * Creates the navigation actions that leave the images grid screen, each as a NavDirections value
 * for a NavController. The only action defined here opens the crop screen and packs its three
 * values into a Bundle under fixed keys. Every other factory hands its arguments, unchanged and in
 * the same order, to the matching global action in OnboardingNavigationDirections. The private
 * constructor leaves the companion functions as the only entry point.
 */
package com.prilaren.edit.photo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.R
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

public class ImagesGridFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality on the three fields. Being private means callers get
   * it only through the companion factory, typed as NavDirections.
   */
  private data class ActionNavigationImagesGridToNavigationCropImage(
    public val source: String,
    public val photoId: String,
    public val isFromImagesGrid: Boolean = false
  ) : NavDirections {
    /**
     * Links this action to its entry in the navigation graph, which defines the crop screen as the
     * target.
     */
    public override val actionId: Int = R.id.action_navigation_images_grid_to_navigation_crop_image

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A fresh Bundle is built on every read of arguments. The keys must match the argument
        // names that the crop destination declares, or it will not find the values.
        val result = Bundle()
        result.putString("source", this.source)
        result.putString("photoId", this.photoId)
        // When the caller leaves isFromImagesGrid out, the default applies and the Bundle stores
        // false under this key.
        result.putBoolean("isFromImagesGrid", this.isFromImagesGrid)
        return result
      }
  }

  public companion object {
    public fun actionNavigationImagesGridToNavigationCropImage(
      source: String,
      photoId: String,
      isFromImagesGrid: Boolean = false
    ): NavDirections = ActionNavigationImagesGridToNavigationCropImage(source, photoId,
        isFromImagesGrid)

    /**
     * The global factories below repeat the onboarding defaults, so leaving out an argument here
     * gives the same result as calling the onboarding factory directly.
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
    ): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)

    /**
     * Unlike the nearby factories, isNewUser has no default here, so callers must pass it.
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
     * Only userId and the three flags after it must be given. speedDatingUser is nullable and
     * defaults to null, and all nine values are forwarded in the order they are declared.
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
    ): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(userId, isLoggedInUser,
        isMatched, isSameGender, source, speedDatingUser, shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu)
  }
}
