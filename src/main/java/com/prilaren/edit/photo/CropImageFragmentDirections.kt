/*
 * Exposes a fixed set of navigation actions as companion functions, each forwarding its arguments
 * unchanged to the function of the same name on OnboardingNavigationDirections and returning that
 * result. The private constructor means callers only use the companion, as in
 * CropImageFragmentDirections.actionGlobalNavigationTags(). Defaults declared here are applied
 * before forwarding, so a caller that omits an argument passes the value shown here.
 */
package com.prilaren.edit.photo

import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class CropImageFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

    fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

    fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

    /**
     * The three flags are forwarded by position, so reordering them here or in the delegate would
     * swap their meanings without a compile error.
     */
    fun actionGlobalNavigationVerifyIdentity2(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(isNewUser,
            isFromDebugMenu, shouldShowTabBarOnClose)

    fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)

    /**
     * isNewUser has no default here, unlike the neighbouring actions, so every caller must pass
     * it.
     */
    fun actionGlobalNavigationAge(isNewUser: Boolean): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAge(isNewUser)

    fun actionGlobalNavigationHeight(): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationHeight()

    fun actionGlobalNavigationList(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationList(screen)

    fun actionGlobalNavigationSlider(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationSlider(screen)

    fun actionGlobalNavigationPushNotification(): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPushNotification()

    fun actionGlobalNavigationAdditionalInfo(): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAdditionalInfo()

    /**
     * Only userId and the three flags after it are required. source defaults to an empty string
     * and speedDatingUser to null. All nine values are forwarded by position in declared order, so
     * changing the order on either side would silently mix up the boolean flags.
     */
    fun actionGlobalNavigationViewProfile2(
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
