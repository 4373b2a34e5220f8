/*
 * Hides the about-user child fragment without fading, then sets the dark status bar, skipping that
 * step when activity is null.
 */
package com.prilaren.viewProfile

import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragmentNoFade
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar

suspend fun hideAboutUserFragment(fragment: ViewProfileFragment) {
    hideFragmentNoFade(fragment.aboutUserFragment, fragment.childFragmentManager)
    fragment.activity?.let { it.setDarkStatusBar() }
}
