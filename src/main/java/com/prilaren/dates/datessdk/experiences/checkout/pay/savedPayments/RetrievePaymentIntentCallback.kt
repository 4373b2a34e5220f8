/*
 * Handles the answer to each delayed PaymentIntent retrieval that
 * SavedPaymentsFragment.retrievePaymentIntent schedules, and routes it back into the fragment as
 * success, another poll or failure.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent

import timber.log.Timber

class RetrievePaymentIntentCallback(private val fragment: SavedPaymentsFragment) : ApiResultCallback<PaymentIntent> {
    override fun onSuccess(result: PaymentIntent) {
        // A cleared isCheckingOut means the purchase was cancelled or has already failed, so late
        // responses are dropped without touching the UI.
        if (!fragment.presenter.isCheckingOut) return
        when {
            result.status == StripeIntent.Status.Succeeded -> {
                fragment.hideProcessingGroup()
                fragment.handleSavedPaymentPurchaseSuccess()
            }
            result.status == StripeIntent.Status.Processing -> {
                Timber.i("retrievePaymentIntent got status ${result.status}")
                // Schedules the next poll; the fragment's counter ends this loop once its limit is
                // passed.
                fragment.retrievePaymentIntent()
            }
            else -> {
                fragment.hideProcessingGroup()
                fragment.handleConfirmPaymentFail(result)
            }
        }
    }

    override fun onError(e: Exception) {
        if (!fragment.presenter.isCheckingOut) return
        fragment.hideProcessingGroup()
        fragment.handleConfirmPaymentOnError(e)
        Timber.e("error retrieving PaymentIntent while processing ${e.message}")
    }
}
