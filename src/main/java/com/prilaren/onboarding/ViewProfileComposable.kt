/*
 * Renders the profile preview step with one ViewProfileFragment stored on the activity.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable

import com.prilaren.viewProfile.ViewProfileFragment
import com.prilaren.viewProfile.ViewProfileScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

internal class ViewProfileComposable(private val activity: OnboardingMainActivity) {
	@Composable
	operator fun invoke(scope: AnimatedDestinationScope<Unit>) {

		if (activity.viewProfileFragment == null) {
			activity.viewProfileFragment = ViewProfileFragment()
		}
		activity.viewProfileFragment?.let {
			// No view model is passed to this screen. The fragment receives the view model, the
			// navigator and the user id only when setFragment is invoked with it.
			ViewProfileScreen(
				getCommitFunction = ViewProfileCommitRef(activity = activity),
				viewProfileFragment = it,
				setFragCompletion = ViewProfileFragmentSetter(onboardingActivity = activity, scope)
			)
		}
	}
}
