/*
 * Handles the server's reply to an in-app purchase receipt check. A successful reply whose body
 * has a true "valid" field makes the activity's billing manager consume the purchase. An
 * unsuccessful reply is logged and reported to Sentry and Crashlytics with the receipt that was
 * sent. A transport failure is only logged.
 */
package com.prilaren.newMain

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import io.sentry.Sentry
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class InAppReceiptCallback(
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
                val billingManager = activity.billingManager
                // The purchase is not consumed when the activity has no billing manager.
                billingManager?.consumePurchaseAsync(purchaseToken)
            }

        } else {
            Timber.e(
                "Send Receipt Failed. (MainActivity.checkPurchaseMade) \nMessage: %s \nCode: %d",
                response.message(),
                response.code()
            )

            // The report carries the receipt JSON that was sent, along with the server's message,
            // status code and error body.
            val errorString = (
                    "sendReceiptBug (MainActivity.checkPurchaseMade) " +
                            "INAPP Body: " + gsonObject +
                            " \nMessage: " + response.message() +
                            " \nCode: " + response.code() +
                            " errorString " + response.errorBody()?.string())
            Timber.e(errorString)
            Sentry.captureMessage(errorString)
            FirebaseCrashlytics.getInstance().recordException(Exception(errorString))
        }
    }

    /**
     * Network or conversion failures are only logged, with no Sentry or Crashlytics report.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Timber.e(
            t,
            "Send Receipt Failed. (MainActivity.checkPurchaseMade) Throwable Message: %s",
            t.localizedMessage
        )
    }
}
