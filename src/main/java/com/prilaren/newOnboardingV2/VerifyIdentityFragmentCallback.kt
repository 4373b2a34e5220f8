/*
 * Stores the fragment reported by the verify-identity screen on the activity, then attaches the
 * shared onboarding view model and marks it isNewUser.
 */
package com.prilaren.newOnboardingV2

import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment

/** Callback for [VerifyIdentityScreen]. */
internal class VerifyIdentityFragmentCallback(private val activity: NewOnboardingMainActivity) :
        (VerifyIdentityFragment) -> Unit {
    override fun invoke(frag: VerifyIdentityFragment) {
        // Assigned before configuring, so the safe calls below target frag.
        activity.verifyIdentityFragment = frag
        activity.verifyIdentityFragment?.onboardingViewModel = activity.onboardingViewModel
        activity.verifyIdentityFragment?.isNewUser = true
    }
}
