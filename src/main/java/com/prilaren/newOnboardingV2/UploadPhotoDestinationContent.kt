package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class UploadPhotoDestinationContent(private val activity: NewOnboardingMainActivity) {

    @Composable
    operator fun invoke(scope: AnimatedDestinationScope<Unit>) {
        // This runs on every recomposition. Creating a fragment only when none is stored keeps one
        // instance on the activity.
        if (activity.uploadPhotoFragment == null) {
            activity.uploadPhotoFragment = UploadPhotoFragment()
        }
        activity.uploadPhotoFragment?.let { fragment ->
            UploadPhotoScreen(
                onboardingViewModel = activity.onboardingViewModel,
                commitFunction = activity::getCommitFunction,
                onFragmentCreated = { frag ->
                    activity.uploadPhotoFragment = frag
                    activity.uploadPhotoFragment?.let {
                        // The fragment passed back replaces the stored one, then gets the shared
                        // view model, the new-user flag and this destination's navigator.
                        it.onboardingViewModel = activity.onboardingViewModel
                        it.newUser = true
                        it.destinationsNavController = scope.destinationsNavigator
                    }
                },
                fragment = fragment,
            )
        }
    }
}
