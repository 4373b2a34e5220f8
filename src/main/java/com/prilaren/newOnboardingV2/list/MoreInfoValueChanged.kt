/*
 * Forwards each edited more-info text to the view model's onMoreInfoValueChanged.
 */
package com.prilaren.newOnboardingV2.list

class MoreInfoValueChanged (
    private val vm: SelectableListViewModel
): (String) -> Unit {

    override fun invoke(value: String) {
        vm.onMoreInfoValueChanged(value)
    }
}
