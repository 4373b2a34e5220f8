/*
 * Stores a ViewProfileFragment on the activity and configures it with the onboarding view model,
 * this destination's navigator and the presenter's user id.
 */
package com.prilaren.onboarding

import com.prilaren.viewProfile.ViewProfileFragment
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

internal class ViewProfileFragmentSetter(
	val onboardingActivity: OnboardingMainActivity, val scope: AnimatedDestinationScope<Unit>
) : Function1<ViewProfileFragment, Unit> {
	override fun invoke(frag: ViewProfileFragment) {
		onboardingActivity.viewProfileFragment = frag
		// Set the fragment up to show the signed-in user's own profile
		onboardingActivity.viewProfileFragment?.apply {
			onboardingViewModel = onboardingActivity.onboardingViewModel
			// The navigator comes from the scope captured when this setter was built, so each
			// setter is tied to one destination scope.
			destinationsNavController = scope.destinationsNavigator
			isLoggedInUser = true
			isSameGender = false
			userId = onboardingActivity.presenter.userId
		}
	}
}
