/*
 * Exposes the onboarding graph's global navigation actions under this fragment's name, so its code
 * can build NavDirections without referring to OnboardingNavigationDirections. Each function
 * forwards its arguments unchanged with the same defaults, and the private constructor leaves the
 * companion object as the only entry point.
 */
package com.prilaren.newOnboardingV2.pushNotification

import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

public class PushNotificationFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

    public fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

    public fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

    /**
     * All three flags default to false, so calling it with no arguments equals passing false for
     * each.
     */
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
     * Unlike the photo, about-you and tags actions, isNewUser has no default here, so callers must
     * supply it.
     */
    public fun actionGlobalNavigationAge(isNewUser: Boolean): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAge(isNewUser)

    /**
     * Takes no arguments, as do the push notification and additional info actions.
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
     * Only the first four parameters are required; all are forwarded by position in declared
     * order, so reordering either side would silently swap the same-typed Boolean flags.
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
