package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import com.prilaren.viewProfile.ViewProfileFragment
import com.prilaren.viewProfile.ViewProfileScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

/** Compose content for the view profile step. */
internal class ViewProfileContent(private val activity: NewOnboardingMainActivity) {
    /** Shows the view profile step, creating its fragment on first use. */
    @Composable
    operator fun invoke(scope: AnimatedDestinationScope<Unit>) {
        // Created once and kept on the activity across recompositions.
        if (activity.viewProfileFragment == null) {
            activity.viewProfileFragment = ViewProfileFragment()
        }
        activity.viewProfileFragment?.let {
            // No view model is passed here; the callback sets it on the fragment instead.
            ViewProfileScreen(
                    getCommitFunction = ViewProfileCommitRef(activity),
                    viewProfileFragment = it,
                    setFragCompletion = ViewProfileFragmentCallback(activity, scope)
            )
        }
    }
}
