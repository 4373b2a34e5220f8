/*
 * Renders the about-you onboarding step with a single EditPromptsFragment kept on the activity. It
 * gives the screen the shared view model and callbacks for commits and for replacing the fragment.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.prilaren.editProfile.editPrompts.AboutYouScreen
import com.prilaren.editProfile.editPrompts.EditPromptsFragment
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

internal class AboutYouComposable(val activity: OnboardingMainActivity) {
	@Composable
	operator fun invoke(scope: AnimatedDestinationScope<Unit>) {
		// Because the key is Unit, the effect starts once when this destination enters composition
		// and recomposition does not restart it.
		LaunchedEffect(Unit, SetNavControllerEffect(activity, scope))

		if (activity.editPromptsFragment == null) {
			activity.editPromptsFragment = EditPromptsFragment()
		}
		activity.editPromptsFragment?.let {
			AboutYouScreen(
				model = activity.onboardingViewModel,
				getCommitFunction = EditPromptsCommitRef(activity = activity),
				editPromptsFragment = it,
				setFragCompletion = EditPromptsFragmentSetter(activity = activity),
			)
		}
	}
}
