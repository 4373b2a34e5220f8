/*
 * Records an analytics event when sending a match request succeeds and ignores every other
 * response.
 */
package com.prilaren.speedDating.viewModel

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.functions.Consumer

class SendMatchRequestResponseConsumer : Consumer<Response<Any>> {

    override fun accept(response: Response<Any>) {
        // Only a Response.Success sends the event, and it goes to both the Firebase and CleverTap
        // trackers; any failure variant is dropped.
        if (response is Response.Success) {
            Analytics.track("speed_dating_request_sent", listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.CLEVERTAP))
        }
    }

}
