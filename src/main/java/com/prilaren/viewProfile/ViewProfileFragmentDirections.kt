/*
 * Builds the NavDirections objects used to leave the view-profile destination. Two actions are
 * local. The personal-info action wraps only an action id in ActionOnlyNavDirections. The
 * media-preview action uses a private data class that packs its two values into a Bundle. Every
 * other function forwards its arguments unchanged to OnboardingNavigationDirections, so those
 * action ids and bundles come from there. The private constructor leaves the companion functions
 * as the only entry points.
 */
package com.prilaren.viewProfile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.R
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

public class ViewProfileFragmentDirections private constructor() {
  /**
   * Because actionId is declared in the body and not the constructor, equality and hashCode
   * compare only url and isInstagramMedia.
   */
  private data class ActionNavigationViewProfileToNavigationMediaPreview(
    public val url: String,
    public val isInstagramMedia: Boolean,
  ) : NavDirections {
    /**
     * This id is fixed for every instance, so two objects with equal arguments are
     * interchangeable.
     */
    public override val actionId: Int =
        R.id.action_navigation_view_profile_to_navigation_media_preview

    /**
     * A fresh Bundle is built on each read, so changes a caller makes to one returned Bundle do
     * not show up in later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving destination must read these exact key strings, or it will not find the
        // values.
        result.putString("url", this.url)
        result.putBoolean("isInstagramMedia", this.isInstagramMedia)
        return result
      }
  }

  public companion object {
    public fun actionNavigationViewProfileToNavigationPersonalInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_view_profile_to_navigation_personal_info)

    /**
     * Callers get the NavDirections interface type, which is why the private data class can stay
     * hidden.
     */
    public fun actionNavigationViewProfileToNavigationMediaPreview(url: String,
        isInstagramMedia: Boolean): NavDirections =
        ActionNavigationViewProfileToNavigationMediaPreview(url, isInstagramMedia)

    /**
     * With no argument, isNewUser is passed on as false.
     */
    public fun actionGlobalNavigationPhoto(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationPhoto(isNewUser)

    public fun actionGlobalNavigationAboutYou2(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationAboutYou2(isNewUser)

    public fun actionGlobalNavigationTags(isNewUser: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationTags(isNewUser)

    public fun
        /**
         * The arguments are forwarded by name, so the three adjacent booleans cannot be swapped by
         * position.
         */
        actionGlobalNavigationVerifyIdentity2(isNewUser: Boolean = false,
        isFromDebugMenu: Boolean = false, shouldShowTabBarOnClose: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationVerifyIdentity2(isNewUser =
        isNewUser, isFromDebugMenu = isFromDebugMenu, shouldShowTabBarOnClose =
        shouldShowTabBarOnClose)

    public fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationEditText(screen)

    /**
     * Unlike the photo action, this one has no default, so every caller must state isNewUser.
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

    public fun
        /**
         * Only the first four values are required. The optional flags default to false and
         * speedDatingUser to null, and all of them are forwarded by name.
         */
        actionGlobalNavigationViewProfile2(userId: String, isLoggedInUser: Boolean, isMatched: Boolean,
        isSameGender: Boolean, source: String = "", speedDatingUser: SpeedDatingUser? = null,
        shouldShowTabBarOnClose: Boolean = false, shouldSetStatusBarDarkOnClose: Boolean = false,
        isFromDebugMenu: Boolean = false): NavDirections =
        OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(userId = userId,
        isLoggedInUser = isLoggedInUser, isMatched = isMatched, isSameGender = isSameGender,
        source = source, speedDatingUser = speedDatingUser, shouldShowTabBarOnClose =
        shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose = shouldSetStatusBarDarkOnClose,
        isFromDebugMenu = isFromDebugMenu)
  }
}
