/*
 * Result callback for the paywall launch that calls onPremiumPurchaseComplete only when the
 * activity returns RESULT_OK.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * Handles result from paywall activity for Ward Hop flow
 */
internal class PaywallResultAction(
    private val onPremiumPurchaseComplete: () -> Unit
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A cancelled result or any other result code is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            onPremiumPurchaseComplete()
        }
    }
}
