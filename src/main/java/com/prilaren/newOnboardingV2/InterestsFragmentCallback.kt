/*
 * Stores the fragment that the interests screen reports back on the activity, then gives it the
 * shared onboarding view model and sets isNewUser.
 */
package com.prilaren.newOnboardingV2

import com.prilaren.editVersion3.interests.InterestsFragment

/** Callback for [InterestsScreen]. */
internal class InterestsFragmentCallback(private val activity: NewOnboardingMainActivity) :
        (InterestsFragment) -> Unit {
    override fun invoke(frag: InterestsFragment) {
        // This assignment comes first, so the safe calls below configure this same frag.
        activity.interestsFragment = frag
        activity.interestsFragment?.onboardingViewModel = activity.onboardingViewModel
        activity.interestsFragment?.isNewUser = true
    }
}
