/*
 * Controls entry to wardhop by premium status: non-premium users see the travel paywall, and all
 * other users go to the wardhop screen.
 */
package com.prilaren.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.ui.paywall.PaywallActivity

internal class WardhopEntryAction(
    private val isPremium: State<MutableState<Boolean>>,
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        // The paywall opens only when the inner state holds false; a true value navigates instead.
        if (isPremium.value?.value == false) {
            fragment.openPaywall(fragment.getString(R.string.premium_travel_premium_travel), PaywallActivity.PaywallEntrance.oop_ward_hop)
        } else {
            fragment.navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationWardhop())
        }
    }
}
