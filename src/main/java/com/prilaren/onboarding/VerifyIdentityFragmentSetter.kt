/*
 * Stores the VerifyIdentityFragment that the verification screen supplies on the activity,
 * overwriting whatever instance was there.
 */
package com.prilaren.onboarding

import com.prilaren.editProfile.verifyIdentity.VerifyIdentityFragment

internal class VerifyIdentityFragmentSetter(val receiver: OnboardingMainActivity) :
	Function1<VerifyIdentityFragment, Unit> {
	override fun invoke(frag: VerifyIdentityFragment) {
		receiver.verifyIdentityFragment = frag
	}
}
