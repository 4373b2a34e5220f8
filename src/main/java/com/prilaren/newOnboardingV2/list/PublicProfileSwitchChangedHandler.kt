/*
 * Forwards each public-profile switch state to the view model's onPublicProfileSwitchChanged.
 */
package com.prilaren.newOnboardingV2.list

class PublicProfileSwitchChangedHandler (
    private val vm: SelectableListViewModel
): (Boolean) -> Unit{
    override fun invoke(checked: Boolean) {
        vm.onPublicProfileSwitchChanged(checked)
    }
}
