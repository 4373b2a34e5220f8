/*
 * Hides the incomplete-profile warning by setting its visibility to false in the home view model.
 */
package com.prilaren.home

internal class HideProfileWarningAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.homeViewModel.addProfileIncompleteWarningIsVisible(false)
    }
}
