/*
 * Callback for granting premium: it passes whether no duration was given, then hides the premium
 * promo.
 */
package com.prilaren.main

internal class NewMainActivityPremiumGrantedAction(
    private val activity: NewMainActivity,
    private val duration: Int?
) : () -> Unit {

    override fun invoke() {
        activity.grantPremium(duration == null)
        activity.handlePremiumPromoVisibility(false)
    }
}
