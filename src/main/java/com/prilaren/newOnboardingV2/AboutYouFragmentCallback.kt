/*
 * Callback that receives a newly created about-you fragment, stores it on the host activity, then
 * sets it up for a new user with the host's shared view model and navigator.
 */
package com.prilaren.newOnboardingV2

import com.prilaren.editVersion3.aboutYou.AboutYouFragment
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class AboutYouFragmentCallback(
    private val host: NewOnboardingMainActivity,
    private val composableScope: AnimatedDestinationScope<Unit>
) : Function1<AboutYouFragment, Unit> {

    override fun invoke(fragment: AboutYouFragment) {
        // Set Fragment (this is a callback that's invoked after the fragment is created)
        host.aboutYouFragment = fragment
        // Reads back through the host field, so the fragment configured is the one just stored.
        host.aboutYouFragment?.let {
            it.onboardingViewModel = host.onboardingViewModel
            it.isNewUser = true
            it.destinationsNavController = composableScope.destinationsNavigator
        }
    }
}
