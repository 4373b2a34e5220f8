/*
 * Handles the server reply to a receipt sent for a purchase restore. A successful reply whose body
 * has a true "valid" flag makes the activity consume the purchase token and sends an analytics
 * event to three trackers. An HTTP error is combined into one message with the request body,
 * status and error body, then sent to the log, Sentry and Crashlytics. A transport failure is only
 * logged.
 */
package com.prilaren.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import io.sentry.Sentry
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RestoreReceiptCallback(private val activity: NewMainActivity, private val purchaseToken: String, private val gsonObject: JsonObject): Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful){
            Timber.d("onResponse: body: %s", response.body())
            // Assumes a successful reply has a body with a boolean "valid" field; a missing body
            // or field throws here instead of being reported.
            val valid: Boolean = response.body()!!.get("valid").asBoolean
            Timber.d("onResponse: valid: %s", valid)
            if (valid){
                activity.billingManager?.consumePurchaseAsync(purchaseToken)
                Analytics.track("restore_purchase_note", listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP))
            }
        } else {
            Timber.e("Send Receipt Failed. (MainActivity.checkPurchaseMade) \nMessage: %s \nCode: %d", response.message(), response.code())

            // SENTRY
            val sentryString = "INAPP"
            val message = response.message()
            val code = response.code()
            var errorString: String? = null
            if (response.errorBody() != null) {
                // An OkHttp error body can be read only once, so its text is kept in errorString
                // for the combined report.
                errorString = response.errorBody()!!.string()
            }
            val string = "sendReceiptBug (MainActivity.checkPurchaseMade) $sentryString Body: $gsonObject \nMessage: $message \nCode: $code errorString $errorString"
            Timber.e(string)
            Sentry.captureMessage(string)
            FirebaseCrashlytics.getInstance().recordException(Exception(string))
        }
    }
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Timber.e(t, "Send Receipt Failed. (MainActivity.checkPurchaseMade) Throwable Message: %s", t.localizedMessage)
    }
}
