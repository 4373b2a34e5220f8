package com.prilaren.home

import com.prilaren.helper.mutualcommonandnetworking.utils.showFragmentNoFade
import com.prilaren.moreInfo.aboutUser.AboutUserFragment

/**
 * Shows more info fragment
 *
 * @param fragment more info fragment
 */
internal fun HomeFragment.showMoreInfoFragment(fragment: AboutUserFragment) {
    // Shown without a fade, mirroring hideMoreInfoFragment, via the child manager.
    showFragmentNoFade(fragment, childFragmentManager)
}
