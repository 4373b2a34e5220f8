/*
 * Hides the given out-of-daily-swipes fragment through the home fragment's child fragment manager,
 * using the shared fade helper.
 */
package com.prilaren.home

import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.swipeDailyLimit.OutOfDailySwipesFragment

internal fun HomeFragment.hideDailySwipesFragment(fragment: OutOfDailySwipesFragment) {
    hideFragment(fragment, childFragmentManager)
}
