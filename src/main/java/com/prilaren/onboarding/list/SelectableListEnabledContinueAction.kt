/*
 * Enabled-continue handler: clears the should-set-value flag, then calls onForward with the
 * onboarding view model, which may be null.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.onboarding.OnboardingViewModel

internal class SelectableListEnabledContinueAction(
    private val vm: SelectableListViewModel,
    private val onboardingViewModel: OnboardingViewModel?,
) : () -> Unit {
    override fun invoke() {
        vm.addShouldSetValue(false)
        vm.onForward(
            onboardingViewModel,
        )
    }
}
