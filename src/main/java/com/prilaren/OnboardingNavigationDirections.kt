/*
 * Builds the NavDirections objects for the app's global navigation actions to onboarding and
 * profile-editing screens. Each private data class pairs one fixed action ID with an arguments
 * Bundle assembled from its constructor values, so two directions with equal values compare equal.
 * The companion functions are the only way to obtain these objects, because both the classes and
 * the outer constructor are private. Destinations that take no arguments get a plain
 * ActionOnlyNavDirections that carries only the ID. The string keys written into each Bundle are
 * the names a receiving screen must use to read the values back.
 */
package com.prilaren

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions.
 */
class OnboardingNavigationDirections private constructor() {
    /**
     * isNewUser defaults to false, so a caller that omits it sends false rather than leaving the
     * key out.
     */
    private data class ActionGlobalNavigationAboutYou2(val isNewUser: Boolean = false) :
        NavDirections {

        override val actionId = R.id.action_global_navigation_about_you2

        /**
         * The getter builds a new Bundle on every read, so changes a caller makes to one returned
         * Bundle never show up in a later read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNewUser", this.isNewUser)
                return result
            }
    }

    private data class ActionGlobalNavigationPhoto(val isNewUser: Boolean = false) : NavDirections {

        override val actionId = R.id.action_global_navigation_photo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNewUser", this.isNewUser)
                return result
            }
    }

    private data class ActionGlobalNavigationTags(val isNewUser: Boolean = false) : NavDirections {

        override val actionId = R.id.action_global_navigation_tags

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNewUser", this.isNewUser)
                return result
            }
    }

    /**
     * All three flags default to false, and each is always written under its own key, so the
     * destination receives all three even when the caller passes none.
     */
    private data class ActionGlobalNavigationVerifyIdentity2(
        val isNewUser: Boolean = false, val isFromDebugMenu: Boolean = false,
        val shouldShowTabBarOnClose: Boolean = false
    ) : NavDirections {

        override val actionId = R.id.action_global_navigation_verify_identity2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNewUser", this.isNewUser)
                result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                return result
            }
    }

    /**
     * The screen value is non-null, so the Parcelable or Serializable branch always has an object
     * to store.
     */
    private data class ActionGlobalNavigationEditText(val screen: ProfileScreen) : NavDirections {

        override val actionId = R.id.action_global_navigation_edit_text

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs against the ProfileScreen class, not the instance, so the same
                // branch is taken on every call. Parcelable is tested first, so a type that
                // implements both Parcelable and Serializable is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("screen", this.screen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("screen", this.screen as Serializable)
                } else {
                    // The exception is raised only when arguments is read, not when the direction
                    // is created, so the failure appears when navigation is attempted.
                    throw UnsupportedOperationException(
                    ProfileScreen::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Unlike the photo, about-you and tags actions, isNewUser has no default here, so every caller
     * must state it.
     */
    private data class ActionGlobalNavigationAge(val isNewUser: Boolean) : NavDirections {

        override val actionId = R.id.action_global_navigation_age

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNewUser", this.isNewUser)
                return result
            }
    }

    /**
     * The screen is stored the same way as in the edit-text action: Parcelable first, then
     * Serializable, otherwise an exception when arguments is read.
     */
    private data class ActionGlobalNavigationList(val screen: ProfileScreen) : NavDirections {

        override val actionId = R.id.action_global_navigation_list

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("screen", this.screen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("screen", this.screen as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfileScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same screen handling as the list and edit-text actions; only the action ID differs.
     */
    private data class ActionGlobalNavigationSlider(val screen: ProfileScreen) : NavDirections {

        override val actionId = R.id.action_global_navigation_slider

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("screen", this.screen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("screen", this.screen as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfileScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Only userId and the three booleans after it are required; the other five values have
     * defaults and are written to the Bundle either way.
     */
    private data class ActionGlobalNavigationViewProfile2(
        val userId: String,
        val isLoggedInUser: Boolean,
        val isMatched: Boolean,
        val isSameGender: Boolean,
        val source: String = "",
        val speedDatingUser: SpeedDatingUser? = null,
        val shouldShowTabBarOnClose: Boolean = false,
        val shouldSetStatusBarDarkOnClose: Boolean = false,
        val isFromDebugMenu: Boolean = false
    ) : NavDirections {

        override val actionId = R.id.action_global_navigation_view_profile2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // source is always written, even when the caller leaves it at its default.
                result.putString("source", this.source)
                result.putString("userId", this.userId)
                result.putBoolean("isLoggedInUser", this.isLoggedInUser)
                result.putBoolean("isMatched", this.isMatched)
                result.putBoolean("isSameGender", this.isSameGender)
                // speedDatingUser is cast to a nullable type, so a null value is still put under
                // the key. If SpeedDatingUser implemented neither interface, neither branch would
                // run and the key would simply be absent, whereas the screen actions throw in that
                // case.
                if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    result.putParcelable("speedDatingUser",
                        this.speedDatingUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java
                    )) {
                    result.putSerializable("speedDatingUser",
                        this.speedDatingUser as Serializable?)
                }
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                result.putBoolean("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
                result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
                return result
            }
    }

    /**
     * Each function wraps its arguments in the matching private class and returns it as the
     * NavDirections interface, which hides the concrete type from callers.
     */
    companion object {
        fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
            ActionGlobalNavigationPhoto(isNewUser)

        fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
            ActionGlobalNavigationAboutYou2(isNewUser)

        fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
            ActionGlobalNavigationTags(isNewUser)

        fun actionGlobalNavigationVerifyIdentity2(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections = ActionGlobalNavigationVerifyIdentity2(isNewUser,
            isFromDebugMenu, shouldShowTabBarOnClose)

        fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
            ActionGlobalNavigationEditText(screen)

        /**
         * This is the one factory whose isNewUser has no default, matching its data class.
         */
        fun actionGlobalNavigationAge(isNewUser: Boolean): NavDirections =
            ActionGlobalNavigationAge(isNewUser)

        /**
         * Height, push notification and additional info take no arguments, so they reuse
         * ActionOnlyNavDirections instead of a dedicated class.
         */
        fun actionGlobalNavigationHeight(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_height)

        fun actionGlobalNavigationList(screen: ProfileScreen): NavDirections =
            ActionGlobalNavigationList(screen)

        fun actionGlobalNavigationSlider(screen: ProfileScreen): NavDirections =
            ActionGlobalNavigationSlider(screen)

        fun actionGlobalNavigationPushNotification(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_push_notification)

        fun actionGlobalNavigationAdditionalInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_additional_info)

        /**
         * Arguments are passed through by position in the data class's order, so any change to the
         * parameter order must be made in both places. For example, a call with only userId and
         * the three booleans yields source at its default, a null speedDatingUser and false for
         * the last three flags.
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
        ): NavDirections = ActionGlobalNavigationViewProfile2(userId, isLoggedInUser, isMatched,
            isSameGender, source, speedDatingUser, shouldShowTabBarOnClose,
            shouldSetStatusBarDarkOnClose, isFromDebugMenu)
    }
}
