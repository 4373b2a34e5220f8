/*
 * Exposes the navigation actions reachable from the slider screen as companion functions. Each one
 * passes its arguments, in the same order, to the function of the same name on
 * OnboardingNavigationDirections and returns that NavDirections unchanged. The class holds no
 * state.
 */
package com.prilaren.newOnboardingV2.slider

import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

/**
 * The private constructor means the class is never instantiated; only the companion functions are
 * used.
 */
class OnboardingSliderFragmentDirections private constructor() {
  companion object {
    /**
     * The photo, about-you and tags actions default isNewUser to false when it is omitted.
     */
    fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

    fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

    fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

    /**
     * All three flags default to false and are forwarded positionally, so their order here must
     * match the target function.
     */
    fun actionGlobalNavigationVerifyIdentity2(
      isNewUser: Boolean = false,
      isFromDebugMenu: Boolean = false,
      shouldShowTabBarOnClose: Boolean = false
    ): NavDirections = OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(
        isNewUser,
        isFromDebugMenu,
        shouldShowTabBarOnClose
    )

    /**
     * The edit-text, list and slider actions require a ProfileScreen and have no default for it.
     */
    fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)

    /**
     * Unlike the photo action, isNewUser has no default here and must be passed.
     */
    fun actionGlobalNavigationAge(isNewUser: Boolean): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAge(isNewUser)

    fun actionGlobalNavigationHeight(): NavDirections = OnboardingNavigationDirections.actionGlobalNavigationHeight()

    fun actionGlobalNavigationList(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationList(screen)

    fun actionGlobalNavigationSlider(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationSlider(screen)

    fun actionGlobalNavigationPushNotification(): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPushNotification()

    fun actionGlobalNavigationAdditionalInfo(): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAdditionalInfo()

    /**
     * Only userId and the three booleans after it are required. The rest default to an empty
     * source, no SpeedDatingUser and false flags.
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
    ): NavDirections = OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(
        userId,
        isLoggedInUser,
        isMatched,
        isSameGender,
        source,
        speedDatingUser,
        shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose,
        isFromDebugMenu
    )
  }
}
