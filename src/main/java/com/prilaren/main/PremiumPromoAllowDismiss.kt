/*
 * Callback that turns off the activity's premium promo check, tagging its source.
 */
package com.prilaren.main

class PremiumPromoAllowDismiss(private val activity: NewMainActivity): (() -> Unit) {
    override fun invoke() {
        activity.turnOffCheckForPremiumPromo("allowGetPremium dismissCallback")
    }
}
