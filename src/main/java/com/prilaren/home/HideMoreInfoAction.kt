/*
 * Hides the about-user fragment by handing it and the home fragment's child fragment manager to
 * hideFragmentNoFade.
 */
package com.prilaren.home

import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragmentNoFade
import com.prilaren.moreInfo.aboutUser.AboutUserFragment

class HideMoreInfoAction(
    private val aboutUserFragment: AboutUserFragment,
    private val homeFragment: HomeFragment
) {
    fun hide() {
        hideFragmentNoFade(aboutUserFragment, homeFragment.childFragmentManager)
    }
}
