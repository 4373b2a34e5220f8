/*
 * Opens the paywall with the premium travel string and the oop_ward_hop entrance, without checking
 * premium status first.
 */
package com.prilaren.home

import com.prilaren.R
import com.prilaren.ui.paywall.PaywallActivity

internal class WardhopPaywallAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.openPaywall(fragment.getString(R.string.premium_travel_premium_travel), PaywallActivity.PaywallEntrance.oop_ward_hop)
    }
}
