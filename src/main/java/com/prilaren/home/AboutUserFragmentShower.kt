/*
 * Passes the stored AboutUserFragment and the home fragment's child fragment manager to
 * showFragmentNoFade, from a suspending call.
 */
package com.prilaren.home

import com.prilaren.helper.mutualcommonandnetworking.utils.showFragmentNoFade
import com.prilaren.moreInfo.aboutUser.AboutUserFragment

class AboutUserFragmentShower(private val aboutUser: AboutUserFragment, private val homeFragment: HomeFragment) {

    suspend fun show() {
        showFragmentNoFade(aboutUser, homeFragment.childFragmentManager)
    }
}
