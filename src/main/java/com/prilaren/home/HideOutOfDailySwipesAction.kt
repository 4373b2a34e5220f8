/*
 * Hides the out-of-daily-swipes fragment by passing it and the home fragment's child fragment
 * manager to hideFragment.
 */
package com.prilaren.home

import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.swipeDailyLimit.OutOfDailySwipesFragment

class HideOutOfDailySwipesAction(
    private val swipesFragment: OutOfDailySwipesFragment,
    private val homeFragment: HomeFragment
) {
    fun hide() {
        hideFragment(swipesFragment, homeFragment.childFragmentManager)
    }
}
