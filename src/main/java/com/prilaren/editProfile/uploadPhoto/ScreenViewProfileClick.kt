/*
 * Builds the callback that opens the user's profile view. It picks one of two navigation paths
 * depending on whether an edit-profile interactor is present.
 */
package com.prilaren.editProfile.uploadPhoto

import com.prilaren.MobileNavigationDirections
import com.prilaren.destinations.ViewProfileScreenDestination
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

@Suppress("NAME_SHADOWING")
internal val UploadPhotoFragment.ScreenViewProfileClick: () -> Unit
    get() = {
        if (hasEditProfileInteractor) {
            // Edit-profile path: a global action opens the profile view for the presenter's
            // userId, as the signed-in user's own profile. If navController is null, nothing
            // happens.
            navController?.navigateSafe(
                MobileNavigationDirections.actionGlobalNavigationViewProfile(
                    userId = presenter.userId,
                    isLoggedInUser = true,
                    isMatched = false,
                    isSameGender = false,
                    source = "uploadPhotoFragment"
                )
            )
        }
        else{
            // Onboarding path: the header is hidden and "photos" is recorded as the back screen
            // before navigation runs through the onboarding destinations controller.
            this.shouldShowHeader = false
            this.onboardingViewModel.hideHeader()
            this.onboardingViewModel.setCurrentViewProfileBackScreen(screen = "photos")
            this.onboardingViewModel.destinationsNavController?.navigate(ViewProfileScreenDestination())
        }
    }
