package com.prilaren.home

import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragmentNoFade
import com.prilaren.moreInfo.aboutUser.AboutUserFragment

/**
 * Hides more info fragment
 *
 * @param fragment more info fragment
 */
internal fun HomeFragment.hideMoreInfoFragment(fragment: AboutUserFragment) {
    // Hides without a fade through HomeFragment's own child fragment manager.
    hideFragmentNoFade(fragment, childFragmentManager)
}
