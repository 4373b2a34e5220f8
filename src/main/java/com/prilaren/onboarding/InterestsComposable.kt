/*
 * Renders the interests onboarding step with one InterestsFragment held on the activity. It passes
 * the shared view model and callbacks that route commits and fragment swaps back to the activity.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable

import com.prilaren.editProfile.interests.InterestsFragment
import com.prilaren.editProfile.interests.InterestsScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

internal class InterestsComposable(private val activity: OnboardingMainActivity) {
	@Composable
	operator fun invoke(scope: AnimatedDestinationScope<Unit>) {

		if (activity.interestsFragment == null) {
			activity.interestsFragment = InterestsFragment()
		}
		// A safe call is needed here because the activity property is a mutable nullable var and
		// cannot be smart-cast after the null check.
		activity.interestsFragment?.apply {
			InterestsScreen(
				model = this@InterestsComposable.activity.onboardingViewModel,
				getCommitFunction = InterestsCommitRef(activity = this@InterestsComposable.activity),
				interestsFragment = this,
				setFragCompletion = InterestsFragmentSetter(activity = this@InterestsComposable.activity)
			)
		}
	}
}
