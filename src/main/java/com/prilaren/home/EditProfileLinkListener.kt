/*
 * Handles a link tap by opening profile editing and then hiding the incomplete-profile warning
 * through the home view model.
 */
package com.prilaren.home

internal class EditProfileLinkListener(
    private val fragment: HomeFragment,
) : (String, String) -> Unit {
    override fun invoke(url: String, analytic: String) {
        fragment.openEditProfile()
        fragment.homeViewModel.addProfileIncompleteWarningIsVisible(false)
    }
}
