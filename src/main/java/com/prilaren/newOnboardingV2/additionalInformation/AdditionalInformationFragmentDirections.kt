/*
 * Exposes global onboarding navigation actions by forwarding each call, with its arguments in the
 * same order, to OnboardingNavigationDirections. The private constructor leaves the companion
 * object as the only way in, so callers use
 * AdditionalInformationFragmentDirections.actionGlobalNavigation… and get back a NavDirections to
 * pass to a NavController. The defaults here decide what callers that omit arguments get: boolean
 * flags default to false and speedDatingUser to null. The age action takes isNewUser with no
 * default, and the edit text, list and slider actions require a ProfileScreen.
 */
package com.prilaren.newOnboardingV2.additionalInformation

import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class AdditionalInformationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
            OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

        fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
            OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

        fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
            OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

        /**
         * The three flags are passed by position, so their order must match the target function's
         * parameters; swapping two would silently exchange their meanings.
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

        fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
            OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)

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
         * Only userId and the three match-state flags are required. A caller giving just those
         * four gets the default source, no speed dating user, and all close and debug flags false.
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
