/*
 * Builds the NavDirections that lead away from the upload-photo screen. There are three local
 * actions, to the crop-image, album-list and images-grid destinations, plus global onboarding
 * actions that pass their values straight to OnboardingNavigationDirections. Callers can only use
 * the companion factories, because the class constructor and the three action data classes are
 * private. Each local action pairs a fixed action id with a Bundle rebuilt from its fields on
 * every read of arguments, so the keys written there must match the argument names the destination
 * reads.
 */
package com.prilaren.editVersion3.uploadPhoto

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.R
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class UploadPhotoFragmentDirections private constructor() {
    /**
     * This action goes to the crop-image destination. isFromImagesGrid is false unless the factory
     * is given a value.
     */
    private data class ActionNavigationUploadPhotoToNavigationCropImage(
            val source: String,
            val photoId: String,
            val isFromImagesGrid: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_upload_photo_to_navigation_crop_image

        /**
         * A new Bundle is built on each read, so changing a returned Bundle does not alter the
         * action. All three keys are written even when isFromImagesGrid keeps its default.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("source", this.source)
                result.putString("photoId", this.photoId)
                result.putBoolean("isFromImagesGrid", this.isFromImagesGrid)
                return result
            }
    }

    /**
     * This action carries only whether a prompt photo is being picked. It has no default, so every
     * caller must pass the flag.
     */
    private data class ActionNavigationUploadPhotoToNavigationAlbumList(
            val isPromptPhoto: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_upload_photo_to_navigation_album_list

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isPromptPhoto", this.isPromptPhoto)
                return result
            }
    }

    /**
     * This action opens the images grid for one album. albumId is stored with putLong, so the
     * receiving side has to read it as a long under the same key.
     */
    private data class ActionNavigationUploadPhotoToNavigationImagesGrid(
            val source: String,
            val albumId: Long,
            val isPromptPhoto: Boolean,
            val isFromAlbumList: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_upload_photo_to_navigation_images_grid

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("source", this.source)
                result.putLong("albumId", this.albumId)
                result.putBoolean("isPromptPhoto", this.isPromptPhoto)
                result.putBoolean("isFromAlbumList", this.isFromAlbumList)
                return result
            }
    }

    /**
     * Each global action below hands its values on explicitly, so the defaults declared here are
     * the ones that take effect for callers who omit them.
     */
    companion object {
        fun actionGlobalNavigationPhoto(isNewUser: Boolean = false):
                NavDirections = OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

        fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false):
                NavDirections = OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

        fun actionGlobalNavigationTags(isNewUser: Boolean = false):
                NavDirections = OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

        fun actionGlobalNavigationVerifyIdentity2(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections = OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(
            isNewUser, isFromDebugMenu, shouldShowTabBarOnClose)

        fun actionGlobalNavigationEditText(screen: ProfileScreen):
                NavDirections = OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)

        /**
         * Unlike the other isNewUser actions, this one has no default, so the flag must always be
         * supplied.
         */
        fun actionGlobalNavigationAge(isNewUser: Boolean):
                NavDirections = OnboardingNavigationDirections.actionGlobalNavigationAge(isNewUser)

        /**
         * This action, like push-notification and additional-info below, takes no arguments.
         */
        fun actionGlobalNavigationHeight(): NavDirections = OnboardingNavigationDirections.actionGlobalNavigationHeight()

        fun actionGlobalNavigationList(screen: ProfileScreen):
                NavDirections = OnboardingNavigationDirections.actionGlobalNavigationList(screen)

        fun actionGlobalNavigationSlider(screen: ProfileScreen):
                NavDirections = OnboardingNavigationDirections.actionGlobalNavigationSlider(screen)

        fun actionGlobalNavigationPushNotification(): NavDirections =
            OnboardingNavigationDirections.actionGlobalNavigationPushNotification()

        fun actionGlobalNavigationAdditionalInfo(): NavDirections =
            OnboardingNavigationDirections.actionGlobalNavigationAdditionalInfo()

        /**
         * Only userId and the three booleans are required; the other five parameters have
         * defaults. All nine values are forwarded in declaration order.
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
        ): NavDirections = OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(userId,
                isLoggedInUser, isMatched, isSameGender, source, speedDatingUser,
                                shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose,
                                isFromDebugMenu)

        /**
         * Example: calling this with src and id yields arguments source=src, photoId=id and
         * isFromImagesGrid=false.
         */
        fun actionNavigationUploadPhotoToNavigationCropImage(
                source: String,
                photoId: String,
                isFromImagesGrid: Boolean = false
        ): NavDirections =
                ActionNavigationUploadPhotoToNavigationCropImage(source, photoId,
                        isFromImagesGrid)

        fun actionNavigationUploadPhotoToNavigationAlbumList(isPromptPhoto: Boolean): NavDirections =
            ActionNavigationUploadPhotoToNavigationAlbumList(isPromptPhoto)

        /**
         * Because the action is a data class, two calls with equal arguments return equal
         * NavDirections. Example: albumId 5 with isPromptPhoto true gives a Bundle whose
         * isFromAlbumList is false.
         */
        fun actionNavigationUploadPhotoToNavigationImagesGrid(
                source: String,
                albumId: Long,
                isPromptPhoto: Boolean,
                isFromAlbumList: Boolean = false
        ): NavDirections = ActionNavigationUploadPhotoToNavigationImagesGrid(source, albumId,
                isPromptPhoto, isFromAlbumList)
    }
}
