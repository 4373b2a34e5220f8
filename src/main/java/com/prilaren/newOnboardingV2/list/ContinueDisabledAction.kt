/*
 * Callable for the disabled continue button: it passes false to addShouldSetValue, then calls
 * onForward if a flow exists.
 */
package com.prilaren.newOnboardingV2.list

import com.prilaren.newOnboardingV2.OnboardingFlow

class ContinueDisabledAction(
    private val vm: SelectableListViewModel,
    private val onboardingViewModel: OnboardingFlow?
) : () -> Unit {
    override fun invoke() {
        vm.addShouldSetValue(false)
        onboardingViewModel?.let(vm::onForward)
    }
}
