/*
 * Offers a fixed set of global navigation actions, each of which forwards its arguments unchanged
 * to the method of the same name on OnboardingNavigationDirections and returns that NavDirections.
 * The private constructor means callers only use the companion functions. Default values are
 * written out here, so a caller that omits an argument gets the default declared in this file,
 * which is then passed on explicitly to the delegate.
 */
package com.prilaren.editVersion3.verifyIdentity

import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

public class VerifyIdentityFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

    public fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

    public fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

    /**
     * Takes the same three flags, in the same order and with the same false defaults, as
     * VerifyIdentityFragmentArgs.
     */
    public fun actionGlobalNavigationVerifyIdentity2(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(isNewUser,
        isFromDebugMenu, shouldShowTabBarOnClose)

    /**
     * The text, list and slider actions each need a ProfileScreen and have no default for it.
     */
    public fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)

    /**
     * Unlike the other isNewUser actions, this one has no default, so every caller must pass the
     * flag.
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
     * userId and the three booleans after it are required, while source and the later parameters
     * have defaults. All nine values are passed by position in declaration order, so any
     * reordering here must be matched in the delegated call.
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
