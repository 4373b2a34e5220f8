/*
 * Callable that passes false to addShouldSetValue on the view model each call.
 */
package com.prilaren.newOnboardingV2.list

class BackButtonAction(private val vm: SelectableListViewModel) : () -> Unit {
    override fun invoke() {
        vm.addShouldSetValue(false)
    }
}
