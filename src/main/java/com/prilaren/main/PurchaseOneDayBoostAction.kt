/*
 * Callable wrapper that forwards to the activity's one-day boost purchase.
 */
package com.prilaren.main

internal class PurchaseOneDayBoostAction(private val activity: NewMainActivity) : () -> Unit {
    override fun invoke() {
        activity.purchaseOneDayBoost()
    }
}
