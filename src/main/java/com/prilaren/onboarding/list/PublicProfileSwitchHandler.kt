/*
 * Passes each toggle of the public-profile switch straight to the view model's
 * onPublicProfileSwitchChanged.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import kotlin.Unit

internal class PublicProfileSwitchHandler(
    private val vm: SelectableListViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        vm.onPublicProfileSwitchChanged(isChecked)
    }
}
