/*
 * Navigates from the upload-photo screen to the view-profile screen, picking one of three routes
 * from the fragment's state. The edit-profile interactor case is checked first. Otherwise a
 * containing activity splits the route on the old-onboarding flag. If neither flag is set, the
 * call does nothing.
 */
package com.prilaren.editVersion3.uploadPhoto

import com.prilaren.MobileNavigationDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.destinations.ViewProfileScreenDestination
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

class ScreenViewProfileAction(private val fragment: UploadPhotoFragment) : () -> Unit {
    override fun invoke() {

        // This branch and the old-onboarding one both pass presenter.userId and the same three
        // booleans. Only the navigation graph and the source label differ.
        if (fragment.hasEditProfileInteractor) {
            fragment.navController?.navigateSafe(
                MobileNavigationDirections.actionGlobalNavigationViewProfile(
                    fragment.presenter.userId,
                    true,
                    false,
                    false,
                    "uploadPhotoFragment"
                )
            )
        } else if (fragment.hasContainingActivity) {

            // Old onboarding changes the activity's nav bar and header before it navigates, and
            // records photos as the back screen.
            if (fragment.oldOnboardingEnabled) {
                fragment.containingActivity?.setNavBarColor(true)
                fragment.containingActivity?.hideHeader()
                fragment.containingActivity?.setCurrentViewProfileBackScreen("photos")

                fragment.navController?.let {
                    it.navigateSafe(
                        OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(
                            fragment.presenter.userId,
                            true,
                            false,
                            false,
                            "uploadPhotoFragment onboarding"
                        )
                    )
                }

            } else {
                // Newer onboarding hides the header through the view model and navigates with the
                // destinations controller instead.
                fragment.shouldShowHeader = false
                fragment.onboardingViewModel?.hideHeader()
                fragment.onboardingViewModel?.setCurrentViewProfileBackScreen("photos")

                fragment.destinationsNavController?.navigate(
                    ViewProfileScreenDestination()
                )
            }
        }
    }
}
