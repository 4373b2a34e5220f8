package com.prilaren.newOnboardingV2.list

import com.prilaren.newOnboardingV2.OnboardingViewModel

class ContinueEnabledAction(
    private val vm: SelectableListViewModel,
    private val onboardingViewModel: OnboardingViewModel?
) : () -> Unit {
    /**
     * Clears the should-set flag first, so forwarding sees it false.
     */
    override fun invoke() {
        vm.addShouldSetValue(false)
        onboardingViewModel?.let(vm::onForward)
    }
}
