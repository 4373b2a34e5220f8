/*
 * Exposes onboarding's global navigation actions from the birthdate screen by forwarding each
 * call, with the same arguments in the same order, to OnboardingNavigationDirections and returning
 * the NavDirections it builds. The defaults declared here apply only when a caller leaves an
 * argument out; they are not read from OnboardingNavigationDirections, so a change to a default
 * there has no effect on this file's callers.
 */
package com.prilaren.newOnboardingV2.birthdate

import androidx.navigation.NavDirections

import com.prilaren.OnboardingNavigationDirections
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

/**
 * The private constructor leaves the companion object as the only entry point, and nothing here
 * holds state, so the calls can come in any order.
 */
class BirthdateFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

    public fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

    public fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

    public
        /**
         * All three flags default to false, so a caller that passes only isNewUser also sends
         * false for isFromDebugMenu and shouldShowTabBarOnClose.
         */
        fun actionGlobalNavigationVerifyIdentity2(isNewUser: Boolean = false,
        isFromDebugMenu: Boolean = false, shouldShowTabBarOnClose: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)

    /**
     * Unlike the neighbouring actions, isNewUser has no default here, so every caller must state
     * it.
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
     * Only the first four parameters are required; source defaults to an empty string and
     * speedDatingUser to null. The arguments are forwarded by position, so reordering these
     * parameters means reordering the forwarded call as well.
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
    ): NavDirections = OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(userId,
        isLoggedInUser, isMatched, isSameGender, source, speedDatingUser, shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu)
  }
}
