/*
 * Stores the VerifyIdentityFragment that the verification screen supplies on the activity,
 * overwriting whatever instance was there.
 */
package com.prilaren.onboarding

import com.prilaren.editProfile.verifyIdentity.VerifyIdentityFragment

internal class VerifyIdentityFragmentSetter(val activity: OnboardingMainActivity) :
	Function1<VerifyIdentityFragment, Unit> {
	override fun invoke(frag: VerifyIdentityFragment) {
		activity.verifyIdentityFragment = frag
	}
}
