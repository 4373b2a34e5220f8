/*
 * Back-button handler that only clears the list view model's should-set-value flag.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel

internal class SelectableListBackAction(
    private val vm: SelectableListViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.addShouldSetValue(false)
    }
}
