/*
 * Builds the navigation actions that leave the About You screen. Two private data classes hold the
 * arguments for the album list and image grid actions, and they pack those arguments into a new
 * Bundle under fixed string keys each time `arguments` is read. Callers get these classes only
 * through the companion's factory methods, which return plain NavDirections. Every global action
 * is forwarded unchanged to OnboardingNavigationDirections. The default values declared here apply
 * only when a caller leaves an argument out.
 */
package com.prilaren.editVersion3.aboutYou

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.R
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

/**
 * The private constructor means the class is never instantiated, so it is used only through its
 * companion object.
 */
class AboutYouFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same isPromptPhoto are equal. actionId selects the
     * graph action that this argument set goes with.
     */
    private data class ActionNavigationAboutYouToNavigationAlbumList(val isPromptPhoto: Boolean) :
            NavDirections {
        override val actionId: Int get() = R.id.action_navigation_about_you_to_navigation_album_list

        /**
         * A new Bundle is built on every read, and the destination reads the flag back under the
         * same "isPromptPhoto" key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isPromptPhoto", this.isPromptPhoto)
            return result
        }
    }

    /**
     * Carries the four arguments for opening an image grid, where albumId selects which album's
     * images to show.
     */
    private data class
    ActionNavigationAboutYouToNavigationImagesGrid(
            val source: String,
            val albumId: Long,
            val isPromptPhoto: Boolean,
            val isFromAlbumList: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_navigation_about_you_to_navigation_images_grid

        // All four keys are always written, so the destination always gets a value. For example,
        // omitting isFromAlbumList still puts false under "isFromAlbumList".
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("source", this.source)
            result.putLong("albumId", this.albumId)
            result.putBoolean("isPromptPhoto", this.isPromptPhoto)
            result.putBoolean("isFromAlbumList", this.isFromAlbumList)
            return result
        }
    }

    companion object {
        /**
         * Returns the NavDirections interface rather than the private class, so callers can only
         * pass the result to navigation.
         */
        fun actionNavigationAboutYouToNavigationImagesGrid(
                source: String,
                albumId: Long,
                isPromptPhoto: Boolean,
                isFromAlbumList: Boolean = false
        ): NavDirections =
                ActionNavigationAboutYouToNavigationImagesGrid(source, albumId, isPromptPhoto, isFromAlbumList)

        fun actionNavigationAboutYouToNavigationAlbumList(isPromptPhoto: Boolean):
                NavDirections =
                ActionNavigationAboutYouToNavigationAlbumList(isPromptPhoto)

        /**
         * This and the global actions below do not add any arguments of their own; each passes its
         * parameters straight to OnboardingNavigationDirections.
         */
        fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
                OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

        fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
                OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

        fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
                OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

        fun actionGlobalNavigationVerifyIdentity2(
                isNewUser: Boolean = false,
                isFromDebugMenu: Boolean = false,
                shouldShowTabBarOnClose: Boolean = false
        ): NavDirections =
                OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(isNewUser,
                        isFromDebugMenu, shouldShowTabBarOnClose)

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
         * Only userId and the three Boolean flags are required. Omitted values default to an empty
         * source string, a null speedDatingUser and false for the remaining flags.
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
        ): NavDirections = OnboardingNavigationDirections
                .actionGlobalNavigationViewProfile2(
                        userId, isLoggedInUser, isMatched, isSameGender, source,
                        speedDatingUser, shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose,
                        isFromDebugMenu)
    }
}
