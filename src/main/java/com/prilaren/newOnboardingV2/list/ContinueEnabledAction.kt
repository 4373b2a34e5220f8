/*
 * Callable for the enabled continue button, with the same steps as ContinueDisabledAction:
 * addShouldSetValue(false), then onForward with a non-null flow.
 */
package com.prilaren.newOnboardingV2.list

import com.prilaren.newOnboardingV2.OnboardingFlow

class ContinueEnabledAction(
    private val vm: SelectableListViewModel,
    private val onboardingViewModel: OnboardingFlow?
) : () -> Unit {
    override fun invoke() {
        vm.addShouldSetValue(false)
        onboardingViewModel?.let(vm::onForward)
    }
}
