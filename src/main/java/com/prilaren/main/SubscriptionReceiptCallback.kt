/*
 * Handles the server reply to a subscription receipt. When the "valid" flag is true, it marks
 * premium as enabled on the activity and on the see-who-likes-me view model, consumes the purchase
 * token and asks the presenter to reload the liked-me count. An HTTP error is combined into one
 * message with the request body, status and error body and sent to the log, Sentry and
 * Crashlytics. A transport failure is only logged.
 */
package com.prilaren.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import io.sentry.Sentry
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SubscriptionReceiptCallback(private val activity: NewMainActivity, private val purchaseToken: String, private val gsonObject: JsonObject): Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful){
            Timber.d("onResponse: body: %s", response.body())
            // A successful reply without a body or a "valid" field throws here rather than being
            // reported.
            val valid: Boolean = response.body()!!.get("valid").asBoolean
            Timber.d("onResponse: valid: %s", valid)
            if (valid){
                // A successful reply marking the receipt invalid changes nothing and is not
                // reported.
                activity.onPremiumPurchaseSuccess(true)
                activity.premiumEnabledFromSendReceipt = true
                activity.seeWhoLikesMeViewModel.setPremiumEnabled(true)

                activity.billingManager?.consumePurchaseAsync(purchaseToken)
                activity.presenter.getLikedMeCount()


            }
        } else {

            // SENTRY
            var sentryString = "SUBS"

            val message = response.message()
            val code = response.code()
            var errorString: String? = null
            if (response.errorBody() != null) {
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
