/*
 * Logs the result of changing push notification interests. Success is logged at info level, and a
 * failure is logged with its status code and response body.
 */
package com.prilaren.chat

import com.pusher.android.notifications.interests.InterestSubscriptionChangeListener
import timber.log.Timber

class SetUpPusherSubscriptionListener : InterestSubscriptionChangeListener {

    override fun onSubscriptionChangeSucceeded() {
        Timber.i("SubscriptionChangeSucceeded")
    }

    override fun onSubscriptionChangeFailed(statusCode: Int, response: String) {
        Timber.e("SubscriptionChange Failed: $statusCode")
        Timber.e(response)
    }
}
