/*
 * Runs whatever forward handler the view model holds when invoked; none means no-op.
 */
package com.prilaren.onboarding

internal class ForwardClickCallback(private val activity: OnboardingMainActivity) : () -> Unit {
    override fun invoke() {
        val forwardCompletionHandler = activity.onboardingViewModel.forwardButtonCompletionHandler
        if (forwardCompletionHandler != null) {
            forwardCompletionHandler()
        }
    }
}
