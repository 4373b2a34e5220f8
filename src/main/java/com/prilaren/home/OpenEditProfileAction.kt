/*
 * Opens profile editing and then hides the incomplete-profile warning, the same steps as the
 * edit-profile link listener.
 */
package com.prilaren.home

internal class OpenEditProfileAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.openEditProfile()
        fragment.homeViewModel.addProfileIncompleteWarningIsVisible(false)
    }
}
