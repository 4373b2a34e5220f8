/*
 * Stores the fragment reported by the view profile screen on the activity and configures it for
 * onboarding. It shares the view model and the step's destinations navigator, and it fills in the
 * profile fields.
 */
package com.prilaren.newOnboardingV2

import com.prilaren.viewProfile.ViewProfileFragment
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

/** Callback for [ViewProfileScreen]. */
internal class ViewProfileFragmentCallback(
        private val activity: NewOnboardingMainActivity,
        private val scope: AnimatedDestinationScope<Unit>
) :
        (ViewProfileFragment) -> Unit {
    override fun invoke(frag: ViewProfileFragment) {
        // Set before the safe calls, so they configure this frag.
        activity.viewProfileFragment = frag
        activity.viewProfileFragment?.onboardingViewModel = activity.onboardingViewModel
        // This line needs the scope, so this callback takes the scope in its constructor.
        activity.viewProfileFragment?.destinationsNavController = scope.destinationsNavigator
        // Fixed values for this flow: isLoggedInUser is true, isSameGender is false, and userId is
        // read from the activity's presenter.
        activity.viewProfileFragment?.isLoggedInUser = true
        activity.viewProfileFragment?.isSameGender = false
        activity.viewProfileFragment?.userId = activity.presenter.userId
    }
}
