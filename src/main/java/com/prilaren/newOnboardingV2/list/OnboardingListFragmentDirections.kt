/*
 * Gives the onboarding list screen its own entry points for navigation actions. Each one forwards
 * its arguments unchanged to the same-named function on OnboardingNavigationDirections and returns
 * that result. Nothing is stored here, and the defaults declared in this object are applied before
 * the call is forwarded.
 */
package com.prilaren.newOnboardingV2.list

import com.prilaren.OnboardingNavigationDirections
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

/**
 * The private constructor means this is never instantiated; callers use the companion functions
 * directly.
 */
class OnboardingListFragmentDirections private constructor() {
    companion object {
        /**
         * Photo, AboutYou2, Tags and VerifyIdentity2 default isNewUser to false; Age, below,
         * requires it to be passed.
         */
        fun actionGlobalNavigationPhoto(isNewUser: Boolean = false) = OnboardingNavigationDirections.actionGlobalNavigationPhoto(
                isNewUser)
        
        fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false) = OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(
                isNewUser)
        
        fun actionGlobalNavigationTags(isNewUser: Boolean = false) = OnboardingNavigationDirections.actionGlobalNavigationTags(
                isNewUser)
        
        /**
         * All three flags default to false, so passing only isNewUser = true leaves
         * isFromDebugMenu and shouldShowTabBarOnClose false.
         */
        fun actionGlobalNavigationVerifyIdentity2(isNewUser: Boolean = false,
                isFromDebugMenu: Boolean = false,
                shouldShowTabBarOnClose: Boolean = false) =
                OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(isNewUser,
                        isFromDebugMenu, shouldShowTabBarOnClose)
        
        fun actionGlobalNavigationEditText(screen: ProfileScreen) = OnboardingNavigationDirections.actionGlobalNavigationEditText(
                screen)
        
        fun actionGlobalNavigationAge(isNewUser: Boolean) = OnboardingNavigationDirections.actionGlobalNavigationAge(
                isNewUser)
        
        fun actionGlobalNavigationHeight() = OnboardingNavigationDirections.actionGlobalNavigationHeight()
        
        fun actionGlobalNavigationList(screen: ProfileScreen) = OnboardingNavigationDirections.actionGlobalNavigationList(
                screen)
        
        fun actionGlobalNavigationSlider(screen: ProfileScreen) = OnboardingNavigationDirections.actionGlobalNavigationSlider(
                screen)
        
        fun actionGlobalNavigationPushNotification() = OnboardingNavigationDirections.actionGlobalNavigationPushNotification()
        
        fun actionGlobalNavigationAdditionalInfo() = OnboardingNavigationDirections.actionGlobalNavigationAdditionalInfo()
        
        /**
         * Only the first four arguments are required; source defaults to an empty string,
         * speedDatingUser to null, and the three trailing flags to false. Arguments are forwarded
         * by position, so reordering the Boolean parameters here without matching the call would
         * swap their values.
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
            isFromDebugMenu: Boolean = false,
        ) =
                OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(userId,
                        isLoggedInUser, isMatched, isSameGender, source, speedDatingUser,
                        shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose, isFromDebugMenu)
    }
}
