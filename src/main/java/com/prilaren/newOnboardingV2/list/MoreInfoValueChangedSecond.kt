/*
 * Like MoreInfoValueChanged, sends each text to the view model's onMoreInfoValueChanged.
 */
package com.prilaren.newOnboardingV2.list

class MoreInfoValueChangedSecond (
    private val vm: SelectableListViewModel
): (String) -> Unit {
    override fun invoke(value: String) {
        vm.onMoreInfoValueChanged(value)
    }
}
