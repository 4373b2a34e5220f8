/*
 * Callback that hands back navigation to the activity's onViewModelBack.
 */
package com.prilaren.onboarding

internal class OnBackCallback(
    private val activity: OnboardingMainActivity
) : () -> Unit {

    override fun invoke() {
        activity.onViewModelBack()
    }
}
