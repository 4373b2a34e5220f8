/*
 * Disabled-continue handler; it runs the same two steps as the enabled one: clear the flag, then
 * call onForward.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.onboarding.OnboardingViewModel

internal class SelectableListDisabledContinueAction(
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
