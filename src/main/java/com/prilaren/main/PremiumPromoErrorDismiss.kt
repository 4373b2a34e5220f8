/*
 * Callback that turns off the premium promo check, tagged as support-error dismissal.
 */
package com.prilaren.main

class PremiumPromoErrorDismiss(private val activity: NewMainActivity): (() -> Unit) {
    override fun invoke() {
        activity.turnOffCheckForPremiumPromo("support error dismissCallback")
    }
}
