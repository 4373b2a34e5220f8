/*
 * Gives the media preview screen its global navigation actions by forwarding each call to
 * OnboardingNavigationDirections and returning the NavDirections built there. Arguments pass
 * through unchanged and in the same order. The only logic added here is the default values
 * declared on each function, which apply when a caller leaves an argument out.
 */
package com.prilaren.mediaPreview

import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

/**
 * The private constructor stops anyone from creating an instance, so callers use the companion
 * functions directly, like static factory methods.
 */
class MediaPreviewFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)
        }

        fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)
        }

        fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)
        }

        /**
         * All three flags are Booleans passed by position, so if the order here ever differs from
         * the target's parameter order the code still compiles but sends each flag to the wrong
         * slot.
         */
        fun actionGlobalNavigationVerifyIdentity2(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(
                isNewUser,
                isFromDebugMenu,
                shouldShowTabBarOnClose
            )
        }

        fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)
        }

        /**
         * Unlike the other actions that take isNewUser, this one has no default, so every caller
         * must decide the flag explicitly.
         */
        fun actionGlobalNavigationAge(isNewUser: Boolean): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationAge(isNewUser)
        }

        fun actionGlobalNavigationHeight(): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationHeight()
        }

        fun actionGlobalNavigationList(screen: ProfileScreen): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationList(screen)
        }

        fun actionGlobalNavigationSlider(screen: ProfileScreen): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationSlider(screen)
        }

        fun actionGlobalNavigationPushNotification(): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationPushNotification()
        }

        fun actionGlobalNavigationAdditionalInfo(): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationAdditionalInfo()
        }

        /**
         * Nine arguments are forwarded by position, and several of them share the Boolean type, so
         * reordering either list would compile but mix up the flags. speedDatingUser may be null
         * and is null unless the caller passes one.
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
        ): NavDirections {
            return OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(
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
}
