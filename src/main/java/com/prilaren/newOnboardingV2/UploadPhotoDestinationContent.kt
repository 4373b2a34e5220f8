/*
 * Supplies the upload-photo destination's content. invoke lazily creates a fragment held on the
 * activity and renders UploadPhotoScreen with it and the shared onboarding view model. The
 * completion swaps the activity's fragment for the one the screen reports, then sets that fragment
 * up for a new user with the same view model and this destination's navigator.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class UploadPhotoDestinationContent(private val activity: NewOnboardingMainActivity) {

    @Composable
    operator fun invoke(scope: AnimatedDestinationScope<Unit>) {
        // A fragment is created only when the activity holds none, so later compositions reuse it.
        if (activity.uploadPhotoFragment == null) {
            activity.uploadPhotoFragment = UploadPhotoFragment()
        }
        activity.uploadPhotoFragment?.let { fragment ->
            UploadPhotoScreen(
                model = activity.onboardingViewModel,
                getCommitFunction = activity::getCommitFunction,
                setFragCompletion = { frag ->
                    activity.uploadPhotoFragment = frag
                    activity.uploadPhotoFragment?.let {
                        it.onboardingViewModel = activity.onboardingViewModel
                        it.isNewUser = true
                        it.destinationsNavController = scope.destinationsNavigator
                    }
                },
                uploadPhotoFragment = fragment,
            )
        }
    }
}
