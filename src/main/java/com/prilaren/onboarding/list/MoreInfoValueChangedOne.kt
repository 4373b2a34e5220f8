/*
 * Forwards each edited more-info string, unchanged, to the view model's onMoreInfoValueChanged.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import kotlin.Unit

internal class MoreInfoValueChangedOne(
    private val vm: SelectableListViewModel,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        vm.onMoreInfoValueChanged(value)
    }
}
