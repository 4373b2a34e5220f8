/*
 * Records an analytics event when canceling a match request succeeds and ignores every other
 * response.
 */
package com.prilaren.speedDating.viewModel

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.functions.Consumer

class CancelMatchRequestResponseConsumer : Consumer<Response<Any>> {

    override fun accept(response: Response<Any>) {
        // Only a Response.Success sends the event, and it goes to the Firebase tracker alone; any
        // failure variant is dropped silently.
        if (response is Response.Success) {
            Analytics.track("speed_dating_request_canceled", AnalyticsTrackerSelector.FIREBASE)
        }
    }

}
