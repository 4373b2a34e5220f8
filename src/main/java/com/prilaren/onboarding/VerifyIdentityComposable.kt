/*
 * Renders the identity-verification onboarding step with a single VerifyIdentityFragment kept on
 * the activity. The screen gets the shared view model and callbacks that route back to the
 * activity.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable

import com.prilaren.editProfile.verifyIdentity.VerifyIdentityFragment
import com.prilaren.editProfile.verifyIdentity.VerifyIdentityScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

internal class VerifyIdentityComposable(private val activity: OnboardingMainActivity) {
	@Composable
	operator fun invoke(scope: AnimatedDestinationScope<Unit>) {

		// The fragment is created only when absent, so recomposition reuses the same instance
		// instead of building a new one on each pass.
		if (activity.verifyIdentityFragment == null) {
			activity.verifyIdentityFragment = VerifyIdentityFragment()
		}
		activity.verifyIdentityFragment?.let {
			VerifyIdentityScreen(
				model = activity.onboardingViewModel,
				getCommitFunction = VerifyIdentityCommitRef(activity = activity),
				verifyIdentityFragment = it,
				setFragCompletion = VerifyIdentityFragmentSetter(activity = activity)
			)
		}
	}
}
