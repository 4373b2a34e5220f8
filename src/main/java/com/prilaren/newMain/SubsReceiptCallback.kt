/*
 * Handles the server's reply to a subscription receipt check. A successful reply with a true
 * "valid" field switches the activity into premium. It notifies the activity, sets its flag and
 * the see-who-likes-me view model, consumes the purchase, then refreshes the liked-me count. An
 * unsuccessful reply is reported with the receipt that was sent, and a transport failure is only
 * logged.
 */
package com.prilaren.newMain

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import io.sentry.Sentry
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SubsReceiptCallback(
    val activity: NewMainActivity,
    val purchaseToken: String,
    val gsonObject: JsonObject
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            Timber.d("onResponse: body: %s", response.body())

            // Expects the body to hold a boolean "valid" field; a null body throws at this point.
            val valid = response.body()!!.get("valid").asBoolean
            Timber.d("onResponse: valid: %s", valid)

            if (valid) {
                activity.onPremiumPurchaseSuccess(true)
                activity.premiumEnabledFromSendReceipt = true
                activity.seeWhoLikesMeViewModel.setPremiumEnabled(true)
                val billingManager = activity.billingManager
                // The purchase is not consumed when the activity has no billing manager, but
                // premium has already been set above.
                billingManager?.consumePurchaseAsync(purchaseToken)
                // The liked-me count is requested only after premium is enabled.
                activity.presenter.getLikedMeCount()
            }
        } else {
            // The report carries the receipt JSON that was sent, along with the server's message,
            // status code and error body.
            val errorString = (
                    "sendReceiptBug (MainActivity.checkPurchaseMade) " +
                            "SUBS Body: " + gsonObject +
                            " \nMessage: " + response.message() +
                            " \nCode: " + response.code() +
                            " errorString " + response.errorBody()?.string())
            Timber.e(errorString)
            Sentry.captureMessage(errorString)
            FirebaseCrashlytics.getInstance().recordException(Exception(errorString))
        }
    }

    /**
     * Network or conversion failures are only logged, not reported.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Timber.e(
            t, "Send Receipt Failed. (MainActivity.checkPurchaseMade) Throwable Message: %s",
            t.localizedMessage
        )
    }
}
