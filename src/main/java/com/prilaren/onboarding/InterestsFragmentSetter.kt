/*
 * Stores the InterestsFragment that the interests screen supplies on the activity, replacing the
 * previous instance.
 */
package com.prilaren.onboarding

import com.prilaren.editProfile.interests.InterestsFragment

internal class InterestsFragmentSetter(val activity: OnboardingMainActivity) :
	Function1<InterestsFragment, Unit> {
	override fun invoke(frag: InterestsFragment) {
		activity.interestsFragment = frag
	}
}
