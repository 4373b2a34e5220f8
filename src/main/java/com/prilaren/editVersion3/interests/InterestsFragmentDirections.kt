/*
 * Gives the interests screen the global onboarding navigation actions by forwarding each call to
 * the matching function on OnboardingNavigationDirections. Arguments are passed in the same order,
 * and the NavDirections it builds is returned. The private constructor leaves the companion
 * functions as the only entry points, so callers write, for example,
 * InterestsFragmentDirections.actionGlobalNavigationTags(true).
 */
package com.prilaren.editVersion3.interests

import androidx.navigation.NavDirections

import com.prilaren.OnboardingNavigationDirections
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class InterestsFragmentDirections private constructor() {
  public companion object {
    /**
     * isNewUser defaults to false here, as in the about-you, tags and verify-identity actions, so
     * a call with no arguments passes false.
     */
    public fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

    public fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

    public fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

    /**
     * All three flags default to false and are forwarded positionally, so adding or reordering a
     * parameter here must keep the delegate's order.
     */
    public fun actionGlobalNavigationVerifyIdentity2(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false,
    ): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(
          isNewUser,
          isFromDebugMenu, shouldShowTabBarOnClose
        )

    public fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)

    /**
     * Unlike the other isNewUser actions, this one has no default, so every caller must state the
     * flag.
     */
    public fun actionGlobalNavigationAge(isNewUser: Boolean): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAge(isNewUser)

    /**
     * The height, push-notification and additional-info actions take no arguments and forward
     * nothing.
     */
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
     * Only userId and the three flags after it are required. source defaults to an empty string
     * and speedDatingUser to null, and all nine values go to the delegate in declaration order.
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
      isFromDebugMenu: Boolean = false,
    ): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(
          userId, isLoggedInUser,
          isMatched, isSameGender, source, speedDatingUser, shouldShowTabBarOnClose,
          shouldSetStatusBarDarkOnClose, isFromDebugMenu
        )
  }
}
