/*
 * Does the same forwarding as MoreInfoValueChangedOne and serves as the second value callback of
 * the EditTextItem.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import kotlin.Unit

internal class MoreInfoValueChangedTwo(
    private val vm: SelectableListViewModel,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        vm.onMoreInfoValueChanged(value)
    }
}
